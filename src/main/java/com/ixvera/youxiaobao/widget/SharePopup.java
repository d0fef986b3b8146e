/*
 * Builds a full-screen, transparent share popup over an Activity. init inflates the share layout,
 * sizes the window and wires three text views whose clicks report codes 1, 2 and 3 to the callback
 * set through setmOnWornCallback. Clicks do nothing while no callback is set, and the click
 * handlers do not dismiss the popup themselves.
 */
package com.ixvera.youxiaobao.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.utils.ScreenUtils;

public class SharePopup extends PopupWindow {

    private View view;

    private Activity mContext;

    /**
     * path receives 1, 2 or 3 depending on which of the three text views was tapped.
     */
    public interface OnOclickCallback {
        void share(int path);
    }

    private OnOclickCallback mOnWornCallback;

    public SharePopup(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        final LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the root's own layout params are not applied; the window's
        // width and height below size it instead.
        view = inflater.inflate(R.layout.item_popu_share, null);
        ButterKnife.bind(this, view);

        TextView tv_wechat = view.findViewById(R.id.tv_wechat);
        TextView tv_wechat_circle = view.findViewById(R.id.tv_wechat_circle);
        TextView tv_qq = view.findViewById(R.id.tv_share_qq);

        this.setContentView(view);
        // With clipping off the window may extend past the screen bounds, which the height of
        // screen plus status bar plus navigation bar needs in order to cover the system bars as
        // well.
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext)
                + ScreenUtils.getNavigationBarHeight(mContext));
        this.setFocusable(true); // 设置PopupWindow可获得焦点
        this.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置背景透明

        // Returning true consumes every touch that reaches the root view, so taps on the backdrop
        // are absorbed and neither reach views behind the popup nor trigger anything here.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int height = v.findViewById(R.id.llyt_pop).getTop();
                int bottom = v.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                event.getAction();
                return true;
            }
        });

        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.share(1);
                }
            }
        });

        tv_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.share(2);
                }
            }
        });

        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.share(3);
                }
            }
        });

    }

    public void setmOnWornCallback(OnOclickCallback mOnWornCallback) {
        this.mOnWornCallback = mOnWornCallback;
    }
}
