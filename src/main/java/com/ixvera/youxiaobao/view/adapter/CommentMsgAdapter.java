/*
 * Binds comment-message rows with avatar, name, time, message and content text. The reply view is
 * registered for child clicks. When getIs_list equals "1", the row also fills a four-column grid
 * of circular avatars from getAvatar_list, using an inline adapter built on each bind.
 */
package com.ixvera.youxiaobao.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MsgCommentBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentMsgAdapter extends BaseQuickAdapter<MsgCommentBean, BaseViewHolder> {

    public CommentMsgAdapter() {
        super(R.layout.item_msg_comment);
        addChildClickViewIds(R.id.tv_reply);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MsgCommentBean bean) {
        GlideUtils.loadImage(getContext(), bean.getAvatar(), holder.getView(R.id.iv_user_avatar));
        holder.setText(R.id.tv_user_name, bean.getNickname());
        holder.setText(R.id.tv_time, bean.getCreatetime());
        holder.setText(R.id.tv_user_content, bean.getMessage());
        holder.setText(R.id.tv_content, bean.getContent());

        // This is a string comparison, so getIs_list must be non-null. Only the exact value "1"
        // triggers the grid setup; any other value skips it entirely.
        if (bean.getIs_list()
                .equals("1")) {
            RecyclerView rlvImage = holder.getView(R.id.rlv_image);
            // Each list element is an image address, and it is loaded as a circle into the small
            // avatar layout.
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_like_avatra) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, String s) {
                    GlideUtils.loadCircleImage(getContext(), s, holder.getView(R.id.iv_sub_image));
                }
            };
            rlvImage.setNestedScrollingEnabled(false);
            // Four avatars fit per grid row, so ten avatars fill three rows.
            rlvImage.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rlvImage.setAdapter(adapter);
            adapter.setNewInstance(bean.getAvatar_list());
        }

    }
}
