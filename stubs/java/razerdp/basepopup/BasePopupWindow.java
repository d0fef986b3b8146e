// Stand-in for BasePopup 2.x (razerdp.basepopup), which is not served in the 2.x API.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup over the whole activity window: a dimmed backdrop holding the content at the popup
 * gravity. As in 2.x, the constructor builds the content, so getContentView() is set right after
 * super(context).
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final FrameLayout mBackdrop;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private boolean mOutSideDismiss = true;

    public BasePopupWindow(Context context) {
        mContext = context;
        mBackdrop = new FrameLayout(context);
        mBackdrop.setBackgroundColor(0x80000000);
        mContentView = onCreateContentView();
        mBackdrop.addView(mContentView);
        setPopupGravity(Gravity.CENTER);
        // Taps on the content stay in the content; only the backdrop around it dismisses.
        mContentView.setClickable(true);
        mBackdrop.setOnClickListener(v -> {
            if (mOutSideDismiss) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(mBackdrop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background lets the back key dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setClippingEnabled(false);
    }

    public abstract View onCreateContentView();

    /**
     * Inflates the layout inside the backdrop's layout params, so its root keeps its XML size.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mBackdrop, false);
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
        mContentView.requestLayout();
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    public void showPopupWindow() {
        View anchor = findActivity(mContext).getWindow().getDecorView();
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
