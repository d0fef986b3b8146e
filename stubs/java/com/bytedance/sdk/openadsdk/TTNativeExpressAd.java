// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), a service not available here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A placeholder express ad: a grey box labelled with its slot's code id, with a close button.
 * render() builds it at the slot's size. Closing it dismisses an interstitial, otherwise runs the
 * dislike dialog or callback, or, with neither, takes the ad off the screen.
 */
public class TTNativeExpressAd {
    /** Tapping the ad opens a page in the browser; it is not a download ad (4). */
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context mContext;
    private final AdSlot mAdSlot;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<FilterWord> mFilterWords = new ArrayList<>();
    private ExpressAdInteractionListener mListener;
    private View mExpressView;
    private Dialog mInteractionDialog;
    private TTDislikeDialogAbstract mDislikeDialog;
    private Activity mDislikeActivity;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private boolean mDisliked;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mContext = context;
        mAdSlot = adSlot;
        mFilterWords.add(new FilterWord("不感兴趣"));
        mFilterWords.add(new FilterWord("看过了"));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        /** width and height in dp. */
        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public List<FilterWord> getFilterWords() {
        return mFilterWords;
    }

    /** Switching between several ads in one view; a placeholder is one ad, so there is nothing to switch. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /** This ad installs nothing, so its download stays idle. */
    public void setDownloadListener(TTAppDownloadListener listener) {
        listener.onIdle();
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
        mDislikeDialog = dislikeDialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeActivity = activity;
        mDislikeCallback = callback;
    }

    public void render() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int width = Math.round(mAdSlot.getExpressViewAcceptedWidth() * density);
        int height = Math.round(mAdSlot.getExpressViewAcceptedHeight() * density);
        int padding = Math.round(24 * density);

        FrameLayout view = new FrameLayout(mContext);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(mContext);
        label.setText("广告 · " + mAdSlot.getCodeId());
        label.setGravity(Gravity.CENTER);
        label.setPadding(padding, padding, padding, padding);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(mContext);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setPadding(padding / 3, 0, padding / 3, 0);
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        view.setOnClickListener(v -> mListener.onAdClicked(v, getInteractionType()));
        close.setOnClickListener(v -> close());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                mListener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        mExpressView = view;

        // The reported size is the one asked for, with the height measured when the slot left it open.
        int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float heightDp = height > 0 ? mAdSlot.getExpressViewAcceptedHeight() : view.getMeasuredHeight() / density;
        mHandler.post(() -> mListener.onRenderSuccess(view, mAdSlot.getExpressViewAcceptedWidth(), heightDp));
    }

    /** Shows the rendered ad as an interstitial over the activity. */
    public void showInteractionExpressAd(Activity activity) {
        mInteractionDialog = new Dialog(activity);
        mInteractionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mInteractionDialog.setContentView(mExpressView);
        mInteractionDialog.show();
    }

    public void destroy() {
        if (mInteractionDialog != null) {
            mInteractionDialog.dismiss();
        }
        if (mExpressView.getParent() != null) {
            ((ViewGroup) mExpressView.getParent()).removeView(mExpressView);
        }
    }

    private void close() {
        if (mInteractionDialog != null && mInteractionDialog.isShowing()) {
            mInteractionDialog.dismiss();
        } else if (mDislikeDialog != null) {
            mDislikeDialog.show();
        } else if (mDislikeCallback != null) {
            showDislike();
        } else {
            ((ViewGroup) mExpressView.getParent()).removeView(mExpressView);
        }
    }

    private void showDislike() {
        if (mDisliked) {
            mDislikeCallback.onRefuse();
            return;
        }
        String[] reasons = new String[mFilterWords.size()];
        for (int i = 0; i < reasons.length; i++) {
            reasons[i] = mFilterWords.get(i).getName();
        }
        new AlertDialog.Builder(mDislikeActivity)
                .setItems(reasons, (dialog, which) -> {
                    mDisliked = true;
                    mDislikeCallback.onSelected(which, reasons[which]);
                })
                .setOnCancelListener(dialog -> mDislikeCallback.onCancel())
                .show();
    }
}
