/*
 * Binds the saved-articles screen's five views into the activity's fields by id, with no click
 * listeners; unbind nulls them and throws if called twice.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its view is missing or of another type, and names the field in the
   * message.
   */
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.smlCollect = Utils.findRequiredViewAsType(source, R.id.sml_collect, "field 'smlCollect'", SmartRefreshLayout.class);
    target.idRecvcler = Utils.findRequiredViewAsType(source, R.id.id_recvcler, "field 'idRecvcler'", RecyclerView.class);
    target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.titleBar = null;
    target.smlCollect = null;
    target.idRecvcler = null;
    target.rlLayoutDate = null;
    target.loading = null;
  }
}
