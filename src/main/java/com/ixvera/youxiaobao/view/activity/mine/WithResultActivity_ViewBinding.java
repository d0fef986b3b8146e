/*
 * Looks up fourteen views of the withdrawal result screen by resource id and stores each one into
 * the matching field of a WithResultActivity, then clears them all again on unbind. The
 * one-argument constructor searches the activity's whole window through its decor view, so the
 * layout must already be set when it runs. Every lookup is required: a missing id or a view of
 * another type makes the constructor throw rather than leave a null field. unbind may run once per
 * binding, and a second call throws because target is already null.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.TitleBar;

public class WithResultActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as spent.
   */
  private WithResultActivity target;

  public WithResultActivity_ViewBinding(WithResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithResultActivity_ViewBinding(WithResultActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when this lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivFaqi = Utils.findRequiredViewAsType(source, R.id.iv_faqi, "field 'ivFaqi'", ImageView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
    target.ivChuli = Utils.findRequiredViewAsType(source, R.id.iv_chuli, "field 'ivChuli'", ImageView.class);
    target.tvChuli = Utils.findRequiredViewAsType(source, R.id.tv_chuli, "field 'tvChuli'", TextView.class);
    target.tvChuliIntro = Utils.findRequiredViewAsType(source, R.id.tv_chuli_intro, "field 'tvChuliIntro'", TextView.class);
    target.ivView01 = Utils.findRequiredViewAsType(source, R.id.iv_view01, "field 'ivView01'", ImageView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvFinishi = Utils.findRequiredViewAsType(source, R.id.tv_finishi, "field 'tvFinishi'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the field can be nulled at once while the views are still
    // released through the local copy.
    WithResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivFaqi = null;
    target.ivView = null;
    target.ivChuli = null;
    target.tvChuli = null;
    target.tvChuliIntro = null;
    target.ivView01 = null;
    target.ivComplete = null;
    target.tvComplete = null;
    target.tv = null;
    target.tvMoney = null;
    target.tv01 = null;
    target.tvAccount = null;
    target.tvFinishi = null;
  }
}
