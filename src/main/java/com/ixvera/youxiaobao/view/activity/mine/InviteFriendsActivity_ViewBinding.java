/*
 * Binds the invite-friends layout's views to InviteFriendsActivity's fields and sends debounced
 * taps on id_invite_friends and tv_invite to the activity's onViewClicked, which tells them apart
 * by id. The constructor finds each view under the given root, failing if one is missing or of the
 * wrong type, and keeps both clickable views so unbind can detach their listeners. unbind may run
 * only once; it nulls every bound field and both listeners so the views no longer hold the
 * activity.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.NoScrollWebView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  /**
   * Kept so unbind can remove its listener; the same view is also stored in the activity's
   * idInviteFriends field.
   */
  private View idInviteFriendsView;

  /**
   * tv_invite has no field in the activity, so this is the only reference through which its
   * listener can be removed.
   */
  private View tvInviteView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.tvCumulativeNum = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_num, "field 'tvCumulativeNum'", TextView.class);
    target.tvWaiteNum = Utils.findRequiredViewAsType(source, R.id.tv_waite_num, "field 'tvWaiteNum'", TextView.class);
    target.tvSunccessInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_sunccess_invite_num, "field 'tvSunccessInviteNum'", TextView.class);
    target.tvFangshi = Utils.findRequiredViewAsType(source, R.id.tv_fangshi, "field 'tvFangshi'", TextView.class);
    target.tvFrends = Utils.findRequiredViewAsType(source, R.id.tv_frends, "field 'tvFrends'", TextView.class);
    target.idRecyclerFreids = Utils.findRequiredViewAsType(source, R.id.id_recycler_freids, "field 'idRecyclerFreids'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NoScrollWebView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.id_invite_friends, "field 'idInviteFriends' and method 'onViewClicked'");
    target.idInviteFriends = Utils.castView(view, R.id.id_invite_friends, "field 'idInviteFriends'", TextView.class);
    idInviteFriendsView = view;
    // The debouncing listener ignores a repeat tap that comes right after the first, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlvNoFriends = Utils.findRequiredViewAsType(source, R.id.rlv_no_friends, "field 'rlvNoFriends'", RelativeLayout.class);
    // Only the click is bound here, so the view is looked up without a cast or field.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Because target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlBanner = null;
    target.tvCumulativeNum = null;
    target.tvWaiteNum = null;
    target.tvSunccessInviteNum = null;
    target.tvFangshi = null;
    target.tvFrends = null;
    target.idRecyclerFreids = null;
    target.ivBanner = null;
    target.scrollView = null;
    target.srfLayout = null;
    target.idInviteFriends = null;
    target.rlvNoFriends = null;

    // Each listener captures the activity, so both are removed to stop the views from keeping it
    // reachable.
    idInviteFriendsView.setOnClickListener(null);
    idInviteFriendsView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
