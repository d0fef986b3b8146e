/*
 * Binds child replies shown under a comment: avatar, content, a location and time line, and a name
 * line built with SpanUtils. The name line is "nickname：" for a direct comment, or "nickname 回复
 * target:" for a reply to another user. isShowMore tells callers which positions fall at or past
 * the third reply.
 */
package com.ixvera.youxiaobao.view.adapter;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.SpanUtils;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MsgReplySubAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public MsgReplySubAdapter() {
        super(R.layout.item_msg_reply_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        GlideUtils.loadImage(getContext(), item.getAvatar(), helper.getView(R.id.iv_comment_avatar));
        helper.setText(R.id.tv_comment_content, item.getContent());
        String area;
        if (item.getArea_info() == null || item.getArea_info().equals(""))
            area = "保密";
        else
            area = item.getArea_info();
        helper.setText(R.id.tv_comment_location, String.format("%s · %s · ", area,
                item.getCreatetime()));
        // An is_second of 0 marks a direct comment, and any other value takes the reply branch.
        if (item.getIs_second() == 0) {
            // 非回复评论
            SpanUtils.with(helper.getView(R.id.tv_comment_name))
                    .append(String.format("%s：", item.getNickname()))
                    .create();
        } else {
            // 回复评论
            SpanUtils.with(helper.getView(R.id.tv_comment_name))
                    .append(item.getNickname()).append(" 回复 ").setForegroundColor(UIUtils.getColor(R.color.color_333))
                    .append(item.getTo_user_nickname() + ":")
                    .create();
        }
    }

    /**
     * Returns true only when there are at least three replies and the position is 2 or more. With
     * 4 replies, positions 2 and 3 return true; with 2 replies, no position does.
     */
    public boolean isShowMore(int position) {
        return getData().size() >= 3 && position >= 2;
    }
}
