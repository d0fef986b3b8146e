/*
 * Connects PersonalDataActivity's fields and click handler to views in its layout. The constructor
 * looks up each required view by id, casts it into the matching activity field, and routes clicks
 * on six of them to onViewClicked through DebouncingOnClickListener. unbind undoes this by
 * clearing the activity fields and click listeners; a second call throws.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.CircleImageView;
import com.ixvera.youxiaobao.widget.TitleBar;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * These references let unbind detach the click listeners; tv_save has no field on the activity,
   * so tvSaveView is the only reference to it.
   */
  private View llHeaderView;
  private View tvSexView;
  private View tvMobileView;
  private View tvBirthDayView;
  private View tvLocationView;
  private View tvSaveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from the layout, and castView throws if the view
   * has the wrong type. The description strings name the field and method in those errors.
   */
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    // Each bound listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth_day, "field 'tvBirthDay' and method 'onViewClicked'");
    target.tvBirthDay = Utils.castView(view, R.id.tv_birth_day, "field 'tvBirthDay'", TextView.class);
    tvBirthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
    // tv_save only gets a click listener; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // target is cleared first, so any later call fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.llHeader = null;
    target.etNick = null;
    target.tvSex = null;
    target.tvMobile = null;
    target.tvBirthDay = null;
    target.tvLocation = null;
    target.civUserAvatar = null;

    // Removing the listeners frees the views from closures that hold the activity.
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
    tvBirthDayView.setOnClickListener(null);
    tvBirthDayView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
