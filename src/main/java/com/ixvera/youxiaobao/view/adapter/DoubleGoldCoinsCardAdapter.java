/*
 * Binds help-list entries into card rows showing avatar, nickname, time text, and a percentage
 * built from getSchedule. A null entry is skipped.
 */
package com.ixvera.youxiaobao.view.adapter;

import androidx.annotation.NonNull;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.HelpListBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DoubleGoldCoinsCardAdapter extends BaseQuickAdapter<HelpListBean, BaseViewHolder> {
    public DoubleGoldCoinsCardAdapter() {
        super(R.layout.item_double_card_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HelpListBean bean) {
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (null == bean) {
            return;
        }
        GlideUtils.loadImage(getContext(), bean.getAvatar(), holder.getView(R.id.civ_user_avatar));
        // A schedule of 15 is shown as "+15%".
        holder.setText(R.id.tv_mobile, bean.getNickname())
                .setText(R.id.tv_content, bean.getTime_text())
                .setText(R.id.tv_beishu, "+" + bean.getSchedule() + "%");

    }
}
