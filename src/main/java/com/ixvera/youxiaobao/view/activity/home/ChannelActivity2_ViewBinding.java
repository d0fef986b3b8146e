/*
 * Connects ChannelActivity2's views under a root view to its fields and click listeners. Each
 * lookup requires its view, so the layout must already be set when the constructor runs. unbind
 * reverses everything exactly once.
 */
package com.ixvera.youxiaobao.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

/**
 * Binds ChannelActivity2's two grids and edit label, and routes back, header right and edit clicks
 * to onViewClick.
 */
public class ChannelActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ChannelActivity2 target;

  /**
   * The three click views are kept only so unbind can take their listeners off again.
   */
  private View ivHeaderLeftView;

  private View tvHeaderRightView;

  private View tvEditView;

  public ChannelActivity2_ViewBinding(ChannelActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelActivity2_ViewBinding(final ChannelActivity2 target, View source) {
    this.target = target;

    View view;
    target.rltMy = Utils.findRequiredViewAsType(source, R.id.rlt_my, "field 'rltMy'", RecyclerView.class);
    target.rltAdd = Utils.findRequiredViewAsType(source, R.id.rlt_add, "field 'rltAdd'", RecyclerView.class);
    // tv_edit is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops a click that arrives before the reset from the previous click
    // has run on the main thread, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onViewClick'");
    ivHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onViewClick'");
    tvHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelActivity2 target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltMy = null;
    target.rltAdd = null;
    target.tvEdit = null;

    // Taking the listeners off stops the views from reaching the activity through the anonymous
    // listener classes.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
    tvHeaderRightView.setOnClickListener(null);
    tvHeaderRightView = null;
  }
}
