/*
 * Binds HomeFragment's view fields and routes clicks on the header bar and the channel icon to
 * onViewClick. The header bar is both a bound field and a click target, while the channel icon is
 * held only here so that unbind can detach its listener. unbind clears the target, its fields and
 * both listeners, and a second call throws.
 */
package com.ixvera.youxiaobao.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views that carry click listeners are kept so unbind can remove the listeners later.
   */
  private View cslHeaderBarView;

  private View ivHomeChannelView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.csl_header_bar, "field 'cslHeaderBar' and method 'onViewClick'");
    target.cslHeaderBar = Utils.castView(view, R.id.csl_header_bar, "field 'cslHeaderBar'", ConstraintLayout.class);
    cslHeaderBarView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", SlidingTabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    // The channel icon has no field in the fragment, so only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.iv_home_channel, "method 'onViewClick'");
    ivHomeChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cslHeaderBar = null;
    target.tvSearch = null;
    target.tabHome = null;
    target.vpHome = null;

    // Clearing the listeners stops these views from calling into the fragment after unbinding.
    cslHeaderBarView.setOnClickListener(null);
    cslHeaderBarView = null;
    ivHomeChannelView.setOnClickListener(null);
    ivHomeChannelView = null;
  }
}
