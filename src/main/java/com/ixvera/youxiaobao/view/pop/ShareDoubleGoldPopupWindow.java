/*
 * Shows a transparent-backed pop-up with three share buttons, each reporting a numeric tag to an
 * OnOclickCallback, and dims the host activity while shown. The tags are 1, 2 and 3 for tv_wechat,
 * tv_wechat_circle and tv_share_qq. A button click does not dismiss the window.
 */
package com.ixvera.youxiaobao.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.youxiaobao.R;

public class ShareDoubleGoldPopupWindow extends PopupWindow {
    private Activity mContext;
    private View view;
    /**
     * Optional. Each button checks it for null, so taps before setmOnWornCallback are ignored.
     */
    private OnOclickCallback mOnWornCallback;

    public interface OnOclickCallback {
        void share(int tag);
    }

    public ShareDoubleGoldPopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        init();

    }

    private void init() {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflate.inflate(R.layout.item_popu_share, null);
        ButterKnife.bind(this, view);
        TextView mTvWechat = view.findViewById(R.id.tv_wechat);
        TextView mTvWechatCircle = view.findViewById(R.id.tv_wechat_circle);
        TextView mTvQq = view.findViewById(R.id.tv_share_qq);

        // 设置view
        this.setContentView(view);
        // With clipping turned off, the window may extend past the screen edges instead of being
        // pushed inside them.
        this.setClippingEnabled(false);
        //false只有按返回键，才会消失
        this.setOutsideTouchable(true);

        // 设置Window大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        mTvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    // Tag 1 is sent for tv_wechat. The other two buttons differ only in their
                    // tags, 2 and 3.
                    mOnWornCallback.share(1);
                }
            }
        });
        mTvWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.share(2);
                }
            }
        });

        mTvQq.setOnClickListener(new View.OnClickListener() {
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

    /**
     * 显示popupWindow 设置半透明
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //设置背景半透明
        if (mContext != null) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            // An alpha of 0.7 dims the host window, and dismiss resets it to 1.
            lp.alpha = 0.7f;
            mContext.getWindow().setAttributes(lp);

        }
    }


    /**
     * 消除popupWindow 设置透明
     */
    @Override
    public void dismiss() {
        // Every dismissal, including an outside touch, comes through here, so the host window
        // always returns to full opacity.
        super.dismiss();
        if (mContext != null) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 1f;
            mContext.getWindow().setAttributes(lp);
        }
    }
}
