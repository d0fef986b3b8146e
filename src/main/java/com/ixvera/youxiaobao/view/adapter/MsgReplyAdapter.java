/*
 * Lists comments for the reply-message screen. Each row shows avatar, nickname, content, a
 * location and time line, and a like count whose icon reflects whether the comment is liked. Child
 * replies appear in a nested list driven by MsgReplySubAdapter. Implementing LoadMoreModule turns
 * on the library's load-more paging for this adapter.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MsgReplyAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

    public MsgReplyAdapter() {
        super(R.layout.item_msg_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        GlideUtils.loadImage(getContext(), item.getAvatar(), helper.getView(R.id.iv_comment_avatar));
        helper.setText(R.id.tv_comment_name, item.getNickname());
        helper.setText(R.id.tv_comment_content, item.getContent());
        String area;
        // A null or empty area shows "保密". The line then reads "保密 · <createtime> · ", and the
        // format always ends with a trailing separator.
        if (item.getArea_info() == null || item.getArea_info().equals(""))
            area = "保密";
        else
            area = item.getArea_info();
        helper.setText(R.id.tv_comment_location, String.format("%s · %s · ", area,
                item.getCreatetime()));

        TextView tvCommentLike = helper.getView(R.id.tv_comment_like);
        tvCommentLike.setText(String.valueOf(item.getLikes()));
        // Both branches set the left drawable, so a recycled row always shows the icon for its own
        // comment.
        if (item.isIs_like()) {
            // 被点赞的评论
            Drawable drawable = UIUtils.getDrawable(R.mipmap.icon_article_detail_like_check);
            tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null, null, null);
        } else {
            tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(
                    UIUtils.getDrawable(R.mipmap.icon_article_detail_like), null, null, null);
        }

        RecyclerView rlvSubComment = helper.getView(R.id.rlv_sub_comment);
        // A null or empty child list hides the nested list. Otherwise each bind creates a new
        // MsgReplySubAdapter in a vertical LinearLayoutManager, with nested scrolling off so the
        // outer list keeps the scroll.
        if (item.getChild_list() == null || item.getChild_list().size() == 0) rlvSubComment.setVisibility(View.GONE);
        else {
            rlvSubComment.setVisibility(View.VISIBLE);
            MsgReplySubAdapter subAdapter = new MsgReplySubAdapter();
            rlvSubComment.setLayoutManager(new LinearLayoutManager(getContext()));
            rlvSubComment.setNestedScrollingEnabled(false);
            rlvSubComment.setAdapter(subAdapter);
            subAdapter.setNewInstance(item.getChild_list());
        }
    }
}
