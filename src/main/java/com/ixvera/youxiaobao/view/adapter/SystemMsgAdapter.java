/*
 * Binds each system message to a row showing its title, synopsis and creation time, plus a status
 * marker that is shown only while the message is unread.
 */
package com.ixvera.youxiaobao.view.adapter;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MsgSystemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SystemMsgAdapter extends BaseQuickAdapter<MsgSystemBean, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(R.layout.item_msg_system);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MsgSystemBean msgSystemBean) {
        baseViewHolder.setText(R.id.tv_msg_title,msgSystemBean.getTitle());
        baseViewHolder.setText(R.id.tv_msg_content,msgSystemBean.getSynopsis());
        baseViewHolder.setText(R.id.tv_msg_time,msgSystemBean.getCreatetime());
        // An is_read value of 1 hides the marker; any other value, including 0, shows it. Both
        // branches set visibility because a recycled row may still carry the previous message's
        // state.
        if (msgSystemBean.getIs_read()==1){
            baseViewHolder.setVisible(R.id.tv_read_status,false);
        }else {
            baseViewHolder.setVisible(R.id.tv_read_status,true);
        }
    }
}
