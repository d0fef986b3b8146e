/*
 * Wires CommentReplyFragment to its layout: the constructor looks up the reply box and the close
 * icon in source and forwards close-icon clicks to onViewClick. unbind undoes both and may run
 * only once.
 */
package com.ixvera.youxiaobao.view.fragment.msg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class CommentReplyFragment_ViewBinding implements Unbinder {
  private CommentReplyFragment target;

  /**
   * Kept so that unbind can detach the listener from the close icon.
   */
  private View view7f080123;

  public CommentReplyFragment_ViewBinding(final CommentReplyFragment target, View source) {
    this.target = target;

    View view;
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view7f080123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplyFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReply = null;

    view7f080123.setOnClickListener(null);
    view7f080123 = null;
  }
}
