/*
 * Lists channels with a title and an add icon. Tapping the icon reports the bean and its current
 * adapter position to the listener set through setOnAddItemClickListener. The listener has to be
 * set before the rows can be tapped.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeAddChannelAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> implements LoadMoreModule {
    OnAddItemClickListener onAddItemClickListener;

    public HomeAddChannelAdapter() {
        super(R.layout.item_add_channel);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTabBean bean) {
        holder.setText(R.id.tv_channel, bean.getTitle());
        ImageView ivAdd = holder.getView(R.id.iv_add);

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than bind time, so it reflects later
                // insertions and removals. RecyclerView returns NO_POSITION (-1) while the row is
                // being removed.
                onAddItemClickListener.addChannel(bean, holder.getAdapterPosition());
            }
        });
    }

    public void setOnAddItemClickListener(OnAddItemClickListener onAddItemClickListener) {
        this.onAddItemClickListener = onAddItemClickListener;
    }

    /**
     * Receives the tapped channel together with its live position in this adapter.
     */
    public interface OnAddItemClickListener {
        void addChannel(HomeTabBean bean, int position);
    }
}
