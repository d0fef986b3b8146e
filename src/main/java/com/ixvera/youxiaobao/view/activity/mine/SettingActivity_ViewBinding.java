/*
 * Wires SettingActivity to its layout with ButterKnife's helpers. The constructor looks up each
 * required view in the source view, stores it in the activity's fields, and attaches click
 * handlers to six text rows. All six rows call the single target.onViewClicked(View), so the
 * activity must tell them apart by view id. The clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. unbind undoes the constructor, may run
 * only once, and clears every field it set.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private SettingActivity target;
  /**
   * The six view fields keep the clickable views apart from the activity's fields, so unbind can
   * still remove their listeners after it has nulled the activity fields.
   */
  private View viewFeedbacke;
  private View viewAgreement;
  private View viewAbout;
  private View viewClearCache;
  private View viewVersionUpdate;
  private View viewExsistLogin;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    View view;
    // The description string only feeds the exception message raised when the id is missing from
    // the source hierarchy; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_feedbacke, "field 'tvFeedbacke' and method 'onViewClicked'");
    target.tvFeedbacke = Utils.castView(view, R.id.tv_feedbacke, "field 'tvFeedbacke'", TextView.class);
    viewFeedbacke = view;
    // The debouncing listener drops further clicks until the main thread has processed the first
    // one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_update, "field 'tvVersionUpdate' and method 'onViewClicked'");
    target.tvVersionUpdate = Utils.castView(view, R.id.tv_version_update, "field 'tvVersionUpdate'", TextView.class);
    viewVersionUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exsist_login, "field 'tvExsistLogin' and method 'onViewClicked'");
    target.tvExsistLogin = Utils.castView(view, R.id.tv_exsist_login, "field 'tvExsistLogin'", TextView.class);
    viewExsistLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two rows are bound for display only and get no click handler.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_catch, "field 'tvCache'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersionCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvFeedbacke = null;
    target.tvAgreement = null;
    target.tvAbout = null;
    target.tvClearCache = null;
    target.tvVersionUpdate = null;
    target.tvExsistLogin = null;
    target.tvCache = null;
    target.tvVersionCode = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    viewFeedbacke.setOnClickListener(null);
    viewFeedbacke = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewVersionUpdate.setOnClickListener(null);
    viewVersionUpdate = null;
    viewExsistLogin.setOnClickListener(null);
    viewExsistLogin = null;
  }
}
