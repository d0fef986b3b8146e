/*
 * Lists help-center entries by title, and registers taps on the title as child clicks so the host
 * can open the matching entry.
 */
package com.ixvera.youxiaobao.view.adapter;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MineHelpBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyHelpCenterAdapter extends BaseQuickAdapter<MineHelpBean.HelpListBean, BaseViewHolder> {

    public MyHelpCenterAdapter() {
        super(R.layout.item_help_center_recv);
        addChildClickViewIds(R.id.tv_help_value);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineHelpBean.HelpListBean s) {
         holder.setText(R.id.tv_help_value,s.getTitle());


    }








}
