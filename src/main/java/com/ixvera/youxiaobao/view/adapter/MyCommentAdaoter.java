/*
 * Lists the user's own comments, with the avatar, nickname, time and the commented article's title
 * and image. Type 1 rows are plain comments. Other rows are replies: the content is built from the
 * target comment's nickname in colored spans, and an extra reply line and divider are shown.
 * Delete taps arrive as child clicks on iv_delete.
 */
package com.ixvera.youxiaobao.view.adapter;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MineCommentBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.SpanUtils;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyCommentAdaoter extends BaseQuickAdapter<MineCommentBean, BaseViewHolder> {
    public MyCommentAdaoter() {
        super(R.layout.item_mine_comment_recv);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCommentBean s) {
        // A comment_type of 1 is a plain comment. Every other value takes the reply branch, which
        // needs to_comment_info to be non-null.
        if (s.getComment_type()==1){
            GlideUtils.loadImage(getContext(),s.getAvatar(),holder.getView(R.id.civ_user_avatar));
            holder.setText(R.id.tv_nick_name,s.getNickname())
                    .setText(R.id.tv_content,s.getContent())
                    .setText(R.id.tv_titme,s.getCreatetime())
                    .setText(R.id.tv_child_content,s.getArticleinfo().getTitle());
            GlideUtils.loadImage(getContext(),s.getArticleinfo().getImage(),holder.getView(R.id.iv_image));

            // The reply line and divider are hidden here and shown in the reply branch, so a
            // recycled row always matches its item's type.
            holder.setGone(R.id.tv_reply,true);
            holder.setGone(R.id.view,true);

        }else {
            //回复
            GlideUtils.loadImage(getContext(),s.getAvatar(),holder.getView(R.id.civ_user_avatar));
            holder.setText(R.id.tv_nick_name,s.getNickname())
                    .setText(R.id.tv_titme,s.getCreatetime())
                    .setText(R.id.tv_child_content,s.getArticleinfo().getTitle())
                    .setText(R.id.tv_reply,s.getTo_comment_info().getNickname()+"："+s.getTo_comment_info().getContent());
            // Builds tv_content from three appended segments, "回复", "nickname:" and the content,
            // each followed by its own color call.
            SpanUtils.with(holder.getView(R.id.tv_content))
                    .append("回复").setForegroundColor(UIUtils.getColor(R.color.color_333))
                    .append(String.format("%s:", s.getTo_comment_info().getNickname()))
                    .setForegroundColor(UIUtils.getColor(R.color.color_blue_48E))
                    .append(s.getContent()).setForegroundColor(UIUtils.getColor(R.color.color_333))
                    .create();
            SpanUtils.with(holder.getView(R.id.tv_reply))
                    .append(String.format("%s:", s.getTo_comment_info().getNickname()))
                    .append(s.getContent()).setForegroundColor(UIUtils.getColor(R.color.color_333))
                    .create();
            GlideUtils.loadImage(getContext(),s.getArticleinfo().getImage(),holder.getView(R.id.iv_image));
            holder.setVisible(R.id.tv_reply,true);
            holder.setVisible(R.id.view,true);
        }




    }
}
