/*
 * Binds the views of the double-gold-coins card layout to fields of DoubleGoldCoinsCardActivity
 * and attaches the one click handler, in ButterKnife's binder style. The constructors look up
 * every view under a root view, and the lookup helpers throw if an id is missing or the view has
 * the wrong type. unbind later clears those fields and removes the listener. Build one binder per
 * target and call unbind once, since a second call throws.
 */
package com.ixvera.youxiaobao.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.CircleImageView;
import com.ixvera.youxiaobao.widget.HorizontalProgressBar;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.NoScrollWebView;
import com.ixvera.youxiaobao.widget.NumberAnimTextView;
import com.ixvera.youxiaobao.widget.TitleBar;

public class DoubleGoldCoinsCardActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; setting it to null is the sole record
   * that bindings were cleared.
   */
  private DoubleGoldCoinsCardActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after target.tvOperation has
   * been set to null.
   */
  private View tvOperationView;

  public DoubleGoldCoinsCardActivity_ViewBinding(DoubleGoldCoinsCardActivity target) {
    // The activity overload searches the whole window decor view, so ids anywhere in the
    // activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleGoldCoinsCardActivity_ViewBinding(final DoubleGoldCoinsCardActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvTipsValue = Utils.findRequiredViewAsType(source, R.id.tv_tips_value, "field 'tvTipsValue'", TextView.class);
    target.rlTipsValue = Utils.findRequiredViewAsType(source, R.id.rl_tips_value, "field 'rlTipsValue'", RelativeLayout.class);
    target.rlvDoubleList = Utils.findRequiredViewAsType(source, R.id.rlv_double_list, "field 'rlvDoubleList'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NoScrollWebView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvBeishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tvBeishu'", TextView.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    target.tvStarPepo = Utils.findRequiredViewAsType(source, R.id.tv_star_pepo, "field 'tvStarPepo'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", HorizontalProgressBar.class);
    target.tvEndPerson = Utils.findRequiredViewAsType(source, R.id.tv_end_person, "field 'tvEndPerson'", TextView.class);
    // Plain lookup with no cast, so a view of any type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinite = Utils.findRequiredViewAsType(source, R.id.tv_minite, "field 'tvMinite'", TextView.class);
    target.rlvDoubleList01 = Utils.findRequiredViewAsType(source, R.id.rlv_double_list01, "field 'rlvDoubleList01'", RecyclerView.class);
    View view;
    // Looked up uncast first because the same view is used both for the field and as the listener
    // owner; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    tvOperationView = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through so the activity can branch on which view fired.
        target.onViewClicked(clickedView);
      }
    });
    target.llWeijihuo = Utils.findRequiredViewAsType(source, R.id.ll_weijihuo, "field 'llWeijihuo'", LinearLayout.class);
    target.rlSecondLayout = Utils.findRequiredViewAsType(source, R.id.rl_second_layout, "field 'rlSecondLayout'", RelativeLayout.class);
    target.llDaojishi = Utils.findRequiredViewAsType(source, R.id.ll_daojishi, "field 'llDaojishi'", LinearLayout.class);
    target.rlOneLayout = Utils.findRequiredViewAsType(source, R.id.rl_one_layout, "field 'rlOneLayout'", RelativeLayout.class);
    target.rlSecondViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_second_view_layout, "field 'rlSecondViewLayout'", RelativeLayout.class);
    target.llDoubleCard = Utils.findRequiredViewAsType(source, R.id.ll_double_card, "field 'llDoubleCard'", LinearLayout.class);
    target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", NumberAnimTextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvBeishuNum = Utils.findRequiredViewAsType(source, R.id.tv_beishu_num, "field 'tvBeishuNum'", TextView.class);
    target.emptyRetryView = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyRetryView'", ImageView.class);
    target.statusHintContent = Utils.findRequiredViewAsType(source, R.id.status_hint_content, "field 'statusHintContent'", TextView.class);
    target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.tvOnceProgress = Utils.findRequiredViewAsType(source, R.id.tv_once_progress, "field 'tvOnceProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    DoubleGoldCoinsCardActivity target = this.target;
    // Guards against a double unbind, because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the guard above.
    this.target = null;

    // Setting each field to null drops the activity's references to the layout's views; activity
    // code that touches them afterwards sees null.
    target.titleBar = null;
    target.tvTipsValue = null;
    target.rlTipsValue = null;
    target.rlvDoubleList = null;
    target.webView = null;
    target.ivCard = null;
    target.tvBeishu = null;
    target.rlRootview = null;
    target.tvStarPepo = null;
    target.progressBar = null;
    target.tvEndPerson = null;
    target.view = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinite = null;
    target.rlvDoubleList01 = null;
    target.tvOperation = null;
    target.llWeijihuo = null;
    target.rlSecondLayout = null;
    target.llDaojishi = null;
    target.rlOneLayout = null;
    target.rlSecondViewLayout = null;
    target.llDoubleCard = null;
    target.civUserAvatar = null;
    target.tvMultiple = null;
    target.tvProgress = null;
    target.tvBeishuNum = null;
    target.emptyRetryView = null;
    target.statusHintContent = null;
    target.rlLayoutDate = null;
    target.loading = null;
    target.tvOnceProgress = null;

    // Uses the saved view rather than target.tvOperation, which was already set to null above;
    // removing the listener drops the anonymous class's reference to the activity.
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
  }
}
