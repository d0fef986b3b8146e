/*
 * Binds a phone number to the account in two steps: request an SMS code, then submit the phone and
 * code. Both steps go through the presenter, which answers asynchronously through the View
 * callbacks below. When a bind succeeds, the returned user info and token are saved and the screen
 * closes. When it fails, the server message is shown and a token taken from the intent is cleared.
 */
package com.ixvera.youxiaobao.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.BingdingInfoBean;
import com.ixvera.youxiaobao.bean.UserBean;
import com.ixvera.youxiaobao.contract.LoginBindPhoneContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.LoginBindPhonepresenter;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.ixvera.youxiaobao.widget.VerifyCodeButton;

/**
 * @Description 绑定手机号
 */
public class BindPhoneActivity extends MVPActivity<LoginBindPhoneContract.Presenter> implements LoginBindPhoneContract.View {

    /**
     * Filled by the binding class when the layout is bound, and null again after unbind().
     */
    @BindView(R.id.bar_title)
    TitleBar barTitle;
    @BindView(R.id.tv_login_title_label)
    TextView tvLoginTitleLabel;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.btn_login_get_code)
    VerifyCodeButton btnLoginGetCode;
    @BindView(R.id.view_login_phone)
    View viewLoginPhone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.view_login_code)
    View viewLoginCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * No extras are put on the intent, so the screen opened this way binds with the stored token
     * and leaves it as it is.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, BindPhoneActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * One handler serves all three views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_header_left, R.id.btn_login_get_code, R.id.tv_bind})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_get_code:
                // The only check is for an empty number, and the format is not checked here;
                // "bindMobile" goes to getCode as the second argument unchanged.
                String userName = etLoginPhone.getText().toString();
                if (StringUtils.isNullOrEmpty(userName)) {
                    showToast("请输入手机号");
                    return;
                }
                // The countdown does not start here but in getGetCodeSuc, so a failed request
                // leaves the button ready to send again.
                presenter.getCode(userName,"bindMobile");
                break;
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_bind:
                // The phone is read again at submit time, so a number edited after the code
                // request is the one that gets sent.
                String bindPhone = etLoginPhone.getText().toString();
                String bindCode = etLoginCode.getText().toString();

                // The phone is checked before the code, so when both are empty only the phone
                // prompt appears.
                if (StringUtils.isNullOrEmpty(bindPhone)) {
                    showToast("请输入手机号");
                    return;
                }

                if (StringUtils.isNullOrEmpty(bindCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // A token from the launching intent is stored before the bind request. Success
                // replaces it with the returned token, and failure clears it.
                if (getIntent().hasExtra("token"))
                    UserUtils.saveToken(getIntent().getStringExtra("token"));
                presenter.bindingMobile(bindPhone, bindCode);
                break;
        }
    }

    @Override
    public void getGetCodeSuc(Object result) {
        // Runs only after the presenter reports that the code was sent.
        btnLoginGetCode.startTimer();
    }

    /**
     * A failed code request leaves the button enabled, and no message is shown from here.
     */
    @Override
    public void getGetCodeError() {

    }

    @Override
    public void getBindingMobileSmsSuc(BingdingInfoBean result) {

        // A null result returns without saving or closing, so the screen stays open.
        if( null == result){
            return;
        }
        // Copies the returned userinfo into a new UserBean field by field, so a field not copied
        // here is not saved.
        UserBean userBean = new UserBean();
        userBean.setAddress(result.getUserinfo().getAddress()); //地址
        userBean.setAvatar(result.getUserinfo().getAvatar());  //头像
        userBean.setBirthday(result.getUserinfo().getBirthday());
        userBean.setCreatetime(result.getUserinfo().getCreatetime()); //创建时间
        userBean.setExpires_in(result.getUserinfo().getExpires_in()); // 剩余时间
        userBean.setExpiretime(result.getUserinfo().getExpiretime());
        userBean.setGender(result.getUserinfo().getGender());  //性别

        userBean.setId(result.getUserinfo().getId()); //id
        userBean.setMobile(result.getUserinfo().getMobile()); //手机号码
        userBean.setNickname(result.getUserinfo().getNickname()); //昵称
        userBean.setToken(result.getUserinfo().getToken()); //  token,免登录标识
        userBean.setUser_id(result.getUserinfo().getUser_id()); //用户id
        userBean.setUsername(result.getUserinfo().getUsername()); //用户名
        UserUtils.saveUserInfo(userBean);

        // The token is saved again on its own after the user info, and it replaces any token taken
        // from the intent before the screen closes.
        UserUtils.saveToken(result.getUserinfo().getToken());
        finish();
    }

    @Override
    public void getBindingMobileError(String msg) {
        // Clears a token stored from the intent before the request, so a failed bind leaves an
        // empty token. The stored login of a screen opened through start() stays.
        if (getIntent().hasExtra("token"))
            UserUtils.saveToken("");
        // Shows the message text exactly as the presenter passed it.
        showToast(msg);
    }

    @Override
    protected LoginBindPhoneContract.Presenter initPresenter() {
        // Created with mContext; every request on this screen goes through this presenter.
        return new LoginBindPhonepresenter(mContext);
    }
}
