/*
 * Renders one row of three sign-in slots per entry. Each slot gets a background and icon chosen by
 * its sign flag, and its reward is shown with a plus sign. Taps on tv_notify are registered as
 * child clicks, so the host handles them through the adapter's child-click listener.
 */
package com.ixvera.youxiaobao.view.adapter;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.InviteListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InviteListAdapter extends BaseQuickAdapter<InviteListBean, BaseViewHolder> {

    public InviteListAdapter() {
        super(R.layout.item_invite_recv);
        addChildClickViewIds(R.id.tv_notify);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteListBean item) {
        // Slots are read by fixed index 0, 1 and 2, so user_sign_info must hold at least three
        // entries. An is_sign of 0 picks the f5 background with the qian icon, and 1 picks the
        // f4c9 background with the wallet icon. Any other value leaves the slot's views as they
        // already were.
        if (item.getUser_sign_info().get(0).getIs_sign()==0){
            holder.setBackgroundResource(R.id.lLayout_bg_one, R.drawable.me_money_sign_layout_f5).setImageResource(R.id.iv_one, R.mipmap.wallet_money_qian_icon);
        }else if (item.getUser_sign_info().get(0).getIs_sign()==1){
          holder.setBackgroundResource(R.id.lLayout_bg_one,R.drawable.me_money_sign_layout_f4c9).setImageResource(R.id.iv_one,R.mipmap.wallet_money_icon);
        }

        if (item.getUser_sign_info().get(1).getIs_sign()==0){
            holder.setBackgroundResource(R.id.lLayout_bg_two, R.drawable.me_money_sign_layout_f5).setImageResource(R.id.iv_two, R.mipmap.wallet_money_qian_icon);
        }else if (item.getUser_sign_info().get(1).getIs_sign()==1){
            holder.setBackgroundResource(R.id.lLayout_bg_two,R.drawable.me_money_sign_layout_f4c9).setImageResource(R.id.iv_two,R.mipmap.wallet_money_icon);
        }

        if (item.getUser_sign_info().get(2).getIs_sign()==0){
            holder.setBackgroundResource(R.id.lLayout_bg_three, R.drawable.me_money_sign_layout_f5).setImageResource(R.id.iv_three, R.mipmap.wallet_money_qian_icon);
        }else if (item.getUser_sign_info().get(2).getIs_sign()==1){
            holder.setBackgroundResource(R.id.lLayout_bg_three,R.drawable.me_money_sign_layout_f4c9).setImageResource(R.id.iv_three,R.mipmap.wallet_money_icon);

        }

        // The reward is prefixed by string concatenation, so a reward of 5 shows as "+5".
        holder.setText(R.id.tv_one,"+"+item.getUser_sign_info().get(0).getSign_reward())
                .setText(R.id.tv_two,"+"+item.getUser_sign_info().get(1).getSign_reward())
                .setText(R.id.tv_three,"+"+item.getUser_sign_info().get(2).getSign_reward());



    }
}
