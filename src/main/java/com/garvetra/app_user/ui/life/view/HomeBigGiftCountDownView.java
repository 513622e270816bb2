/*
 * A countdown display for a BusinessGift. setBusinessGift starts a CountDownTimer for
 * giftRemainingTime milliseconds that ticks once a second. Each tick splits the remaining time
 * into days, hours, minutes and seconds and writes them to the bound text views, with the last
 * three padded to two digits. Starting again cancels the previous timer, and detaching from the
 * window cancels it too.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.BusinessGift;

public class HomeBigGiftCountDownView extends LinearLayout {

    BusinessGift businessGift;
    @BindView(R.id.day_count)
    public TextView day_count;
    @BindView(R.id.hour_count)
    public TextView hour_count;
    @BindView(R.id.minute_count)
    public TextView minute_count;
    @BindView(R.id.second_count)
    public TextView second_count;
    @BindView(R.id.time_tips)
    public TextView time_tips;

    public HomeBigGiftCountDownView(Context context) {
        this(context, null);
    }

    public HomeBigGiftCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Ticks write to these fields, so setBusinessGift must be called after inflation has bound
        // them.
        ButterKnife.bind(this);
    }

    public void setBusinessGift(BusinessGift businessGift) {
        this.businessGift = businessGift;
        // Each call restarts the countdown from the new gift's remaining time.
        startCountDown(businessGift.giftRemainingTime);
    }

    private CountDownTimer timer;

    private void initTimer(long time) {
        // Cancelling the old timer first ensures only one timer writes to the views.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long residueBuyTime) {
                long[] time = getResidueBuyTime(residueBuyTime);
                day_count.setText(String.valueOf(time[0]));
                hour_count.setText(getStr(time[1]));
                minute_count.setText(getStr(time[2]));
                second_count.setText(getStr(time[3]));
            }

            @Override
            public void onFinish() {

            }
        };
    }

    private String getStr(long time) {
        // Example: 7 becomes "07" and 12 stays "12".
        return String.valueOf(time < 10 ? ("0" + time) : time);
    }


    private void startCountDown(long time) {
        initTimer(time);
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Example: 90,061,000 ms is 90,061 s, which splits into 1 day, 1 hour, 1 minute and 1 second.
     */
    private long[] getResidueBuyTime(long residueBuyTimeMillis) {
        long seconds = residueBuyTimeMillis / 1000;
        long sec = seconds % 60;
        long minute = seconds / 60 % 60;
        long hour = seconds / 60 / 60 % 24;
        // Days have no upper bound, while hours wrap at 24 and minutes and seconds wrap at 60.
        long day = seconds / 60 / 60 / 24;
        long[] residueBuyTime = new long[]{day, hour, minute, sec};
        return residueBuyTime;
    }
}
