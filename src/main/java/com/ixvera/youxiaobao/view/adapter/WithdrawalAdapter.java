/*
 * Shows withdrawal options as selectable tiles, each giving the amount in yuan and its gold cost,
 * with the item's own checked flag driving the highlighted border and tick icon. Taps on the tile
 * container are registered as child clicks, so the host screen changes the selection and then
 * rebinds.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.WalletTixianBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalAdapter extends BaseQuickAdapter<WalletTixianBean.WithdrawListBean, BaseViewHolder> {

    public WithdrawalAdapter() {
        super(R.layout.item_rechartge_recv);
        addChildClickViewIds(R.id.rl_checked);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTixianBean.WithdrawListBean item) {
        int position = helper.getLayoutPosition();
        RelativeLayout mRlChecked = helper.getView(R.id.rl_checked);
        ImageView mIvChecked = helper.getView(R.id.iv_checked);
        helper.setText(R.id.tv_value, item.getPrice() + "元")
                .setText(R.id.tv_value01, "消耗:" + item.getGold_number() + "金币");

        // Both branches set the background and the icon, so a recycled tile never keeps another
        // item's selection look.
        if (item.isChecked()) {
            mRlChecked.setBackgroundResource(R.drawable.bg_green_stroke);
            mIvChecked.setVisibility(View.VISIBLE);
        } else {
            mRlChecked.setBackgroundResource(R.drawable.shape_rectangle_50_corners_bfbf_stroke);
            mIvChecked.setVisibility(View.GONE);
        }
        // Only an is_new value of "1" shows the badge; the else branch uses setGone, so the badge
        // takes no space on other tiles.
        if (item.getIs_new().equals("1")){
            helper.setVisible(R.id.tv_sign,true);
        }else {
            helper.setGone(R.id.tv_sign,true);
        }

    }
}
