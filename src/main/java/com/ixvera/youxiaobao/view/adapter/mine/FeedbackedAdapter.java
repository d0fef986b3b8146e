/*
 * Backs a feedback image grid where picked images and an add-button tile share one list. An item
 * whose URI string equals TAG_ADD_IMAGE draws the add icon instead of loading through Glide, and
 * getFinalData and isAddImage use the same test to tell that tile apart. Inserting images trims
 * the list to MAX_IMAGE_NUM.
 */
package com.ixvera.youxiaobao.view.adapter.mine;

import android.widget.ImageView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class FeedbackedAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public static String TAG_ADD_IMAGE = "xxx";//本地添加图片的tag
    private int MAX_IMAGE_NUM = 9;//最大拍摄个数

    public FeedbackedAdapter() {
        super(R.layout.item_feed_add_pic);
        // Both the image and its close button report child clicks, so the host handles taps on
        // either view.
        addChildClickViewIds(R.id.iv_goods_image, R.id.iv_goods_close);
    }

    public void setMaxImageNum(int max) {
        MAX_IMAGE_NUM = max;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        ImageView mIvImage = helper.getView(R.id.iv_goods_image);
        if (TAG_ADD_IMAGE.equals(item.getUri().toString())) {
            mIvImage.setImageResource(R.drawable.icon_add_image);
        } else {
            GlideUtils.loadImage(getContext(), item.getUri().toString(), mIvImage);
        }
    }

    /**
     * Copies the incoming items, inserts them at position, then keeps only the first
     * MAX_IMAGE_NUM. With [p0..p6, add] (8 items), a max of 9 and three new images inserted at 7,
     * the list grows to 11 and is cut to [p0..p6, n0, n1], dropping n2 and the add tile.
     */
    public void addData(int position, List<ImageItem> data) {
        List<ImageItem> newItems = new ArrayList<>();
        for (ImageItem datum : data) {
            newItems.add(datum);
        }
        getData().addAll(position, newItems);
        if (getData().size() >= MAX_IMAGE_NUM) {
            List<ImageItem> newList = getData().subList(0, MAX_IMAGE_NUM);
            setNewInstance(newList);
        } else {
            notifyDataSetChanged();
        }
    }

    //获取最终数据
    public List<ImageItem> getFinalData() {
        // Copying stops at the first add tile, so any item placed after it is also left out.
        List<ImageItem> finalData = new ArrayList<>();
        for (ImageItem imageItem : getData()) {
            if (TAG_ADD_IMAGE.equals(imageItem.getUri().toString())) {
                break;//过滤带加号的添加按钮图片
            }
            finalData.add(imageItem);
        }
        return finalData;
    }

    //点击是否是添加按钮
    public boolean isAddImage(int position) {
        return TAG_ADD_IMAGE.equals(getItem(position).getUri().toString());
    }
}
