/*
 * Connects the phone-binding screen's views to its fields and click handlers, searching from a
 * root view. The send-code button, the bind button and the left header button all route to
 * onViewClick, which tells them apart by id. unbind() runs at most once: it clears the activity's
 * fields and removes the three listeners.
 */
package com.ixvera.youxiaobao.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.ixvera.youxiaobao.widget.VerifyCodeButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind(), and a null value means the bindings are already cleared.
     */
    private BindPhoneActivity target;

    /**
     * Held only so that unbind() can detach the click listeners attached here.
     */
    private View view2131231621;
    private View view2131230850;
    private View view2131231026;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Searches the decor view, so every id must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The send-code button is looked up once, cast to VerifyCodeButton, stored for unbind(),
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_login_get_code, "field 'btnLoginGetCode' and method 'onViewClick'");
        target.btnLoginGetCode = Utils.castView(view, R.id.btn_login_get_code, "field 'btnLoginGetCode'", VerifyCodeButton.class);
        view2131230850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TitleBar.class);
        target.tvLoginTitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_login_title_label, "field 'tvLoginTitleLabel'", TextView.class);
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        // The two divider views are bound as plain View objects with no cast, so any view type is
        // accepted for them.
        target.viewLoginPhone = Utils.findRequiredView(source, R.id.view_login_phone, "field 'viewLoginPhone'");
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
        target.viewLoginCode = Utils.findRequiredView(source, R.id.view_login_code, "field 'viewLoginCode'");
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClick'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        view2131231621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Click-only binding: the header view has no field on the activity, and onViewClick closes
        // the screen for it.
        view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onViewClick'");
        view2131231026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Calling unbind() a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLoginGetCode = null;
        target.barTitle = null;
        target.tvLoginTitleLabel = null;
        target.etLoginPhone = null;
        target.viewLoginPhone = null;
        target.etLoginCode = null;
        target.viewLoginCode = null;
        target.tvBind = null;

        // Detaching the listeners drops the target reference that each anonymous listener
        // captured.
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131231621.setOnClickListener(null);
        view2131231621 = null;
        view2131231026.setOnClickListener(null);
        view2131231026 = null;
    }
}
