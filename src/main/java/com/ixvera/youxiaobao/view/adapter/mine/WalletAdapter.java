/*
 * Lists gold account changes with their description, time and a signed amount coloured by change
 * type.
 */
package com.ixvera.youxiaobao.view.adapter.mine;

import android.graphics.Color;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.GoldListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WalletAdapter extends BaseQuickAdapter<GoldListBean.UserAccountListBean, BaseViewHolder> {
    public WalletAdapter() {
        super(R.layout.item_wallet_recycler);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoldListBean.UserAccountListBean userAccountListBean) {
        // Only type "1" is shown as a red plus amount; every other type, not just "2", is shown as
        // a dark minus amount.
        if (userAccountListBean.getChange_type().equals("1")) {
            baseViewHolder.setTextColor(R.id.tv_money, Color.parseColor("#FF5353")).setText(R.id.tv_money, "+" + userAccountListBean.getChange_number());
        } else {
            baseViewHolder.setTextColor(R.id.tv_money, Color.parseColor("#333333")).setText(R.id.tv_money, "-" + userAccountListBean.getChange_number());
        }

        baseViewHolder.setText(R.id.tv_name, userAccountListBean.getChange_description());
        // Appending an empty string turns the time into text whatever its type, and a null becomes
        // "null".
        baseViewHolder.setText(R.id.tv_time, userAccountListBean.getCreatetime() + "");

    }
}
