/*
 * Builds a reusable header bar. The constructor inflates its layout into this RelativeLayout,
 * caches the child views, then applies the TitleBar XML attributes with defaults. Afterwards the
 * public setters change background, title, right text and left icon at runtime. The left image and
 * both right views are public so callers can attach listeners. initView must run before init,
 * since init styles the cached children.
 */
package com.ixvera.youxiaobao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.utils.UIUtils;

public class TitleBar extends RelativeLayout {
    public ImageView ivHeaderLeft;
    private TextView tvHeaderTitle;
    public TextView tvHeaderRight;
    public ImageView ivHeaderRight;
    private View viewHeaderDivider;

    private RelativeLayout rlHeaderBar;

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and attribute
     * parsing happen in one place for every path.
     */
    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        initView();
        init(attrs);
    }

    private void initView() {
        rlHeaderBar = findViewById(R.id.rl_header_bar);
        ivHeaderLeft = findViewById(R.id.iv_header_left);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        tvHeaderRight = findViewById(R.id.tv_header_right);
        ivHeaderRight = findViewById(R.id.iv_header_right);
        viewHeaderDivider = findViewById(R.id.view_header_divider);
    }

    private void init(AttributeSet attrs) {
        // Missing attributes fall back to a white background, color_333 text, an 18sp unbolded
        // title with no text, the back icon shown, no right text or icon, and a visible divider.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
//        bgColor
        int bgColor = ta.getColor(R.styleable.TitleBar_tbBgColor, Color.WHITE);
        rlHeaderBar.setBackgroundColor(bgColor);
//        titleColor
        int titleColor = ta.getColor(R.styleable.TitleBar_tbTitleColor, UIUtils.getColor(R.color.color_333));
        tvHeaderTitle.setTextColor(titleColor);
//        titleSize
        float titleSize = ta.getDimension(R.styleable.TitleBar_tbTitleSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, getResources().getDisplayMetrics()));
        tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
//        titleText
        String titleText = ta.getString(R.styleable.TitleBar_tbTitle);
        if (TextUtils.isEmpty(titleText)) {
            tvHeaderTitle.setText("");
        } else {
            tvHeaderTitle.setText(titleText);
        }
//        titleStyle
        boolean titleStyle = ta.getBoolean(R.styleable.TitleBar_tbBoldTitle, false);
        // Only switches to bold; false leaves whatever typeface the layout set.
        if (titleStyle) {
            tvHeaderTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
//        leftIcon
        Drawable leftIcon = ta.getDrawable(R.styleable.TitleBar_tbLeftIcon);
        if (leftIcon != null) {
            ivHeaderLeft.setImageDrawable(leftIcon);
        }else {
            ivHeaderLeft.setImageDrawable(UIUtils.getDrawable(R.mipmap.back_icon));
        }
//        showLeftIcon
        boolean showLeftIcon = ta.getBoolean(R.styleable.TitleBar_tbShowLeftIcon, true);
        if (showLeftIcon) {
            ivHeaderLeft.setVisibility(VISIBLE);
        } else {
            ivHeaderLeft.setVisibility(GONE);
        }
//        rightText
        String rightText = ta.getString(R.styleable.TitleBar_tbTextRight);
        // The right text view is hidden when the attribute is empty. setRightTitle only changes
        // its text, so a bar declared without right text stays GONE until tvHeaderRight's
        // visibility is changed directly.
        if (TextUtils.isEmpty(rightText)) {
            tvHeaderRight.setVisibility(GONE);
        } else {
            tvHeaderRight.setVisibility(VISIBLE);
            tvHeaderRight.setText(rightText);
        }

//        rightTextColor
        int rightTextColor = ta.getColor(R.styleable.TitleBar_tbTextRightColor, UIUtils.getColor(R.color.color_333));
        tvHeaderRight.setTextColor(rightTextColor);
//        rightIcon
        Drawable rightIcon = ta.getDrawable(R.styleable.TitleBar_tbRightIcon);
        // Likewise the right icon stays GONE when no drawable is given, and no setter here shows
        // it again.
        if (rightIcon == null) {
            ivHeaderRight.setVisibility(GONE);
        } else {
            ivHeaderRight.setVisibility(VISIBLE);
            ivHeaderRight.setImageDrawable(rightIcon);
        }
//        hideDivider
        boolean hideDivider = ta.getBoolean(R.styleable.TitleBar_tbHideDivider, false);
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        if (hideDivider) {
            viewHeaderDivider.setVisibility(INVISIBLE);
        } else {
            viewHeaderDivider.setVisibility(VISIBLE);
        }
        // Recycled after every attribute is read; ta must not be touched after this.
        ta.recycle();
    }

    public void setBgColor(int bgColor) {
        rlHeaderBar.setBackgroundColor(bgColor);
    }

    public void setTitleColor(int titleColor) {
        tvHeaderTitle.setTextColor(titleColor);
    }

    public void setTitle(String title) {
        tvHeaderTitle.setText(title);
    }

    public void setRightTitle(String rightTitle) {
        tvHeaderRight.setText(rightTitle);
    }
    /**
     * Takes a drawable or color resource id, unlike setBgColor, which takes a color value.
     */
    public void setTitleBg(int titleBg){
        rlHeaderBar.setBackgroundResource(titleBg);
    }
    /**
     * leftIcon is a resource id resolved through UIUtils.getDrawable; visibility is left as init
     * set it.
     */
    public void setLeftIcon(int leftIcon) {
        ivHeaderLeft.setImageDrawable(UIUtils.getDrawable(leftIcon));
    }

}
