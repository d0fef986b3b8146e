/*
 * Binds FindFragment's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each view by ID and casts it to the field's type; unbind drops the target
 * and nulls every bound field, so the fragment must not touch these views after unbinding.
 */
package com.ixvera.youxiaobao.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TitleBar.class);
    target.srlFind = Utils.findRequiredViewAsType(source, R.id.srl_find, "field 'srlFind'", SmartRefreshLayout.class);
    target.rlvFind = Utils.findRequiredViewAsType(source, R.id.rlv_find, "field 'rlvFind'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind fails here because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.srlFind = null;
    target.rlvFind = null;
    target.loading = null;
    target.rlLayoutDate = null;
  }
}
