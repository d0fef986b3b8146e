/*
 * Popup window that shows a view supplied by the caller inside a frame from the pop_ads2 layout.
 * Binding happens in the constructor, so setContentView can be called once the constructor
 * returns.
 */
package com.ixvera.youxiaobao.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.youxiaobao.R;

import razerdp.basepopup.BasePopupWindow;

public class AdsPop extends BasePopupWindow {
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    public AdsPop(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_ads2);
    }

    public void setContentView(View view) {
        // Clears the frame first, so each call replaces the view shown.
        flContent.removeAllViews();
        flContent.addView(view);
    }
}
