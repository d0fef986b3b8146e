/*
 * Connects the fragment's four view fields to views in its layout and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type; unbind nulls
 * those fields and drops the target so the views can be released.
 */
package com.ixvera.youxiaobao.view.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeArticleFragment_ViewBinding implements Unbinder {
  private HomeArticleFragment target;

  public HomeArticleFragment_ViewBinding(HomeArticleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, and names the
    // quoted field in the message.
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.rlvHome = Utils.findRequiredViewAsType(source, R.id.rlv_home, "field 'rlvHome'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeArticleFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlHome = null;
    target.rlvHome = null;
    target.loading = null;
    target.rlLayoutDate = null;
  }
}
