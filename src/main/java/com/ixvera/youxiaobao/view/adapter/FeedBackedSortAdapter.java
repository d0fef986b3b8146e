/*
 * Shows complaint categories as tags with their names. The name view is registered for child
 * clicks. Each bean's checked flag picks orange text on one stroked background or grey text on
 * another.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.ComplainSorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FeedBackedSortAdapter extends BaseQuickAdapter<ComplainSorBean,BaseViewHolder> {
    public FeedBackedSortAdapter() {
        super(R.layout.item_feedbaced_sort);
        this.addChildClickViewIds(R.id.tv_complain_name);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ComplainSorBean s) {
        // Both branches set the color and the background, so a recycled row always reflects the
        // current flag. A change to isChecked only appears after the adapter rebinds the row.
        if (s.isChecked()){
            holder.setTextColor(R.id.tv_complain_name,Color.parseColor("#FF702C")).setBackgroundResource(R.id.tv_complain_name,R.drawable.shape_rectangle__corners_ff7_stroke);
        }else{
            holder.setTextColor(R.id.tv_complain_name,Color.parseColor("#999999")).setBackgroundResource(R.id.tv_complain_name,R.drawable.shape_rectangle_50_corners_999_stroke);
        }
        holder.setText(R.id.tv_complain_name,s.getAttr());

    }
}
