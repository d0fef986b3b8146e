/*
 * Shows a pop-up listing ways to earn drips from one TreeDripTaskBean: reading articles, watching
 * a video ad and opening a timed box, plus an exchange button. init fills the labels from the bean
 * and starts the box countdown. It wires each button to dismiss the window and then call one
 * method of OnRightClickListener. The handlers call that listener directly, so it has to be set
 * before the user can tap. The host window is dimmed only through showAtLocation, and dismiss
 * undoes the dim.
 */
package com.ixvera.youxiaobao.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvera.youxiaobao.MainActivity;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.TreeDripTaskBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.utils.StringUtils;

public class ExchangeDripTypePopupWindow extends PopupWindow {
    /**
     * Held as an Activity so the window dim can be changed through getWindow().
     */
    private Activity mContext;
    private CountDownTimer boxTimer;
    private TreeDripTaskBean mTreeDripTaskBean;

    public ExchangeDripTypePopupWindow(MainActivity mContext, TreeDripTaskBean treeDripTaskBean) {
        super(mContext);
        this.mContext = mContext;
        this.mTreeDripTaskBean = treeDripTaskBean;
        init();

    }

    /**
     * Set through setOnRightClickListener. Each action button calls one of its methods after
     * dismissing.
     */
    OnRightClickListener onRightClickListener;

    private void init() {
        // Type 1 marks a task as available. The labels and click checks below compare against it.
        final int articleType = mTreeDripTaskBean.getArticle_task().getType();
        final int advertisementType = mTreeDripTaskBean.getAdvertising_task().getType();
        // This is a one-element array so the anonymous timer and the box click listener can both
        // change the box state, which a captured local cannot do.
        final int[] boxType = {mTreeDripTaskBean.getBox_task().getType()};


        View view = View.inflate(mContext, R.layout.layout_get_water_type_dialog, null);

        LinearLayout llntVideoAd = view.findViewById(R.id.llt_video_ad);
        RelativeLayout rltParent = view.findViewById(R.id.rlt_parent);
        // When the tree ad switch equals ADCLOSE, the whole video task row is hidden, so its
        // button cannot be tapped.
        if (CommonConfig.ADSWITCHBEAN.getAd_tree() == CommonConfig.ADCLOSE) {
            llntVideoAd.setVisibility(View.GONE);
        }
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        TextView tvExchange = view.findViewById(R.id.tv_exchange);

        TextView tvArticleNumber = view.findViewById(R.id.tv_article_number);
        // The maximum drip value is turned into a string and passed through g2kg before display.
        tvArticleNumber.setText("每天最高可得" + StringUtils.g2kg(mTreeDripTaskBean.getArticle_task().getRead_acticle_max_drip() + ""));
        final TextView tvRead = view.findViewById(R.id.tv_read);
        // Type 1 shows the action label, and any other value shows the completed label.
        tvRead.setText(articleType == 1 ? "去浏览" : "已完成");

        TextView tvAdversingNumber = view.findViewById(R.id.tv_adversing_number);
        tvAdversingNumber.setText("奖励" + StringUtils.g2kg(mTreeDripTaskBean.getAdvertising_task().getAdvertising_max_drip() + "") + ",每天" + mTreeDripTaskBean.getAdvertising_task().getAdvertising_max_frequency() + "次");
        final TextView tvVideo = view.findViewById(R.id.tv_video);
        tvVideo.setText(advertisementType == 1 ? "去观看" : "已完成");

        final TextView tvBoxTime = view.findViewById(R.id.tv_box_time);
        final TextView tvBox = view.findViewById(R.id.tv_open_box);
        tvBox.setText(boxType[0] == 1 ? "打开宝箱" : "冷却中");
        // The length is the box's coding time in seconds times 1000, ticking once per second; for
        // example, 300 gives a five-minute countdown. The countdown starts even when the box state
        // is already 1.
        boxTimer = new CountDownTimer(mTreeDripTaskBean.getBox_task().getCoding_time() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms shows as 4. Hours, minutes and seconds
                // are zero-padded, 300 s becoming "00:05:00".
                long second = millisUntilFinished / 1000;
                tvBoxTime.setText(String.format("倒计时%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60));

            }

            @Override
            public void onFinish() {
                tvBox.setText("打开宝箱");
                tvBoxTime.setText("可打开宝箱");
                // Writing into the shared array is what lets the box click handler see that the
                // box can now be opened.
                boxType[0] = 1;

            }
        };
        boxTimer.start();

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the host window and cancels the timer before control
                // passes to the listener.
                dismiss();
                onRightClickListener.onExchange();
            }
        });


        // A tap on the outer layout closes the window as well.
        rltParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 0, the window stays open and a toast is shown instead of calling the
                // listener.
                if (articleType == 0) {
                    Toast.makeText(mContext, "任务已完成，无法获得水滴奖励", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                onRightClickListener.onRead();
            }
        });

        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertisementType == 0) {
                    Toast.makeText(mContext, "任务已完成，无法获得水滴奖励", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                onRightClickListener.onVideo();
            }
        });

        tvBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the box is cooling down its state is 0, so a tap only shows a toast.
                if (boxType[0] == 0) {
                    Toast.makeText(mContext, "冷却中", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                onRightClickListener.onOpenBox();

            }
        });




        setContentView(view);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口消失
        this.setOutsideTouchable(true);

        // A background drawable is set because PopupWindow on older platforms needs one for
        // outside touches to dismiss it. The zero colour keeps it fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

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
            // An alpha of 0.7 dims the whole host window while the pop-up is shown. Other show
            // methods are not overridden and leave the window undimmed.
            lp.alpha = 0.7f;
            mContext.getWindow().setAttributes(lp);

        }
    }


    /**
     * 消除popupWindow 设置透明
     */
    @Override
    public void dismiss() {
        // Runs for every dismissal, including outside touches, so the dim is always undone and
        // the box countdown stops.
        super.dismiss();
        boxTimer.cancel();
        if (mContext != null) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 1f;
            mContext.getWindow().setAttributes(lp);
        }
    }
    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * Each method matches one button. onExchange is called for the exchange button without any
     * task-type check.
     */
    public interface OnRightClickListener {
        void onRead();

        void onVideo();

        void onExchange();

        void onOpenBox();
    }
}
