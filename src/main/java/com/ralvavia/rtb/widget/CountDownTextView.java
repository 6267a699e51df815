package com.ralvavia.rtb.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "获取验证码" button that counts down after a code was sent. While counting it shows the
 * seconds left; when the time is up it shows its original text again and becomes usable.
 */
public class CountDownTextView extends AppCompatTextView {

    private long mCountDownMillis = 60 * 1000L;
    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownMillis(long millis) {
        this.mCountDownMillis = millis;
    }

    /**
     * An unusable button ignores taps.
     */
    public void setUsable(boolean usable) {
        setEnabled(usable);
        setClickable(usable);
    }

    /**
     * Starts counting down from the set time, restarting if a count is running.
     */
    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mNormalText = getText();
        }
        mTimer = new CountDownTimer(mCountDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mNormalText);
                setUsable(true);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            // Stops the ticks once the screen is gone.
            mTimer.cancel();
        }
    }
}
