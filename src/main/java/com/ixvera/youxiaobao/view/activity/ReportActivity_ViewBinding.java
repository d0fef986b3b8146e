/*
 * Connects the report screen's views to ReportActivity. The constructor looks up the reason list
 * into the activity's field and puts debounced click listeners on the back and submit views, both
 * forwarding to onViewClick. unbind releases all of it, and the one-argument constructor uses the
 * window's decor view as the lookup root.
 */
package com.ixvera.youxiaobao.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept so unbind can detach the back view's listener; view7f080407 does the same for submit.
   */
  private View view7f080132;

  private View view7f080407;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails here, at bind time, when the id is absent or has another type,
    // rather than leaving a null field.
    target.rlvReport = Utils.findRequiredViewAsType(source, R.id.rlv_report, "field 'rlvReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onViewClick'");
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Only one unbind is allowed; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvReport = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
  }
}
