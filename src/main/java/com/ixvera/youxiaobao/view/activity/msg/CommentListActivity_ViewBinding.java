/*
 * Connects CommentListActivity's refresh layout and RecyclerView fields to views found by id under
 * a root view, and nulls them on unbind. The one-argument constructor uses the window's decor view
 * as that root. findRequiredViewAsType throws if a view is missing or of another class. A second
 * unbind throws because target is already null.
 */
package com.ixvera.youxiaobao.view.activity.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SmartRefreshLayout.class);
    target.rlvMsg = Utils.findRequiredViewAsType(source, R.id.rlv_msg, "field 'rlvMsg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMsg = null;
    target.rlvMsg = null;
  }
}
