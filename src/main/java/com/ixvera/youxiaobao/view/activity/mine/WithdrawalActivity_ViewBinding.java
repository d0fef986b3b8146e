/*
 * Connects WithdrawalActivity's annotated fields to views in its window and sends taps on the
 * history link, both channel rows and the submit button to onViewClicked. Every lookup is
 * required, so a missing id or a wrong view type throws during construction. The four clickable
 * views are also kept here, because unbind nulls the activity's fields but still has to detach
 * their listeners. A binding is meant for one construction and one unbind, and a second unbind
 * throws.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.TitleBar;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners.
   */
  private View tvGoLookHistoryView;
  private View rlTixianWechatView;
  private View rlTixianAlipayView;
  private View tvGoTixianView;

  /**
   * Searches the whole window through the decor view, so the content view must already be set.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
    // The view is fetched once and then cast, so the same object becomes the field, is remembered
    // for unbind and receives the listener. The message names both uses for error reports.
    view = Utils.findRequiredView(source, R.id.tv_go_look_history, "field 'tvGoLookHistory' and method 'onViewClicked'");
    target.tvGoLookHistory = Utils.castView(view, R.id.tv_go_look_history, "field 'tvGoLookHistory'", TextView.class);
    tvGoLookHistoryView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous tap's re-enable has
    // run on the main thread, so rapid repeats reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idRecvcler = Utils.findRequiredViewAsType(source, R.id.id_recvcler, "field 'idRecvcler'", RecyclerView.class);
    target.ivSelectWechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'ivSelectWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tixian_wechat, "field 'rlTixianWechat' and method 'onViewClicked'");
    target.rlTixianWechat = Utils.castView(view, R.id.rl_tixian_wechat, "field 'rlTixianWechat'", RelativeLayout.class);
    rlTixianWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tixian_alipay, "field 'rlTixianAlipay' and method 'onViewClicked'");
    target.rlTixianAlipay = Utils.castView(view, R.id.rl_tixian_alipay, "field 'rlTixianAlipay'", RelativeLayout.class);
    rlTixianAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_tixian, "field 'tvGoTixian' and method 'onViewClicked'");
    target.tvGoTixian = Utils.castView(view, R.id.tv_go_tixian, "field 'tvGoTixian'", TextView.class);
    tvGoTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  /**
   * Nulls this binding's target first, so a second call fails the guard, then clears every field
   * and detaches the four listeners.
   */
  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv = null;
    target.tvCurrentBalance = null;
    target.tvGoLookHistory = null;
    target.idRecvcler = null;
    target.ivSelectWechat = null;
    target.rlTixianWechat = null;
    target.ivSelectAlipay = null;
    target.rlTixianAlipay = null;
    target.tvGoTixian = null;
    target.tv_money = null;

    // The listeners capture the activity, so removing them drops the views' references to it.
    tvGoLookHistoryView.setOnClickListener(null);
    tvGoLookHistoryView = null;
    rlTixianWechatView.setOnClickListener(null);
    rlTixianWechatView = null;
    rlTixianAlipayView.setOnClickListener(null);
    rlTixianAlipayView = null;
    tvGoTixianView.setOnClickListener(null);
    tvGoTixianView = null;
  }
}
