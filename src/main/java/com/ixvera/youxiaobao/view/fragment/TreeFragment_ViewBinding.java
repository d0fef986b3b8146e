/*
 * Connects a TreeFragment to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the fragment's fields. It also attaches a debouncing click listener to six
 * views, all of which forward to the fragment's click method. The binding keeps its own references
 * to those six views so that unbind can detach their listeners. unbind works once: it clears every
 * fragment field it set, removes the listeners and drops its references, and a second call throws
 * IllegalStateException.
 */
package com.ixvera.youxiaobao.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.custom.MyButtonAnimator;
import com.ixvera.youxiaobao.custom.MyLayoutAnimator;
import com.ixvera.youxiaobao.widget.CircleImageView;

/**
 * Binds TreeFragment's views by id and routes its six clickable views to click.
 */
public class TreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, the binding counts as cleared.
   */
  private TreeFragment target;

  /**
   * Kept only so that unbind can remove this view's listener; the same holds for the five view
   * fields below.
   */
  private View ivVideoAdvertisementView;

  private View tvNextTreeNameView;

  private View btnRuleView;

  private View btnWaterdropView;

  private View ivDoubleCardView;

  private View btnShakeGoldView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here with a message
   * naming the field or method. A layout change must therefore keep these ids and view types.
   */
  public TreeFragment_ViewBinding(final TreeFragment target, View source) {
    this.target = target;

    View view;
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    target.lottieDripView = Utils.findRequiredViewAsType(source, R.id.lottieDripView, "field 'lottieDripView'", LottieAnimationView.class);
    target.layoutAnimator = Utils.findRequiredViewAsType(source, R.id.layout_animator, "field 'layoutAnimator'", MyLayoutAnimator.class);
    target.btnTreasure = Utils.findRequiredViewAsType(source, R.id.btn_treasure, "field 'btnTreasure'", MyButtonAnimator.class);
    target.ivTreeTreasure = Utils.findRequiredViewAsType(source, R.id.iv_tree_treasure, "field 'ivTreeTreasure'", ImageView.class);
    target.tvTreeTreasure = Utils.findRequiredViewAsType(source, R.id.tv_tree_treasure, "field 'tvTreeTreasure'", TextView.class);
    target.tvDropNumber = Utils.findRequiredViewAsType(source, R.id.tv_drop_number, "field 'tvDropNumber'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'circleImageView'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    // For a view that is both a field and a click target, the raw view is found first and then
    // cast to the field's type, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_video_advertisement, "field 'ivVideoAdvertisement' and method 'click'");
    target.ivVideoAdvertisement = Utils.castView(view, R.id.iv_video_advertisement, "field 'ivVideoAdvertisement'", ImageView.class);
    ivVideoAdvertisementView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this one handler, so click must tell them apart by the view it
        // receives, for example by its id.
        target.click(p0);
      }
    });
    target.tvUserGold = Utils.findRequiredViewAsType(source, R.id.tv_user_gold, "field 'tvUserGold'", TextView.class);
    target.tvDripTotal = Utils.findRequiredViewAsType(source, R.id.tv_drip_total, "field 'tvDripTotal'", TextView.class);
    target.tvLevelUpNext = Utils.findRequiredViewAsType(source, R.id.tv_level_up_next, "field 'tvLevelUpNext'", TextView.class);
    target.tvDripProportion = Utils.findRequiredViewAsType(source, R.id.tv_drip_proportion, "field 'tvDripProportion'", TextView.class);
    target.tvTreeCountdown = Utils.findRequiredViewAsType(source, R.id.tv_tree_countdown, "field 'tvTreeCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_tree_name, "field 'tvNextTreeName' and method 'click'");
    target.tvNextTreeName = Utils.castView(view, R.id.tv_next_tree_name, "field 'tvNextTreeName'", TextView.class);
    tvNextTreeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.pbarLevel = Utils.findRequiredViewAsType(source, R.id.progressbar_level, "field 'pbarLevel'", ProgressBar.class);
    target.pbarUser = Utils.findRequiredViewAsType(source, R.id.progressbar_user, "field 'pbarUser'", ProgressBar.class);
    // btn_rule and the three views after it are click targets only: the fragment gets no field for
    // them, and only this binding holds them.
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'click'");
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_waterdrop, "method 'click'");
    btnWaterdropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_double_card, "method 'click'");
    ivDoubleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shake_gold, "method 'click'");
    btnShakeGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreeFragment target = this.target;
    // target is nulled before the fields are cleared, so from here on any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields releases the old view tree while the fragment object
    // lives on. Fragment code must not use these fields after unbind.
    target.lottieView = null;
    target.lottieDripView = null;
    target.layoutAnimator = null;
    target.btnTreasure = null;
    target.ivTreeTreasure = null;
    target.tvTreeTreasure = null;
    target.tvDropNumber = null;
    target.circleImageView = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.ivVideoAdvertisement = null;
    target.tvUserGold = null;
    target.tvDripTotal = null;
    target.tvLevelUpNext = null;
    target.tvDripProportion = null;
    target.tvTreeCountdown = null;
    target.tvNextTreeName = null;
    target.pbarLevel = null;
    target.pbarUser = null;

    // Each listener captured the fragment as target, so listeners are detached as well as the
    // references dropped.
    ivVideoAdvertisementView.setOnClickListener(null);
    ivVideoAdvertisementView = null;
    tvNextTreeNameView.setOnClickListener(null);
    tvNextTreeNameView = null;
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
    btnWaterdropView.setOnClickListener(null);
    btnWaterdropView = null;
    ivDoubleCardView.setOnClickListener(null);
    ivDoubleCardView = null;
    btnShakeGoldView.setOnClickListener(null);
    btnShakeGoldView = null;
  }
}
