/*
 * Binds AdsPop's flContent to the frame in source and lets unbind clear it once; a second unbind
 * throws IllegalStateException.
 */
package com.ixvera.youxiaobao.view.pop;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class AdsPop_ViewBinding implements Unbinder {
  private AdsPop target;

  public AdsPop_ViewBinding(AdsPop target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no fl_content or that view is not a FrameLayout.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdsPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
