/*
 * Shows a number that counts up or down from a start string to an end string, wrapped in a prefix
 * and postfix. setNumberString stores the strings and checks them. Valid ones start a
 * ValueAnimator whose BigDecimal evaluator gives each frame's value, and format renders that value
 * with digit grouping and a fixed count of decimals. Invalid ones are shown as given. When the
 * animation ends, the text becomes stopNumber and the optional end listener runs. Prefix, postfix,
 * duration and the animation switch are read at start or on each frame, so set them before
 * setNumberString.
 */
package com.ixvera.youxiaobao.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

@SuppressLint("AppCompatCustomView")
public class NumberAnimTextView extends TextView {

    /**
     * 动画时长
     */
    private long mDuration = 2000L;
    /**
     * 开始值
     */
    private String mNumStart = "0";
    /**
     * 结束值
     */
    private String mNumEnd;
    /**
     * 结束保留的数字
     */
    private String stopNumber;
    /**
     * 前缀字符串，比如："￥"
     */
    private String mPrefixString = "";
    /**
     * 后缀字符串，比如："%"
     */
    private String mPostfixString = "";

    /**
     * 是否为整型
     */
    private boolean isInt;
    /**
     * 是否允许开启动画
     */
    private boolean mIsEnableAnim = true;

    /**
     * Kept so onDetachedFromWindow can cancel a running count.
     */
    private ValueAnimator animator = null;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Counts from "0" to the given number and passes "2" as stopNumber, which becomes the final
     * text once the animation ends.
     */
    public void setNumberString(String number) {
        setNumberString("0", number, "2");
    }

    public void setNumberString(String start, String end, String stopNumber) {
        this.mNumStart = start;
        this.mNumEnd = end;
        this.stopNumber = stopNumber;
        // Strings that fail the check skip the animator. For example, start "1.5" with end "3"
        // fails because "3" matches neither the decimal pattern nor, together with "1.5", the
        // integer one, so the text becomes prefix + "3" + postfix.
        if (checkNumString(start, end)) {
            start();
        } else {
            setText(mPrefixString + end + mPostfixString);
        }
    }


    public void setEnableAnim(boolean enableAnim) {
        this.mIsEnableAnim = enableAnim;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setPrefixString(String prefix) {
        this.mPrefixString = prefix;
    }

    public void setPostfixString(String postfix) {
        this.mPostfixString = postfix;
    }

    /**
     * 判断输入内容是否为合法数字
     *
     * @param startNum 不能为null
     * @param endNum   不能为null
     */
    private boolean checkNumString(String startNum, String endNum) {
        // Also sets isInt, which format reads later, so this must run before any formatting. When
        // start is exactly "0", only end must match the decimal pattern. For example, "0" to
        // "12.50" passes through the first decimal branch.
        isInt = endNum.matches("-?\\d*") && startNum.matches("-?\\d*");
        // 整数
        if (isInt) return true;
        // 小数
        if ("0".equals(startNum) && endNum.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*")) {
            return true;
        } else {
            return endNum.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*") && startNum.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*");
        }
    }

    /**
     * With animation disabled, the end value is formatted once and returned early, so neither
     * stopNumber nor the end listener is applied.
     */
    private void start() {
        if (!mIsEnableAnim) {
            setText(mPrefixString + format(new BigDecimal(this.mNumEnd)) + mPostfixString);
            return;
        }
        /*
         * 属性动画实现(从属性的初始值到结束值)
         */
        animator = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(mNumStart), new BigDecimal(mNumEnd));
        animator.setDuration(mDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = (BigDecimal) animation.getAnimatedValue();

                setText(mPrefixString + format(value) + mPostfixString);
            }
        });
        // Animator.cancel also leads to onAnimationEnd, so detaching the view still sets
        // stopNumber, without prefix or postfix, and fires the callback.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                NumberAnimTextView.this.setText(stopNumber);
                if (onAnimationEnd != null) {
                    onAnimationEnd.animationEnd();
                }
            }
        });
        animator.start();
    }
    OnAnimationEnd onAnimationEnd;

    public void setOnAnimationEnd(OnAnimationEnd onAnimationEnd) {
        this.onAnimationEnd = onAnimationEnd;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Linear interpolation start + (end - start) * fraction on the interpolator's fraction, so 0
     * to 200 at fraction 0.25 gives 50. new BigDecimal(float) keeps the float's full binary
     * expansion, and format later rounds those extra digits away.
     */
    private static class BigDecimalEvaluator implements TypeEvaluator {
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BigDecimal start = (BigDecimal) startValue;
            return start.add(((BigDecimal) endValue).subtract(start).multiply(new BigDecimal(fraction)));
        }
    }

    /**
     * Integers use "#,###". Decimals use "#,##0" plus one zero per fraction digit of the end
     * string, or of the start string only when end has no fraction part. For example, with start
     * "0" and end "1234.5", end splits into two parts, the fraction "5" gives "#,##0.0", and
     * 1234.5 renders as "1,234.5".
     */
    private String format(BigDecimal bigDecimal) {
        StringBuilder powStr = new StringBuilder();
        if (isInt) {
            powStr.append("#,###");
        } else {
            String[] start = mNumStart.split("\\.");
            String[] end = mNumEnd.split("\\.");
            String[] number = start.length > end.length ? start : end;
            String lastStr = number.length > 1 && number[1] != null ? number[1] : "";
            int decimalPlace = lastStr.length();

            powStr.append("#,##0");//整数部分
            if (decimalPlace > 0) {
                powStr.append(".");
                for (int i = 0; i < decimalPlace; i++) {
                    powStr.append("0");
                }
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(powStr.toString());//小数位数不足时会以0补足
        return decimalFormat.format(bigDecimal);//format 返回的是字符串

    }

    public interface OnAnimationEnd {
        void animationEnd();
    }
}
