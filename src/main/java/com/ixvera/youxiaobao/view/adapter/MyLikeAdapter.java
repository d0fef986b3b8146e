/*
 * Lists the user's likes using the shared mine-comment row layout. Type "1" is a liked article,
 * and any other type is a liked comment whose author and text fill the reply line. Delete taps are
 * registered as child clicks on iv_delete.
 */
package com.ixvera.youxiaobao.view.adapter;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MyLikeBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyLikeAdapter extends BaseQuickAdapter<MyLikeBean, BaseViewHolder> {
    public MyLikeAdapter() {
        super(R.layout.item_mine_comment_recv);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLikeBean s) {
        // type is compared as a string, so it must be non-null. The comment branch also needs the
        // article's comment to be non-null.
        if (s.getType().equals("1")){
            GlideUtils.loadImage(getContext(),s.getAvatar(),holder.getView(R.id.civ_user_avatar));
            holder.setText(R.id.tv_nick_name,s.getNickname())
                    .setText(R.id.tv_content,"点赞了这边文章")
                    .setText(R.id.tv_titme,s.getCreatetime())
                    .setText(R.id.tv_child_content,s.getArticle().getTitle());
            GlideUtils.loadImage(getContext(),s.getArticle().getImage(),holder.getView(R.id.iv_image));
            // The reply line and divider are hidden here and shown in the else branch, so recycled
            // rows match their type.
            holder.setGone(R.id.tv_reply,true);
            holder.setGone(R.id.view,true);

        }else {
            //点赞评论
            GlideUtils.loadImage(getContext(),s.getAvatar(),holder.getView(R.id.civ_user_avatar));
            holder.setText(R.id.tv_nick_name,s.getNickname())
                    .setText(R.id.tv_content,"点赞了TA的评论")
                    .setText(R.id.tv_titme,s.getCreatetime())
                    .setText(R.id.tv_child_content,s.getArticle().getTitle())
                    .setText(R.id.tv_reply,s.getArticle().getComment().getNickname()+"："+s.getArticle().getComment().getContent());
            GlideUtils.loadImage(getContext(),s.getArticle().getImage(),holder.getView(R.id.iv_image));
            holder.setVisible(R.id.tv_reply,true);
            holder.setVisible(R.id.view,true);
        }


    }
}
