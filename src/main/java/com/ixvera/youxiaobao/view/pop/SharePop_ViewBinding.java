/*
 * Wires SharePop's six share views to its onViewClick handler and undoes that wiring on unbind.
 * The constructor looks up each view in the source hierarchy and keeps it in a field so unbind can
 * reach it. It then attaches a debouncing listener that forwards to target.onViewClick. Only the
 * WeChat view is also stored on the target, as tvShareWechat. unbind can run once: it clears
 * target first, so a second call throws.
 */
package com.ixvera.youxiaobao.view.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class SharePop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SharePop target;

  private View view7f08029a;

  private View view7f08029d;

  private View view7f08029b;

  private View view7f080241;

  private View view7f08029c;

  private View view7f08029e;

  public SharePop_ViewBinding(final SharePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time, using this description, when the layout has no view
    // with this id, so a missing share view shows up when the popup opens rather than on a tap.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClick'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    view7f08029a = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_link, "method 'onViewClick'");
    view7f08029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_moments, "method 'onViewClick'");
    view7f08029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClick'");
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_sina, "method 'onViewClick'");
    view7f08029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_report, "method 'onViewClick'");
    view7f08029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePop target = this.target;
    // Reading target into a local before clearing the field lets the rest of the method still
    // reach the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareWechat = null;

    // Removing each listener releases the anonymous class that captured target, so the views no
    // longer keep the popup reachable.
    view7f08029a.setOnClickListener(null);
    view7f08029a = null;
    view7f08029d.setOnClickListener(null);
    view7f08029d = null;
    view7f08029b.setOnClickListener(null);
    view7f08029b = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f08029c.setOnClickListener(null);
    view7f08029c = null;
    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
  }
}
