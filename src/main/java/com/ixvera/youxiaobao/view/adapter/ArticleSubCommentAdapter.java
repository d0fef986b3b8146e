/*
 * Renders each reply as a single styled line through SpanUtils and reports whether a position
 * falls beyond the first two rows.
 */
package com.ixvera.youxiaobao.view.adapter;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.utils.SpanUtils;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ArticleSubCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public ArticleSubCommentAdapter() {
        super(R.layout.item_article_sub_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean s) {
        // An is_second value of 0 renders "name：content". Any other value renders "name 回复
        // target：content", naming the user being replied to through getTo_user_nickname.
        if (s.getIs_second() == 0) {
            SpanUtils.with(holder.getView(R.id.tv_comment_content))
                    .append(String.format("%s：", s.getNickname()))
                    .append(s.getContent())
                    .setForegroundColor(UIUtils.getColor(R.color.color_333))
                    .create();
        } else {
            SpanUtils.with(holder.getView(R.id.tv_comment_content))
                    .append(s.getNickname())
                    .append(" 回复 ")
                    .setForegroundColor(UIUtils.getColor(R.color.color_333))
                    .append(s.getTo_user_nickname() + "：")
                    .append(s.getContent())
                    .setForegroundColor(UIUtils.getColor(R.color.color_333))
                    .create();
        }
    }

    /**
     * Returns true only when the list holds at least three items and the position is index 2 or
     * later. For example, size 5 at position 2 gives true, while size 2 at position 2 gives false.
     */
    public boolean isShowMore(int position) {
        if (getData().size() >= 3 && position >= 2) {
            return true;
        }
        return false;
    }
}
