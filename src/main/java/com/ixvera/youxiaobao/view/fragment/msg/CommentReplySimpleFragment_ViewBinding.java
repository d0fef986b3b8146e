/*
 * Connects CommentReplySimpleFragment to its layout. It fills etReply and routes clicks on the
 * root layout and on the send button to onViewClick, each through a DebouncingOnClickListener;
 * unbind clears the field and both listeners.
 */
package com.ixvera.youxiaobao.view.fragment.msg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class CommentReplySimpleFragment_ViewBinding implements Unbinder {
  private CommentReplySimpleFragment target;

  /**
   * Each clickable view is held here so that unbind can remove its listener.
   */
  private View view7f0800b0;

  private View view7f0803f0;

  public CommentReplySimpleFragment_ViewBinding(final CommentReplySimpleFragment target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails with an exception when source lacks the id or, for etReply, when the view is
    // not an EditText.
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.csl_root, "method 'onViewClick'");
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClick'");
    view7f0803f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplySimpleFragment target = this.target;
    // Clearing target first makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReply = null;

    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0803f0.setOnClickListener(null);
    view7f0803f0 = null;
  }
}
