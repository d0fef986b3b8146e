/*
 * Binds top-level article comments into rows with avatar, name, content, an area/time line, and a
 * like count whose icon shows the liked state. Each row also holds a nested list of replies. When
 * there are more than two replies, a footer text switches that list between the first two and all
 * of them. Tapping the content or a reply goes to the listener set through
 * setOnChildCommentItemClickListener. Taps on the like and reply views go through the library's
 * child click mechanism. The click handlers call that listener directly, so it has to be set
 * before the user can tap a row.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Receives taps on parent comments and on replies; it is assigned only through
     * setOnChildCommentItemClickListener.
     */
    OnChildCommentItemClickListener onChildCommentItemClickListener;

    public ArticleCommentAdapter() {
        super(R.layout.item_article_comment);
        // Registers the like and reply views so taps on them are delivered to the adapter's child
        // click listener instead of being handled in convert.
        addChildClickViewIds(R.id.tv_comment_like, R.id.tv_comment_reply);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean bean) {
        GlideUtils.loadImage(getContext(), bean.getAvatar(), holder.getView(R.id.iv_comment_avatar));
        holder.setText(R.id.tv_comment_name, bean.getNickname());
        holder.setText(R.id.tv_comment_content, bean.getContent());
        // An empty area string is replaced by the fixed label "保密". The call needs getArea_info to
        // be non-null.
        String area = bean.getArea_info()
                .isEmpty() ? "保密" : bean.getArea_info();
        // For example, area "A" and createtime "T" give the text "A · T · ".
        holder.setText(R.id.tv_comment_location, String.format("%s · %s · ", area, bean.getCreatetime()));
        TextView tvLike = holder.getView(R.id.tv_comment_like);
        tvLike.setText(String.valueOf(bean.getLikes()));
        TextView tvComment = holder.getView(R.id.tv_comment_content);

        // Both branches set the icon, so a recycled row never keeps the previous item's liked
        // state.
        if (bean.isIs_like()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_like_check),
                    null,
                    null,
                    null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_article_detail_like), null, null, null);
        }
        // The listener is rebound on every bind, so the bean it captures always belongs to the row
        // currently shown.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChildCommentItemClickListener.replyParentComment(bean);
            }
        });

        RecyclerView rlvSubComment = holder.getView(R.id.rlv_sub_comment);
        // A null or empty reply list hides the nested list and returns early, which skips all the
        // sub-adapter setup below.
        if (bean.getChild_list() == null || bean.getChild_list().size() == 0) {
            rlvSubComment.setVisibility(View.GONE);
            return;
        }
        boolean[] isClickOnce = {false};

        rlvSubComment.setVisibility(View.VISIBLE);
        // A new sub-adapter is created on each bind, so footers and data from a recycled row never
        // carry over.
        ArticleSubCommentAdapter adapter = new ArticleSubCommentAdapter();
        rlvSubComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvSubComment.setNestedScrollingEnabled(false);
        rlvSubComment.setAdapter(adapter);
        // With more than two replies, only the first two are shown, plus a footer with the hidden
        // count. For example, 5 replies show two rows and the footer "查看剩余3条回复>".
        if (bean.getChild_list()
                .size() > 2) {
            TextView textView = new TextView(getContext());
            textView.setPadding(0, 0, 0, 30);
            textView.setText("查看剩余" + (bean.getChild_list()
                    .size() - 2) + "条回复>");
            textView.setTextSize(14);
            textView.setTextColor(getContext().getColor(R.color.color_blue_48E));
            adapter.addFooterView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The footer's own text holds the expanded or collapsed state. "收起^" means the
                    // full list is showing, so this tap collapses it back to the first two.
                    if (textView.getText()
                            .toString()
                            .equals("收起^")) {
                        List<CommentBean> commentBeanList = new ArrayList<>();
                        for (int i = 0; i < 2; i++) {
                            commentBeanList.add(bean.getChild_list()
                                    .get(i));
                        }
                        adapter.setNewInstance(commentBeanList);
                        textView.setText("查看剩余" + (bean.getChild_list()
                                .size() - 2) + "条回复>");
                    } else {
                        // Copies every reply into a new list, so the sub-adapter holds its own
                        // list instance rather than the bean's.
                        List<CommentBean> commentBeanList = new ArrayList<>();
                        for (int i = 0; i < bean.getChild_list()
                                .size(); i++) {
                            commentBeanList.add(bean.getChild_list()
                                    .get(i));
                        }
                        isClickOnce[0] = true;
                        adapter.setNewInstance(commentBeanList);
                        textView.setText("收起^");
                    }

                }
            });
            List<CommentBean> commentBeanList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                commentBeanList.add(bean.getChild_list()
                        .get(i));
            }
            adapter.setNewInstance(commentBeanList);
        } else {
            // With two or fewer replies, the bean's list is passed straight in and no footer is
            // added.
            adapter.setNewInstance(bean.getChild_list());
        }

        // The position indexes the bean's reply list directly. This works because the displayed
        // rows are always the first two replies or all of them, in the same order.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onChildCommentItemClickListener.answerTheComment(bean, bean.getChild_list()
                        .get(position));
            }
        });


    }

    public void setOnChildCommentItemClickListener(OnChildCommentItemClickListener onChildCommentItemClickListener) {
        this.onChildCommentItemClickListener = onChildCommentItemClickListener;
    }

    /**
     * replyParentComment receives the tapped top-level comment; answerTheComment receives the
     * parent together with the tapped reply.
     */
    public interface OnChildCommentItemClickListener {
        void replyParentComment(CommentBean bean);

        void answerTheComment(CommentBean parentBean, CommentBean bean);
    }
}
