/*
 * Builds a confirm dialog's view tree entirely in code, then lets callers fill it and show it.
 * builder() must run first, because it creates every view and the Dialog that the other methods
 * use. The setters fill in text, make their part visible and return this for chaining. show()
 * decides at the last moment whether the divider between the buttons appears, based on which
 * buttons ended up visible.
 */
package com.ixvera.youxiaobao.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.utils.UIUtils;

/**
 * A centred confirm dialog: title, message and up to two buttons, each shown once it is set.
 * Usage: new AlertDialog(ctx).builder().setGone().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show(). Either button dismisses the dialog after
 * running its listener.
 */
public class AlertDialog {

    /**
     * Shared by the rule above the button row and the divider between the two buttons.
     */
    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View lineButtons;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // Density converts dp to pixels. At density 3.0 the 10dp corner becomes 30px and the 45dp
        // button row 135px.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextSize(18);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setTextColor(UIUtils.getColor(R.color.color_333));
        // The title has no bottom padding; the message's 15dp top padding supplies the gap between
        // them.
        txtTitle.setPadding((int) (15 * density), (int) (20 * density), (int) (15 * density), 0);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setTextSize(16);
        txtMsg.setTextColor(UIUtils.getColor(R.color.color_333));
        txtMsg.setPadding((int) (15 * density), (int) (15 * density), (int) (15 * density), (int) (20 * density));
        root.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        // Math.max keeps the half-dp rule at least one pixel. At density 1.5, (int) 0.75 is 0, and
        // without the max the line would not show.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Views start VISIBLE. Only setGone hides the parts that are never set, so a caller that
        // skips it shows empty title and button areas.
        btnNeg = newButton(UIUtils.getColor(R.color.color_333));
        btnPos = newButton(UIUtils.getColor(R.color.color_blue_48E));
        lineButtons = new View(context);
        lineButtons.setBackgroundColor(LINE_COLOR);
        // Width 0 with weight 1 on both buttons splits the row equally. When one button is GONE,
        // the other takes the whole width.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(lineButtons, new LinearLayout.LayoutParams(Math.max(1, (int) (0.5f * density)), ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog takes 80% of the screen width; a 1080px-wide screen gives 864px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the root's rounded white background show instead of
        // the default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * Returns a button with no text and no listener; setButton adds both later.
     */
    private TextView newButton(int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(textColor);
        return button;
    }

    /**
     * Hides the title, the message and both buttons; each setter shows its part again.
     */
    public AlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        lineButtons.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * listener may be null: the button then only dismisses.
     */
    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    /**
     * The listener runs before dismiss. If the listener throws, the dialog stays open.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Each call replaces the button's previous click listener, so setting the same button
        // twice keeps only the last listener.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }

    public void show() {
        // Example: after setGone, calling only setPositiveButton leaves btnNeg GONE. The divider
        // is then hidden and the positive button fills the row.
        boolean bothButtons = btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE;
        lineButtons.setVisibility(bothButtons ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
