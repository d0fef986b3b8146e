/*
 * Binds DoubleShaidanBean entries into the shared double-card layout, showing avatar, nickname,
 * time text, and the zoom number followed by "倍".
 */
package com.ixvera.youxiaobao.view.adapter;

import androidx.annotation.NonNull;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.DoubleShaidanBean;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DoubleGoldCoinsCardAdapter01 extends BaseQuickAdapter<DoubleShaidanBean, BaseViewHolder> {
    public DoubleGoldCoinsCardAdapter01() {
        super(R.layout.item_double_card_list);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, DoubleShaidanBean bean) {
        // The avatar comes from getAvatar_info, not getAvatar. The layout ids are the same ones
        // the HelpListBean card uses.
        GlideUtils.loadImage(getContext(),bean.getAvatar_info(),holder.getView(R.id.civ_user_avatar));
        holder.setText(R.id.tv_mobile,bean.getNickname())
                .setText(R.id.tv_content,bean.getTime_text())
                .setText(R.id.tv_beishu,bean.getZoom_num()+"倍")
        ;
    }
}
