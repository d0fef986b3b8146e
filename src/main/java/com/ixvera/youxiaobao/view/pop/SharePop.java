/*
 * Shows a bottom share sheet for one article. Five buttons copy its link or send it through
 * ShareAction to WEIXIN, WEIXIN_CIRCLE, QQ or SINA, and a sixth opens ReportActivity for the
 * article id. The constructor builds a single UMWeb from the ShareUrlBean, and every platform
 * share reuses it. umShareListener turns each share outcome into a toast. Every button closes the
 * sheet after its action.
 */
package com.ixvera.youxiaobao.view.pop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.ShareUrlBean;
import com.ixvera.youxiaobao.view.activity.ReportActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import razerdp.basepopup.BasePopupWindow;

public class SharePop extends BasePopupWindow {
    private ShareUrlBean mShareUrlBean;
    private int mArticleId;
    /**
     * The Activity is needed by ShareAction, by the clipboard service lookup and for
     * runOnUiThread.
     */
    Activity context;
    /**
     * Built once in the constructor and reused by every platform share.
     */
    UMWeb web;

    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;

    /**
     * Success, error and cancel each show their own toast, while onStart does nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * shareUrlBean must be non-null, because its url, title, logo and synopsis are read here.
     * articleId is used only by the report button.
     */
    public SharePop(Activity context, ShareUrlBean shareUrlBean, int articleId) {
        super(context);
        this.context = context;
        ButterKnife.bind(this, getContentView());

        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(true);
        this.mShareUrlBean = shareUrlBean;
        this.mArticleId = articleId;
        web = new UMWeb(shareUrlBean.getShare_url()); //链接
        web.setTitle(mShareUrlBean.getShare_title());//标题
        // The thumbnail is built from the share logo value, with the activity as context.
        web.setThumb(new UMImage(context, mShareUrlBean.getShare_logo()));  //缩略图
        web.setDescription(mShareUrlBean.getShare_synopsis());//描述
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_share);
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_link, R.id.tv_share_moments, R.id.tv_share_qq, R.id.tv_share_sina, R.id.tv_share_report})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wechat://微信
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;

            case R.id.tv_share_link://复制链接
                // Copying uses the raw share url rather than the UMWeb, so the title, thumbnail
                // and description are not included.
                copy(mShareUrlBean.getShare_url());
                break;

            case R.id.tv_share_moments://朋友圈
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;

            case R.id.tv_share_qq://qq
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();

                break;

            case R.id.tv_share_sina://微博
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();

                break;

            case R.id.tv_share_report://举报
                // The report screen is started with the pop-up's context and the stored article
                // id.
                ReportActivity.start(getContext(), mArticleId);
                break;
        }

        // This runs after every case, so each button closes the sheet, even right after a share
        // has been started.
        dismiss();
    }

    /**
     * 复制到剪贴板
     */
    private boolean copy(String content) {
        // Returns true once the text is on the clipboard and the toast has been posted. Returns
        // false if any step throws.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            // The toast is posted through runOnUiThread, so it is shown on the main thread even
            // when copy runs on another thread.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
