/*
 * Connects a CommentReplyPop to the views of its inflated layout and later disconnects it. The
 * constructor finds each required view by id under source, casts it and stores it in a target
 * field. It also wires four clickable views to the target's onViewClick. unbind reverses all of
 * that and can succeed only once, because the target reference is the only thing marking the
 * binding as live.
 */
package com.ixvera.youxiaobao.view.pop;

import android.view.View;
import android.widget.EditText;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentReplyPop_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it before anything else, so this field alone tells whether
   * the bindings are still live.
   */
  private CommentReplyPop target;

  /**
   * The four clickable views are kept here because unbind must remove their listeners. Only the
   * reply box also has a field on the target.
   */
  private View clickableEtReply;

  private View clickableIvClose;

  private View clickableTvSend;

  private View clickableRlContent;

  public CommentReplyPop_ViewBinding(final CommentReplyPop target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the view has another type. A layout edit that drops or retypes a view therefore
    // fails here, not later.
    target.rltParent = Utils.findRequiredViewAsType(source, R.id.rlt_parent, "field 'rltParent'", RelativeLayout.class);
    target.smlComment = Utils.findRequiredViewAsType(source, R.id.sml_comment, "field 'smlComment'", SmartRefreshLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_reply_title, "field 'tvReplyTitle'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    View view;
    // The reply box is both a target field and a click source. It is found untyped, cast
    // separately, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_reply, "field 'etReply' and method 'onViewClick'");
    target.etReply = Utils.castView(view, R.id.et_reply, "field 'etReply'", EditText.class);
    clickableEtReply = view;
    // DebouncingOnClickListener shares one enabled flag across its instances. A second click in
    // the same frame, on any of these views, is dropped before reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlvReply = Utils.findRequiredViewAsType(source, R.id.rlv_reply, "field 'rlvReply'", RecyclerView.class);
    target.llntBottom = Utils.findRequiredViewAsType(source, R.id.llnt_bottom, "field 'llntBottom'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    // The close, send and content views are click sources only, so nothing is stored on the target
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    clickableIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClick'");
    clickableTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClick'");
    clickableRlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared first, so a second unbind throws instead of
    // touching the views again.
    CommentReplyPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltParent = null;
    target.smlComment = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserContent = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvReplyTitle = null;
    target.tvLikeNumber = null;
    target.ivContent = null;
    target.etReply = null;
    target.rlvReply = null;
    target.llntBottom = null;
    target.loadingView = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    clickableEtReply.setOnClickListener(null);
    clickableEtReply = null;
    clickableIvClose.setOnClickListener(null);
    clickableIvClose = null;
    clickableTvSend.setOnClickListener(null);
    clickableTvSend = null;
    clickableRlContent.setOnClickListener(null);
    clickableRlContent = null;
  }
}
