/*
 * Lists channels with a delete icon that is visible only in edit mode. Taps on that icon report
 * the bean and its live position to the listener set through setOnDelItemClickListener. The edit
 * flag is read only during binding.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeChannelAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> implements LoadMoreModule {
    OnDelItemClickListener onDelItemClickListener;
    /**
     * The edit-mode flag that convert reads. After setmIsEdit, visible rows change only once the
     * adapter rebinds them, for example after notifyDataSetChanged.
     */
    boolean mIsEdit;

    public HomeChannelAdapter() {
        super(R.layout.item_channel);
    }

    public void setmIsEdit(boolean mIsEdit) {
        this.mIsEdit = mIsEdit;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTabBean bean) {
        holder.setText(R.id.tv_channel, bean.getTitle());
        ImageView ivDel = holder.getView(R.id.iv_del);
        // Both branches set the visibility, so a recycled row matches the current mode.
        if (mIsEdit) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so it stays correct after earlier
                // deletions shift the rows.
                onDelItemClickListener.delChannel(bean, holder.getAdapterPosition());
            }
        });
    }

    public void setOnDelItemClickListener(OnDelItemClickListener onDelItemClickListener) {
        this.onDelItemClickListener = onDelItemClickListener;
    }

    /**
     * Receives the channel chosen for removal together with its current position in this adapter.
     */
    public interface OnDelItemClickListener {
        void delChannel(HomeTabBean bean, int position);
    }
}
