/*
 * Binds SystemMsgDetailActivity's web view field and attaches a click listener on the header back
 * icon that calls onViewClick. The one-argument constructor searches the window's decor view.
 * unbind nulls the field, removes the listener and throws if it is called a second time.
 */
package com.ixvera.youxiaobao.view.activity.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.TopProgressWebView;

public class SystemMsgDetailActivity_ViewBinding implements Unbinder {
  private SystemMsgDetailActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View ivHeaderLeftView;

  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgDetailActivity_ViewBinding(final SystemMsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the wv_content view is missing or is not a TopProgressWebView.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", TopProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onViewClick'");
    ivHeaderLeftView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;

    // Removing the listener drops its reference to the activity.
    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
  }
}
