/*
 * First step of changing the account's phone number. The user types the current number, requests a
 * code and submits it; both buttons reject an empty field before calling the presenter. When the
 * presenter reports the code correct, the confirm screen opens and this one closes; a wrong code
 * only shows a toast.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.widget.EditText;

import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.contract.BindingMobilePhoneContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.BindingMobilePresenter;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.widget.VerifyCodeButton;

/**
 * @Description 更换手机号: a code to the current number proves it, then ConfirmBindingMobileActivity
 * binds the new one.
 */
public class BindingMobilePhoneActivity extends MVPActivity<BindingMobilePhoneContract.Presenter> implements BindingMobilePhoneContract.View {

    /** SMS type of the code sent to the current number. */
    static final String SMS_TYPE = "changeMobile";

    private EditText etLoginPhone;
    private EditText etLoginCode;
    private VerifyCodeButton btnLoginGetCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_mobile;
    }

    @Override
    protected BindingMobilePhoneContract.Presenter initPresenter() {
        return new BindingMobilePresenter(mContext);
    }

    @Override
    protected void initView() {
        etLoginPhone = findViewById(R.id.et_login_phone);
        etLoginCode = findViewById(R.id.et_login_code);
        btnLoginGetCode = findViewById(R.id.btn_login_get_code);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_header_left).setOnClickListener(v -> finish());
        btnLoginGetCode.setOnClickListener(v -> {
            String mobile = etLoginPhone.getText().toString();
            // Only empty text is rejected; a blank or malformed number still goes to the
            // presenter.
            if (StringUtils.isEmpty(mobile)) {
                showToast(R.string.tip_mobile_not_null);
                return;
            }
            // The countdown starts only in getGetCodeSuc, so a failed send leaves the button ready
            // for another try.
            presenter.getCode(mobile, SMS_TYPE);
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String mobile = etLoginPhone.getText().toString();
            String code = etLoginCode.getText().toString();
            if (StringUtils.isEmpty(mobile)) {
                showToast(R.string.tip_mobile_not_null);
                return;
            }
            // The phone is checked first, so with both fields empty only the phone toast shows.
            if (StringUtils.isEmpty(code)) {
                showToast(R.string.tip_code_not_null);
                return;
            }
            // Passes the same SMS_TYPE as the send request in the code button's listener.
            presenter.checkSms(mobile, SMS_TYPE, code);
        });
    }

    @Override
    public void getGetCodeSuc(Object object) {
        btnLoginGetCode.startTimer();
    }

    /**
     * Nothing to undo here, since the timer starts only on success.
     */
    @Override
    public void getGetCodeError() {
    }

    @Override
    public void getCheckSmsSuc(Object object) {
        MyApplication.openActivity(mContext, ConfirmBindingMobileActivity.class);
        // Finishing removes this step, so back from the confirm screen skips it.
        finish();
    }

    @Override
    public void getCheckSmsError() {
        showToast(R.string.binding_code_error);
    }
}
