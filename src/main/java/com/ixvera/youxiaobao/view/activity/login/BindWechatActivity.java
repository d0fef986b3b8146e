/*
 * Links a WeChat account to the current user. Tapping the login area asks the Umeng share API for
 * WeChat profile info, and authListener hands the returned ids, name and avatar to the presenter's
 * bind call. If the bind succeeds, the screen closes; if it fails, the message is shown. It uses
 * the shared LoginOtherContract, whose login callbacks do nothing here.
 */
package com.ixvera.youxiaobao.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.LoginOtherBeanInfoBean;
import com.ixvera.youxiaobao.contract.LoginOtherContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.LoginOtherPresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @Description 绑定微信
 */
public class BindWechatActivity extends MVPActivity<LoginOtherContract.Presenter> implements LoginOtherContract.View {
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, BindWechatActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_header_left, R.id.fl_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_login:
                // The call returns at once, and the outcome arrives later through authListener.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.iv_header_left:
                finish();
                break;
        }
    }

    /**
     * It is created with the activity and passed both here and to deleteOauth in onDestroy().
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Null data ends the flow with no message; a missing key gives null, which is passed
            // to the presenter unchanged.
            if (data != null) {
                String unionId = data.get("unionid");
                String openId = data.get("openid");
                String nickname = data.get("name");
                String headimgurl = data.get("profile_image_url");
                //绑定微信
                    presenter.bindingWeCaht(unionId, openId, nickname, headimgurl);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the throwable's message after a fixed prefix.
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * This screen only binds, so the login callbacks of the contract are left empty.
     */
    @Override
    public void getLoginByWechatSuccess(LoginOtherBeanInfoBean result) {

    }

    @Override
    public void getLoginByWechatError(String msg) {

    }

    @Override
    public void getBindingWeCahtSuccess(Object result) {
        // Closes the screen; the bind result itself is not used.
        finish();
    }

    @Override
    public void getBindingWeCahtError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the Umeng API to delete the WeChat authorization as the screen is destroyed, with
        // authListener as the callback.
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    protected LoginOtherContract.Presenter initPresenter() {
        return new LoginOtherPresenter(mContext);
    }
}
