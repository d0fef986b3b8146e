/*
 * Looks up the channel view and two header controls under a root view, stores the channel view in
 * the activity, and routes both header clicks through debounced listeners to onViewClick. unbind
 * clears the field and the listeners and may run only once; a second call throws.
 */
package com.ixvera.youxiaobao.view.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cheng.channel.ChannelView;
import com.ixvera.youxiaobao.R;

/**
 * Binds ChannelActivity's channel view and routes the back and save clicks to onViewClick.
 */
public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  private View ivHeaderLeftView;

  private View tvHeaderRightView;

  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // Roots the lookups at the decor view so the whole window is searched; setContentView must
    // already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    target.viewChannel = Utils.findRequiredViewAsType(source, R.id.view_channel, "field 'viewChannel'", ChannelView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onViewClick'");
    ivHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onViewClick'");
    tvHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewChannel = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
    tvHeaderRightView.setOnClickListener(null);
    tvHeaderRightView = null;
  }
}
