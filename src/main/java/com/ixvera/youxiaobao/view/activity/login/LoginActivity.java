/*
 * Phone-and-code login screen. The code button asks the presenter for an SMS of type "login"; the
 * login button sends the phone, the code and the state of the agreement box. On success the user
 * and token are saved, an account without WeChat is sent on to binding, and this screen closes.
 */
package com.ixvera.youxiaobao.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.UserWrapperBean;
import com.ixvera.youxiaobao.contract.LoginContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.LoginPresenter;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.widget.VerifyCodeButton;

/**
 * @Description 手机号验证码登录
 */
public class LoginActivity extends MVPActivity<LoginContract.Presenter> implements LoginContract.View {

    private EditText etLoginPhone;
    private EditText etLoginCode;
    private VerifyCodeButton btnLoginGetCode;
    private CheckBox cbAgreement;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected void initView() {
        etLoginPhone = findViewById(R.id.et_login_phone);
        etLoginCode = findViewById(R.id.et_login_code);
        btnLoginGetCode = findViewById(R.id.btn_login_get_code);
        cbAgreement = findViewById(R.id.cb_agreement);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_header_left).setOnClickListener(v -> finish());
        // The phone text is passed exactly as typed, with no empty check on this screen.
        btnLoginGetCode.setOnClickListener(v -> presenter.getSmsCode(etLoginPhone.getText().toString(), "login"));
        // In the order the fields go out: mobile, code, cid, type, is_protocol.
        findViewById(R.id.tv_login).setOnClickListener(v -> presenter.loginBySms(etLoginPhone.getText().toString(),
                etLoginCode.getText().toString(), "", "android", cbAgreement.isChecked()));
    }

    @Override
    public void getSmsCodeSuccess() {
        // The countdown starts only from this success callback, so a failed request leaves the
        // button ready for another try.
        btnLoginGetCode.startTimer();
    }

    @Override
    public void loginBySmsSuccess(UserWrapperBean userWrapperBean) {
        // Both values come from the same user object, and saveToken commits synchronously, so
        // isLogin is already true when this screen finishes.
        UserUtils.saveUserInfo(userWrapperBean.getUserinfo());
        UserUtils.saveToken(userWrapperBean.getUserinfo().getToken());
        // An account without WeChat goes on to bind it, as a WeChat login without a phone binds one.
        if (userWrapperBean.getIs_bind_wechat() == 0) {
            BindWechatActivity.start(mContext);
        }
        // Runs in both cases; with no WeChat binding the bind screen is already started and takes
        // this screen's place.
        finish();
    }
}
