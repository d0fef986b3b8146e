/*
 * Connects MySignActivity's view fields to the views in a layout and wires the two clickable views
 * to onViewClicked. It also undoes all of this. The constructor looks up each view by id and
 * assigns it into the activity's field. The two clickable views are also kept here, so that unbind
 * can detach their listeners. unbind works once per instance; a second call throws.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.NoScrollWebView;

/**
 * 个人中心-我的签到
 */
public class MySignActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, and that is how a repeated unbind
     * is detected.
     */
    private MySignActivity target;

    /**
     * The two views that got click listeners, kept only so unbind can clear those listeners.
     */
    private View view2131231026;
    private View view2131231670;

    /**
     * Uses the activity window's decor view as the search root, so the whole window hierarchy is
     * searched for each id.
     */
    public MySignActivity_ViewBinding(MySignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception whose message names the field when the id is
     * missing or the view has the wrong type. The activity's fields are set one by one in this
     * order.
     */
    public MySignActivity_ViewBinding(final MySignActivity target, View source) {
        this.target = target;

        View view;
        target.tvSignMoney = Utils.findRequiredViewAsType(source, R.id.tv_sign_money, "field 'tvSignMoney'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.ivSignOne = Utils.findRequiredViewAsType(source, R.id.iv_sign_one, "field 'ivSignOne'", ImageView.class);
        target.ivLineOne = Utils.findRequiredViewAsType(source, R.id.iv_line_one, "field 'ivLineOne'", ImageView.class);
        target.ivSignTwo = Utils.findRequiredViewAsType(source, R.id.iv_sign_two, "field 'ivSignTwo'", ImageView.class);
        target.ivLineTwo = Utils.findRequiredViewAsType(source, R.id.iv_line_two, "field 'ivLineTwo'", ImageView.class);
        target.ivSignThree = Utils.findRequiredViewAsType(source, R.id.iv_sign_three, "field 'ivSignThree'", ImageView.class);
        target.ivLineThree = Utils.findRequiredViewAsType(source, R.id.iv_line_three, "field 'ivLineThree'", ImageView.class);
        target.ivSignFoure = Utils.findRequiredViewAsType(source, R.id.iv_sign_foure, "field 'ivSignFoure'", ImageView.class);
        target.ivLineFoure = Utils.findRequiredViewAsType(source, R.id.iv_line_foure, "field 'ivLineFoure'", ImageView.class);
        target.ivSignFive = Utils.findRequiredViewAsType(source, R.id.iv_sign_five, "field 'ivSignFive'", ImageView.class);
        target.ivLineFive = Utils.findRequiredViewAsType(source, R.id.iv_line_five, "field 'ivLineFive'", ImageView.class);
        target.ivSignSix = Utils.findRequiredViewAsType(source, R.id.iv_sign_six, "field 'ivSignSix'", ImageView.class);
        target.ivLineSix = Utils.findRequiredViewAsType(source, R.id.iv_line_six, "field 'ivLineSix'", ImageView.class);
        target.ivSignSeven = Utils.findRequiredViewAsType(source, R.id.iv_sign_seven, "field 'ivSignSeven'", ImageView.class);
        target.tvSignOne = Utils.findRequiredViewAsType(source, R.id.tv_sign_one, "field 'tvSignOne'", TextView.class);
        target.tvSignTwo = Utils.findRequiredViewAsType(source, R.id.tv_sign_two, "field 'tvSignTwo'", TextView.class);
        target.tvSignThree = Utils.findRequiredViewAsType(source, R.id.tv_sign_three, "field 'tvSignThree'", TextView.class);
        target.tvSignFoure = Utils.findRequiredViewAsType(source, R.id.tv_sign_foure, "field 'tvSignFoure'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
        // One lookup serves both the field and the click wiring. The view is cast for the field,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_go_sign, "field 'tvGoSign' and method 'onViewClicked'");
        target.tvGoSign = Utils.castView(view, R.id.tv_go_sign, "field 'tvGoSign'", TextView.class);
        view2131231670 = view;
        // A debouncing listener filters rapid repeat clicks before doClick runs. A double tap
        // therefore does not start two check-ins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NoScrollWebView.class);
        // Kept as a plain View, with no cast, because the field is declared as View.
        target.viewHieght = Utils.findRequiredView(source, R.id.view_hieght, "field 'viewHieght'");
        // Same pattern as the check-in button: one lookup, a cast, a stored reference and a
        // listener for the back icon.
        view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
        target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        view2131231026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call finds null and throws IllegalStateException. Then it
     * nulls every field, so the activity no longer holds the views.
     */
    @Override
    public void unbind() {
        MySignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignMoney = null;
        target.iv = null;
        target.ivSignOne = null;
        target.ivLineOne = null;
        target.ivSignTwo = null;
        target.ivLineTwo = null;
        target.ivSignThree = null;
        target.ivLineThree = null;
        target.ivSignFoure = null;
        target.ivLineFoure = null;
        target.ivSignFive = null;
        target.ivLineFive = null;
        target.ivSignSix = null;
        target.ivLineSix = null;
        target.ivSignSeven = null;
        target.tvSignOne = null;
        target.tvSignTwo = null;
        target.tvSignThree = null;
        target.tvSignFoure = null;
        target.tvFive = null;
        target.tvSix = null;
        target.tvSeven = null;
        target.tvGoSign = null;
        target.webView = null;
        target.viewHieght = null;
        target.ivHeaderLeft = null;

        // Removing the listeners drops the anonymous classes, which hold the activity. The stored
        // references are then released.
        view2131231670.setOnClickListener(null);
        view2131231670 = null;
        view2131231026.setOnClickListener(null);
        view2131231026 = null;
    }
}
