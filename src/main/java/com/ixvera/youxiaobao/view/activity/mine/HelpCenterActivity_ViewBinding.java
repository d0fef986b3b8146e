/*
 * Binds the help-center layout's views to HelpCenterActivity's fields and sends debounced taps on
 * the call view to callPhone. The constructor finds each view by id under the given root, failing
 * if one is absent or of the wrong type. unbind may run only once; it clears those fields and the
 * call view's listener so the views no longer hold the activity.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the call view has no field in the
   * activity.
   */
  private View tvCallView;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.idRecvclerHelplist = Utils.findRequiredViewAsType(source, R.id.id_recvcler_helplist, "field 'idRecvclerHelplist'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Looked up without a cast because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'callPhone'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Because target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.idRecvclerHelplist = null;
    target.srfLayout = null;
    target.tvMobile = null;

    // The listener captures the activity, so it is removed along with the fields.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
