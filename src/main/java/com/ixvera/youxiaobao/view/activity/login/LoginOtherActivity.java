/*
 * WeChat login screen, with a way to the phone login. A tap asks the Umeng share API for the
 * WeChat profile; on completion the listener passes name, unionid, openid and avatar to the
 * presenter's WeChat login. The server reply picks the next step: a user with no phone goes to
 * BindPhoneActivity with the token in the intent; any other user and its token are stored.
 */
package com.ixvera.youxiaobao.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.LoginOtherBeanInfoBean;
import com.ixvera.youxiaobao.bean.UserBean;
import com.ixvera.youxiaobao.contract.LoginOtherContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.LoginOtherPresenter;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @Description 微信登录. Leads to the phone login too.
 */
public class LoginOtherActivity extends MVPActivity<LoginOtherContract.Presenter> implements LoginOtherContract.View {

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, LoginOtherActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_other;
    }

    @Override
    protected LoginOtherContract.Presenter initPresenter() {
        return new LoginOtherPresenter(mContext);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_header_left).setOnClickListener(v -> finish());
        // The outcome, a profile map, an error or a cancel, comes back through authListener.
        findViewById(R.id.fl_wechat_login).setOnClickListener(v ->
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener));
        findViewById(R.id.tv_phone_login).setOnClickListener(v -> {
            LoginActivity.start(mContext);
            // Closing this screen means back from the phone login does not return here.
            finish();
        });
    }

    /**
     * A field initialiser, so the listener exists from construction, before any click can use it.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null map is dropped silently: no request is made and no message shows.
            if (data != null) {
                // In the order the fields go out: cid, type, promotion_code, wx_nickname, unionid,
                // openid, avatar.
                presenter.loginByWechat("", "android", "", data.get("name"), data.get("unionid"),
                        data.get("openid"), data.get("profile_image_url"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void getLoginByWechatSuccess(LoginOtherBeanInfoBean bean) {
        UserBean user = bean.getUserinfo();
        // A blank or missing phone both count as none, so whitespace-only numbers also go to
        // binding.
        if (StringUtils.isNullOrEmpty(user.getMobile())) {
            // BindPhoneActivity stores this token only for its bind request.
            Intent intent = new Intent(mContext, BindPhoneActivity.class);
            intent.putExtra("token", user.getToken());
            startActivity(intent);
        } else {
            // Only this branch stores a token; the bind branch leaves what is stored untouched.
            UserUtils.saveUserInfo(user);
            UserUtils.saveToken(user.getToken());
        }
        // Finishes in both branches, so the bind screen replaces this one in the back stack.
        finish();
    }

    @Override
    public void getLoginByWechatError(String msg) {
        showToast(msg);
    }

    /**
     * Binding callbacks of the shared contract; this screen does nothing with them.
     */
    @Override
    public void getBindingWeCahtSuccess(Object object) {
    }

    @Override
    public void getBindingWeCahtError(String errorMessage) {
    }
}
