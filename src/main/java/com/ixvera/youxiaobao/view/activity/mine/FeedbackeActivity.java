/*
 * Collects a feedback report from four inputs: a category grid filled by the presenter, a content
 * box, an image grid and a contact field. Tapping a category makes it the only checked one and
 * keeps its attr. The image grid ends with an add cell that opens the album picker for the slots
 * still free. On submit, content and category are required. With images, their paths are uploaded
 * first, and the returned thumb URLs, joined by commas, go into the feedback request; without
 * images, an empty string is sent. Success toasts and closes the screen, and each error shows the
 * server's message.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.ComplainSorBean;
import com.ixvera.youxiaobao.bean.UploadImageBean;
import com.ixvera.youxiaobao.contract.FeedbackeContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.FeedbackedPresenter;
import com.ixvera.youxiaobao.utils.AlbumUtils;
import com.ixvera.youxiaobao.view.adapter.FeedBackedSortAdapter;
import com.ixvera.youxiaobao.view.adapter.mine.FeedbackedAdapter;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: a category, the content, up to nine images and a contact.
 */
public class FeedbackeActivity extends MVPActivity<FeedbackeContract.Presenter> implements FeedbackeContract.View {

    /**
     * Nine images at most: the adapter is given this cap, and the picker is asked only for the
     * slots left under it.
     */
    private static final int MAX_IMAGE_NUM = 9;

    TitleBar titleBar;
    RecyclerView feedbackeRecyler;
    EditText etFeedbackeContent;
    RecyclerView recyclerView;
    EditText etContactInformation;
    TextView tvSubmit;

    private FeedBackedSortAdapter sortAdapter;
    private FeedbackedAdapter imageAdapter;
    /**
     * The attr of the checked category. It stays null until one is tapped, and a null value blocks
     * submit.
     */
    private String attr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedbacke;
    }

    @Override
    protected FeedbackeContract.Presenter initPresenter() {
        return new FeedbackedPresenter(mContext);
    }

    @Override
    protected void initView() {
        titleBar.ivHeaderLeft.setOnClickListener(v -> finish());
        sortAdapter = new FeedBackedSortAdapter();
        feedbackeRecyler.setLayoutManager(new GridLayoutManager(mContext, 3));
        feedbackeRecyler.setAdapter(sortAdapter);
        imageAdapter = new FeedbackedAdapter();
        imageAdapter.setMaxImageNum(MAX_IMAGE_NUM);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(imageAdapter);
        // The grid starts with only the add cell, so the first tap on the grid can only open the
        // picker.
        imageAdapter.addData(addImageItem());
        presenter.getFeedbacedSort();
    }

    @Override
    protected void initListener() {
        sortAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Single choice: every item is rewritten, the tapped one checked and all others
            // cleared, then the whole list is redrawn.
            for (int i = 0; i < sortAdapter.getData().size(); i++) {
                sortAdapter.getData().get(i).setChecked(i == position);
            }
            attr = sortAdapter.getItem(position).getAttr();
            sortAdapter.notifyDataSetChanged();
        });
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // On the add cell only the image view reacts. On a picked image only the close view
            // does, by removing that image.
            if (imageAdapter.isAddImage(position)) {
                if (view.getId() == R.id.iv_goods_image) {
                    pickImages();
                }
            } else if (view.getId() == R.id.iv_goods_close) {
                // Example: with 9 images and no add cell, removing one leaves 8 images with a
                // picture in the last cell, so the add cell is appended. With fewer images the add
                // cell is still last, and nothing is added.
                imageAdapter.removeAt(position);
                // A full grid has no add cell: bring it back.
                if (!imageAdapter.isAddImage(imageAdapter.getData().size() - 1)) {
                    imageAdapter.addData(addImageItem());
                }
            }
        });
    }

    private static ImageItem addImageItem() {
        ImageItem item = new ImageItem();
        item.setUriPath(FeedbackedAdapter.TAG_ADD_IMAGE);
        return item;
    }

    private void pickImages() {
        // picked is the count of images already chosen, so the picker may return at most 9 -
        // picked more; for example, 3 chosen leaves 6.
        int picked = imageAdapter.getFinalData().size();
        AlbumUtils.chooseAlbum(this, MAX_IMAGE_NUM - picked, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // New items are inserted at index picked, just before the add cell, which keeps
                // the add cell last.
                imageAdapter.addData(picked, items);
            }

            @Override
            public void onPickFailed(PickerError error) {
            }
        });
    }

    public void onViewClicked(View view) {
        // Content is checked after trimming, so whitespace alone counts as empty. The category
        // check only runs once content passes.
        if (etFeedbackeContent.getText().toString().trim().isEmpty()) {
            showToast(R.string.tip_content_not_null);
            return;
        }
        if (attr == null) {
            showToast(R.string.tip_choose_feedback_type);
            return;
        }
        List<String> paths = new ArrayList<>();
        for (ImageItem item : imageAdapter.getFinalData()) {
            paths.add(item.getPath());
        }
        // No images means no upload: the feedback goes out at once with an empty images string.
        if (paths.isEmpty()) {
            submit("");
        } else {
            // Submitting now waits for uploadImagesSuc, which passes the server's URLs to submit.
            // An upload error only shows a toast.
            presenter.uploadImages(paths);
        }
    }

    /**
     * Content and contact are trimmed again here, so the trimmed text is what gets sent.
     */
    private void submit(String images) {
        // In the wire order: content, attr, images, contact_details.
        presenter.submitFeedback(etFeedbackeContent.getText().toString().trim(), attr, images,
                etContactInformation.getText().toString().trim());
    }

    @Override
    public void getFeedBackedSuc(List<ComplainSorBean> data) {
        // Replaces the category list with the server's list; checked flags are whatever the
        // received items carry.
        sortAdapter.setNewInstance(data);
    }

    @Override
    public void getFeedBackedError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void uploadImagesSuc(UploadImageBean data) {
        // The thumb URLs are joined with commas; for example, [a, b] becomes "a,b".
        submit(String.join(",", data.getThumb_url()));
    }

    @Override
    public void uploadImagesError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void getSubmitFeedbackSuc(Object object) {
        showToast(R.string.tip_submit_success);
        finish();
    }

    @Override
    public void getSubmitFeedbackError(String errorMessage) {
        showToast(errorMessage);
    }
}
