/*
 * Runs at most one CountDownTimer at a time, and each tick lasts one unit of mIntervalUnit. Each
 * tick rewrites the text. The text saved at start comes back, and the view is enabled again, when
 * the timer finishes, when a new start replaces it, or when the view leaves its window. A non-null
 * mTimer is the counting flag that isCounting, cancel and the timer's onFinish share.
 */
package function.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时TextView（获取验证码）。While counting it is disabled and shows prefix + remaining + suffix,
 * e.g. "重新获取(59s)"; at the end the original text comes back and it is enabled again.
 */
public class CountDownTextView extends AppCompatTextView {
    private String mPrefix = "";
    private String mSuffix = "s";
    private TimeUnit mIntervalUnit = TimeUnit.SECONDS;
    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置倒计时时显示的前后缀
     */
    public CountDownTextView setCountDownText(String prefix, String suffix) {
        // Null becomes empty, because string concatenation in onTick would otherwise print the
        // word null.
        mPrefix = prefix == null ? "" : prefix;
        mSuffix = suffix == null ? "" : suffix;
        return this;
    }

    /**
     * 设置倒计时的单位，startCountDown 的参数以此为单位
     */
    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        if (unit != null) {
            mIntervalUnit = unit;
        }
        return this;
    }

    /**
     * 开始倒计时
     *
     * @param time 时长，单位见 setIntervalUnit（默认秒）
     */
    public void startCountDown(long time) {
        if (time <= 0) {
            return;
        }
        // A running countdown is stopped first, which restores the old text, so the text saved on
        // the next line is the original and not a countdown label.
        cancel();
        mNormalText = getText();
        // One unit in millis is both the tick interval and the divisor for the shown number: with
        // SECONDS and time 60 the timer runs 60000 ms and ticks every 1000 ms.
        final long unitMillis = mIntervalUnit.toMillis(1);
        setEnabled(false);
        mTimer = new CountDownTimer(time * unitMillis, unitMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(mPrefix + remaining(millisUntilFinished, unitMillis) + mSuffix);
            }

            @Override
            public void onFinish() {
                // Cleared before restore, so isCounting already reports false when the normal text
                // comes back.
                mTimer = null;
                restore();
            }
        };
        // Set before start so the full time shows at once instead of after the first tick.
        setText(mPrefix + time + mSuffix);
        mTimer.start();
    }

    public boolean isCounting() {
        return mTimer != null;
    }

    /**
     * Remaining whole units, rounded up: 59.2 s left shows 60.
     */
    static long remaining(long millisUntilFinished, long unitMillis) {
        return (millisUntilFinished + unitMillis - 1) / unitMillis;
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            restore();
        }
    }

    private void restore() {
        if (mNormalText != null) {
            setText(mNormalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer changes the text or enabled state of a view that has
        // left its window.
        cancel();
    }
}
