/*
 * Attaches debounced click listeners on the left header view and the login area to
 * BindWechatActivity.onViewClick. No fields are written, so unbind() only detaches the two
 * listeners and clears the activity reference.
 */
package com.ixvera.youxiaobao.view.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
    private BindWechatActivity target;

    /**
     * These are the only references to the two click-only views, and unbind() needs them.
     */
    private View view2131230955;
    private View view2131231026;

    public BindWechatActivity_ViewBinding(BindWechatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onViewClick'");
        view2131231026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_login, "method 'onViewClick'");
        view2131230955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindWechatActivity target = this.target;
        // A second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing a listener drops the activity reference that the listener captured.
        view2131231026.setOnClickListener(null);
        view2131231026 = null;
        view2131230955.setOnClickListener(null);
        view2131230955 = null;
    }
}
