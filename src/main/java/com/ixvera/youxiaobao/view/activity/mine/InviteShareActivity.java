/*
 * Shows invite posters in a looping gallery pager and lets the user share, copy or save the one in
 * view. initView asks the presenter for invite data, and getInviteShareSuccess stores the share
 * link, pads the poster list for wrap-around and wires up the pager. The pager's selection
 * callback keeps imgUrl and mPosition on the current entry. The click handler then reads imgUrl
 * and shareUrl: copying puts the poster address on the clipboard, saving loads that image off the
 * main thread and writes it to the gallery, and the two WeChat shares send either the link as text
 * or the poster as an image.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.InviteShareBean;
import com.ixvera.youxiaobao.contract.MineInviteShareContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MineInviteSharePresenter;
import com.ixvera.youxiaobao.utils.DensityUtil;
import com.ixvera.youxiaobao.utils.FileUtils;
import com.ixvera.youxiaobao.view.adapter.MyViewPagerAdapter;
import com.ixvera.youxiaobao.widget.GalleryTransformer;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Des: 邀请分享
 */

public class InviteShareActivity extends MVPActivity<MineInviteShareContract.Presenter> implements MineInviteShareContract.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.idViewPager)
    ViewPager idViewPager;
    @BindView(R.id.llCopyShareLink)
    LinearLayout llCopyShareLink;
    @BindView(R.id.llShareExclusivePosters)
    LinearLayout llShareExclusivePosters;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_save_pic)
    LinearLayout llSavePic;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;

    private MyViewPagerAdapter mViewPagerAdapter;
    /**
     * Padded copy of the server's posters that backs the pager; with three or more posters it has
     * two more entries than the server list.
     */
    private List<String> mImges = new ArrayList<>();
    /**
     * Last index reported by onPageSelected, or -1 before any selection; the idle handler compares
     * it with the two padding positions.
     */
    private int mPosition = -1;
    /**
     * imgUrl is the poster under the pager and is copied, saved and shared as the image. shareUrl
     * holds the share link text.
     */
    private String imgUrl = "";
    private String shareUrl = "";




    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_share;
    }

    @Override
    protected MineInviteShareContract.Presenter initPresenter() {
        return new MineInviteSharePresenter(mContext);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("邀请分享");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The result comes back through getInviteShareSuccess or getInviteShareError.
        presenter.getGetInviteShareCollect();
    }

    @Override
    public void getInviteShareSuccess(InviteShareBean data) {
        // A null payload leaves the pager empty and both URLs blank.
        if (data == null) {
            return;
        }

        shareUrl = data.getShare_url();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Only screens at least 1080 px wide and more than 1920 px tall get a fixed 270 by 460 dp
        // pager; a 1080 by 1920 screen fails the strict height test and keeps the size set in the
        // layout.
        if (screenWidth >= 1080 && screenHeight > 1920) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) idViewPager.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(270);
            layoutParams.height = DensityUtil.dip2px(460);
            idViewPager.setLayoutParams(layoutParams);

        }

            // 首尾各补一张，用于循环滑动
            if (data.getShare_poster().size() > 2) {
                // With posters A, B and C the list becomes C, A, B, C, A, where index 0 copies the
                // last poster and index 4 copies the first; lists of one or two posters get no
                // padding. Entries are appended to mImges, which is not cleared here.
                mImges.add(data.getShare_poster().get(data.getShare_poster().size() - 1));
            }

            for (int i = 0; i < data.getShare_poster().size(); i++) {
                mImges.add(data.getShare_poster().get(i));
            }
            if (data.getShare_poster().size() > 2) {
                mImges.add(data.getShare_poster().get(0));
            }

        mViewPagerAdapter = new MyViewPagerAdapter(mContext, mImges);
        idViewPager.setCurrentItem(1, false);
        // Keeps every other page built so neighbours stay drawn beside the current one; for the
        // five-entry example the limit is 4.
        idViewPager.setOffscreenPageLimit(mImges.size() - 1);
        idViewPager.setPageMargin(14);

        idViewPager.setAdapter(mViewPagerAdapter);
        idViewPager.setPageTransformer(false, new GalleryTransformer());
        idViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both fields follow the selected index, so the buttons act on the entry that is
                // showing; a padded copy at either end holds the same URL as the real poster it
                // mirrors.
                mPosition = position;
                imgUrl = mImges.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits until the swipe settles, so the swap is not seen. In the
                // example, resting on 0 moves to 3 (the real C) and resting on 4 moves to 1 (the
                // real A).
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mPosition == 0) {
                        idViewPager.setCurrentItem(mImges.size() - 2, false);
                    } else if (mPosition == mImges.size() - 1) {
                        idViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        // Writes the pager's private current-item field by reflection, looking up the class by the
        // name given here; any lookup or access failure is only printed and setup continues.
        try {
            Class<?> c = Class.forName("android.support.v4.view.ViewPager");
            Field field = c.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(idViewPager, 2);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // This value holds until onPageSelected reports the real page. With no posters it stays
        // blank.
        imgUrl = mImges.isEmpty() ? "" : mImges.get(0);
        mViewPagerAdapter.notifyDataSetChanged();
        // Smooth move to index 2, which is the second real poster when padding exists (B in the
        // example); if this changes the selection, onPageSelected replaces imgUrl.
        idViewPager.setCurrentItem(2);
    }

    @Override
    public void getInviteShareError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llCopyShareLink, R.id.llShareExclusivePosters, R.id.ll_qq, R.id.ll_save_pic, R.id.ll_copy})
    public void onViewClicked(View view) {
        // llCopyShareLink sends the link as WeChat text, llShareExclusivePosters posts the poster
        // to WeChat Moments, ll_save_pic saves the poster and ll_copy copies the poster address.
        switch (view.getId()) {
            case R.id.llCopyShareLink:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.llShareExclusivePosters:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qq:
                break;
            case R.id.ll_save_pic:
                savePic();
                break;
            case R.id.ll_copy:
                copy(imgUrl);
                break;
        }
    }

    /**
     * Returns true once the text is on the clipboard, or false if any step throws. The toast goes
     * through runOnUiThread, which runs it at once when already on the main thread.
     */
    private boolean copy(String data) {
        try {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
            ClipData mClipData = ClipData.newPlainText("Label", data);

            clip.setPrimaryClip(mClipData);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("已复制到粘贴板");
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    private void savePic() {

        // Clears Glide's in-memory cache on the calling main thread, so the load below cannot
        // reuse a bitmap held in memory.
        Glide.get(mContext).clearMemory();

        // The load blocks on get(), which Glide does not allow on the main thread, so it runs on a
        // new thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Requests the bitmap at its original size, so the saved file is the full
                    // poster.
                    Bitmap bmp = Glide.with(mContext)
                            .asBitmap()
                            .load(imgUrl)
                            .submit()
                            .get();
                    Bitmap copy = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
                    // The file name is the current time in milliseconds plus .jpg, so saves made
                    // at different moments get different names.
                    String storePath = System.currentTimeMillis() + ".jpg";
                    FileUtils.saveImageToGallery(mContext, copy, storePath);
                    // Toasts are posted back to the UI thread from this worker. Any exception,
                    // including a failed load of an empty imgUrl, shows the failure toast instead.
                    InviteShareActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("保存图片成功！");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    InviteShareActivity.this.runOnUiThread(() -> showToast("保存图片失败"));
                }
            }
        }.start();
    }


    /**
     * 友盟分享
     */
    private void shareToPlatform(SHARE_MEDIA media) {
        // Moments share: the link is first copied to the clipboard, which also shows the copied
        // toast. The poster then goes out as an image, with the link as its title and the same
        // image as its thumbnail.
        if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            copy(shareUrl);
            UMImage image = new UMImage(mContext, imgUrl);
            image.setTitle(shareUrl);
            image.setThumb(new UMImage(mContext, imgUrl));
            image.setDescription("分享好友");
            new ShareAction(mContext).setPlatform(media).withMedia(image)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();

                        }
                    }).share();

        } else if (media == SHARE_MEDIA.WEIXIN) {
            // A WeChat chat share sends only the link text; any other platform value does nothing.
            new ShareAction(mContext).setPlatform(media).withText(shareUrl)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();

                        }
                    }).share();

        }


    }
}
