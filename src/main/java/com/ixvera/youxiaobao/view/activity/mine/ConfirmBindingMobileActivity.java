/*
 * Lets the user bind a new mobile number in two requests made through the presenter: the phone
 * field alone asks for a verification code, and the phone field with the typed code asks for the
 * bind. The presenter answers through the View callbacks. A sent code starts the button's
 * countdown. A successful bind broadcasts the number that was submitted and closes the screen, and
 * a failed bind shows a toast.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.contract.ConfirmBindingMobileContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.ConfirmBindingMobilePresenter;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.ixvera.youxiaobao.widget.VerifyCodeButton;

/**
 * @Description 绑定新手机号, the second step after BindingMobilePhoneActivity. The bound number goes
 * out on RxBus as "update_mobile".
 */
public class ConfirmBindingMobileActivity extends MVPActivity<ConfirmBindingMobileContract.Presenter> implements ConfirmBindingMobileContract.View {

    private EditText etLoginPhone;
    private EditText etLoginCode;
    /**
     * Its countdown starts only from getGetCodeSuc, so it begins once the presenter reports that
     * the code was sent, not on the tap itself.
     */
    private VerifyCodeButton btnLoginGetCode;
    /** The number sent to bindMobile. */
    private String newMobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_mobile;
    }

    @Override
    protected ConfirmBindingMobileContract.Presenter initPresenter() {
        return new ConfirmBindingMobilePresenter(mContext);
    }

    @Override
    protected void initView() {
        ((TitleBar) findViewById(R.id.bar_title)).setTitle(getString(R.string.binding_new_mobile));
        etLoginPhone = findViewById(R.id.et_login_phone);
        // The title, the phone hint and the submit label are set in code here instead of being
        // taken from the layout.
        etLoginPhone.setHint(R.string.binding_hint_new_mobile);
        etLoginCode = findViewById(R.id.et_login_code);
        btnLoginGetCode = findViewById(R.id.btn_login_get_code);
        ((TextView) findViewById(R.id.tv_submit)).setText(R.string.binding_confirm);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_header_left).setOnClickListener(v -> finish());
        // An empty phone field stops with a toast and no request; any other text goes to the
        // presenter as typed, with no format check here.
        btnLoginGetCode.setOnClickListener(v -> {
            String mobile = etLoginPhone.getText().toString();
            if (StringUtils.isEmpty(mobile)) {
                showToast(R.string.tip_mobile_not_null);
                return;
            }
            // In the order the fields go out: mobile, type (the contract names them the other way).
            presenter.getCode(mobile, "bindMobile");
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String mobile = etLoginPhone.getText().toString();
            String code = etLoginCode.getText().toString();
            if (StringUtils.isEmpty(mobile)) {
                showToast(R.string.tip_mobile_not_null);
                return;
            }
            if (StringUtils.isEmpty(code)) {
                showToast(R.string.tip_code_not_null);
                return;
            }
            // The number is stored at submit time instead of being read back from the field on
            // success, so the bus carries the number that was actually sent even if the field is
            // edited while the request is running.
            newMobile = mobile;
            presenter.bindingNewMobile(mobile, code);
        });
    }

    @Override
    public void getGetCodeSuc(Object data) {
        // Because the countdown waits for the presenter's success, a failed code request leaves
        // the button out of countdown and ready for another tap.
        btnLoginGetCode.startTimer();
    }

    @Override
    public void getGetCodeError() {
    }

    @Override
    public void getBindingNewMobileSuc(Object object) {
        // newMobile was set by the submit click that led to this callback, and posting happens
        // before finish so the message goes out while the screen still exists.
        RxBus.get().post("update_mobile", newMobile);
        finish();
    }

    @Override
    public void getBindingNewMobileError() {
        showToast(R.string.binding_failed);
    }
}
