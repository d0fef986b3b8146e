/*
 * Connects WalletActivity's annotated fields to views in the activity layout using ButterKnife's
 * helpers. Each required view is looked up in the source hierarchy and cast to the field's type.
 * The three filter tab rows and the withdraw button also get click handlers that all call
 * target.onViewClicked, which switches on the view id. Those four clickable views are remembered
 * here so unbind can remove their listeners after nulling the activity's fields, and unbind may be
 * called only once.
 */
package com.ixvera.youxiaobao.view.activity.mine;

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
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it first and uses that to reject a
   * second call.
   */
  private WalletActivity target;
  /**
   * Kept apart from the activity's fields so the listeners can still be detached after those
   * fields are cleared.
   */
  private View viewAll;
  private View viewIncome;
  private View viewExpenditure;
  private View viewGoTixian;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks up views under the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception whose message includes the
    // quoted field description, so the layout and the field types must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvJibi = Utils.findRequiredViewAsType(source, R.id.tv_jibi, "field 'tvJibi'", TextView.class);
    target.tvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    View view;
    // A view that is both a field and a click source is found once, then cast and stored, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    viewAll = view;
    // Debouncing drops repeat clicks until the main thread has processed the first one, so a fast
    // double tap on a tab sends one list request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.ivIncome = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'ivIncome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    viewIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    target.ivExpenditure = Utils.findRequiredViewAsType(source, R.id.iv_expenditure, "field 'ivExpenditure'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_expenditure, "field 'llExpenditure' and method 'onViewClicked'");
    target.llExpenditure = Utils.castView(view, R.id.ll_expenditure, "field 'llExpenditure'", LinearLayout.class);
    viewExpenditure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the refresh layout and the empty-state views are bound without click handlers; the
    // activity drives them from its presenter callbacks.
    target.idRecvcler = Utils.findRequiredViewAsType(source, R.id.id_recvcler, "field 'idRecvcler'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_tixian, "field 'tvGoTixian' and method 'onViewClicked'");
    target.tvGoTixian = Utils.castView(view, R.id.tv_go_tixian, "field 'tvGoTixian'", TextView.class);
    viewGoTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyRetryView = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyRetryView'", ImageView.class);
    target.statusHintContent = Utils.findRequiredViewAsType(source, R.id.status_hint_content, "field 'statusHintContent'", TextView.class);
    target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Calling unbind twice fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvJibi = null;
    target.tvMoneyValue = null;
    target.tvAll = null;
    target.ivAll = null;
    target.llAll = null;
    target.tvIncome = null;
    target.ivIncome = null;
    target.llIncome = null;
    target.tvExpenditure = null;
    target.ivExpenditure = null;
    target.llExpenditure = null;
    target.idRecvcler = null;
    target.srfLayout = null;
    target.tvGoTixian = null;
    target.emptyRetryView = null;
    target.statusHintContent = null;
    target.rlLayoutDate = null;
    target.loadingView = null;

    // Removing the listeners stops the views from holding listeners that reference the activity
    // after unbinding.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewIncome.setOnClickListener(null);
    viewIncome = null;
    viewExpenditure.setOnClickListener(null);
    viewExpenditure = null;
    viewGoTixian.setOnClickListener(null);
    viewGoTixian = null;
  }
}
