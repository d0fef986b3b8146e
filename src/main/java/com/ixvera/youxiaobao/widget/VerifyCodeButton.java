/*
 * Counts down for one minute once startTimer is called. During the countdown the button is
 * disabled and shows the seconds left, then it restores the text saved at that call and enables
 * itself. Detaching the view cancels the running timer.
 */
package com.ixvera.youxiaobao.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The "get code" button: after a code is sent it stays disabled for 60 seconds, showing the
 * seconds left, then shows its own text again.
 */
public class VerifyCodeButton extends AppCompatButton {

    private static final long COUNT_DOWN_MILLIS = 60_000L;

    private CountDownTimer mTimer;
    private CharSequence mText;

    public VerifyCodeButton(Context context) {
        super(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTimer() {
        // Saved before the countdown overwrites the text, so onFinish can put it back.
        mText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up. The first tick, near 60000 ms, shows 60, and 500 ms shows
                // 1 rather than 0.
                setText("重新获取(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                setText(mText);
                setEnabled(true);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mTimer is null when startTimer never ran. Cancelling stops further ticks and the finish
        // callback from touching a detached view.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
