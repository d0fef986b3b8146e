/*
 * The constructor builds two round floating buttons in code and pins them to the bottom corners;
 * they are added before any children inflated from XML, so those children come later in the child
 * order and draw on top. setTreeButtonListener must be called after inflation, because it looks up
 * R.id.btn_treasure among those children. Each button is a MyButtonAnimator, so it bobs while
 * attached.
 */
package com.ixvera.youxiaobao.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.listener.TreeButtonListener;

/**
 * The floating action buttons around the tree. It adds its own watering button (bottom right) and
 * water-drop button (bottom left); the treasure button is the layout's child R.id.btn_treasure.
 * Taps go to the TreeButtonListener.
 */
public class MyLayoutAnimator extends RelativeLayout {

    private final MyButtonAnimator mBtnWatering;
    private final MyButtonAnimator mBtnWaterdrop;

    public MyLayoutAnimator(Context context) {
        this(context, null);
    }

    public MyLayoutAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 72 dp for the main button and 60 dp for the smaller one; at density 2 these become 144
        // px and 120 px.
        mBtnWatering = newRoundButton(context, "浇水", Color.parseColor("#2FA8FF"), 72);
        // getLayoutParams returns the RelativeLayout params set in newRoundButton, so the cast
        // holds and rules can be added before addView.
        LayoutParams wateringParams = (LayoutParams) mBtnWatering.getLayoutParams();
        wateringParams.addRule(ALIGN_PARENT_BOTTOM);
        wateringParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mBtnWatering);

        mBtnWaterdrop = newRoundButton(context, "领水滴", Color.parseColor("#6CC6FF"), 60);
        LayoutParams waterdropParams = (LayoutParams) mBtnWaterdrop.getLayoutParams();
        waterdropParams.addRule(ALIGN_PARENT_BOTTOM);
        waterdropParams.addRule(ALIGN_PARENT_LEFT);
        addView(mBtnWaterdrop);
    }

    /**
     * Builds a circular labelled button: converts dp to px with the screen density (e.g. 60 dp at
     * density 3 is 180 px, margin 48 px), paints an oval of the given colour with a 2 dp white
     * ring, and wraps the label in a MyButtonAnimator so it floats.
     */
    private MyButtonAnimator newRoundButton(Context context, String text, int color, int sizeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The int cast truncates: 60 dp at density 1.5 gives exactly 90 px, but fractional results
        // round down.
        int size = (int) (sizeDp * density);
        int margin = (int) (16 * density);

        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(14);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setStroke((int) (2 * density), Color.WHITE);
        label.setBackground(circle);

        MyButtonAnimator button = new MyButtonAnimator(context);
        // The label gets an explicit square size so the oval background draws as a circle rather
        // than stretching to the text's shape.
        button.addView(label, new MyButtonAnimator.LayoutParams(size, size));
        // RelativeLayout params are set here because the constructor casts getLayoutParams to this
        // type and adds rules to it.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        button.setLayoutParams(params);
        return button;
    }

    public void setTreeButtonListener(TreeButtonListener listener) {
        // Each tap forwards to one listener method; listener must be non-null because the lambdas
        // call it directly, and calling this again replaces the earlier handlers.
        mBtnWatering.setOnClickListener(v -> listener.WateringClick());
        mBtnWaterdrop.setOnClickListener(v -> listener.WaterdropClick());
        // findViewById returns null if no child has R.id.btn_treasure, and setOnClickListener
        // would then throw, so the layout must contain that child before this is called.
        findViewById(R.id.btn_treasure).setOnClickListener(v -> listener.TreasureClick());
    }
}
