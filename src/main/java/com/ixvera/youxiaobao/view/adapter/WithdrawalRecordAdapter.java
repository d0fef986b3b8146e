/*
 * Renders wallet change records for withdrawals: a label chosen from the change reason, the
 * creation time, and a signed amount coloured by change type.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.WithDralRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithDralRecordBean, BaseViewHolder> {

    public WithdrawalRecordAdapter() {
        super(R.layout.item_recorder_withdral_recv);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDralRecordBean item) {
        // Reason "2" gets the plain withdrawal label; every other reason gets the
        // failed-withdrawal refund label.
        helper.setText(R.id.tv_name, item.getChange_reason().equals("2") ? "提现" : "提现失败退还")
                .setText(R.id.tv_time, item.getCreatetime());
        TextView tvMoney = helper.getView(R.id.tv_money);
        // Type "1" shows a green plus amount and type "2" a red minus amount; any other type
        // leaves the money view's text and colour as they were.
        if (item.getChange_type().equals("1")) {
            tvMoney.setTextColor(Color.parseColor("#2ABC60"));
            tvMoney.setText("+" + item.getChange_number());
        } else if (item.getChange_type().equals("2")) {
            tvMoney.setTextColor(Color.parseColor("#FF5353"));
            tvMoney.setText("-" + item.getChange_number());
        }
    }
}
