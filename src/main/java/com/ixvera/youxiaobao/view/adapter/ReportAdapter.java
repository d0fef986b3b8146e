/*
 * Lists plain strings as report options, each row with a checkbox and its text, and one stored
 * position decides which single row shows as ticked.
 */
package com.ixvera.youxiaobao.view.adapter;

import android.widget.CheckBox;

import com.ixvera.youxiaobao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReportAdapter() {
        super(R.layout.item_report);
    }

    /**
     * Position of the ticked row; it starts at 0, so the first row shows as checked until
     * setCheckPos is called.
     */
    private int mCheckPos;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox checkReport = helper.getView(R.id.cb_report);
        checkReport.setChecked(mCheckPos == helper.getAdapterPosition());
        helper.setText(R.id.tv_report_content, item);
    }

    public void setCheckPos(int pos) {
        mCheckPos = pos;
        // Rebinds every row, so the previously ticked row clears and the new one ticks.
        notifyDataSetChanged();
    }
}
