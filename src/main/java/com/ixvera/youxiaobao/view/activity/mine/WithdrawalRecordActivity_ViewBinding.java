/*
 * Connects WithdrawalRecordActivity's seven view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is
 * absent or the view is not of the given class; the quoted field name appears in that error.
 * unbind works once per binding, and a second call throws.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private WithdrawalRecordActivity target;

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    // Delegates with the decor view, so the ids are searched through the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.idRecvclerView = Utils.findRequiredViewAsType(source, R.id.id_recvcler_view, "field 'idRecvclerView'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.emptyRetryView = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyRetryView'", ImageView.class);
    target.statusHintContent = Utils.findRequiredViewAsType(source, R.id.status_hint_content, "field 'statusHintContent'", TextView.class);
    target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // Guards against a second unbind. The local copy lets the fields be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is done with them.
    target.titleBar = null;
    target.idRecvclerView = null;
    target.srfLayout = null;
    target.emptyRetryView = null;
    target.statusHintContent = null;
    target.rlLayoutDate = null;
    target.loadingView = null;
  }
}
