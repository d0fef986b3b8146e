/*
 * Binds SystemMsgActivity's RecyclerView field and attaches a click listener on the header back
 * icon that forwards to onViewClick. The one-argument constructor searches the window's decor
 * view. unbind nulls the field and removes the listener.
 */
package com.ixvera.youxiaobao.view.activity.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivHeaderLeftView;

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    target.rlvMsg = Utils.findRequiredViewAsType(source, R.id.rlv_msg, "field 'rlvMsg'", RecyclerView.class);
    // Throws if the back icon id is missing; the message names onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onViewClick'");
    ivHeaderLeftView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMsg = null;

    // Removing the listener drops its reference to the activity.
    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
  }
}
