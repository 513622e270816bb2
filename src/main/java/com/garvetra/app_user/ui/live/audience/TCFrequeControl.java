/*
 * A sliding-window limiter. canTrigger keeps the times of allowed calls and allows a new call only
 * while fewer than the limit fall inside the last period.
 */
package com.garvetra.app_user.ui.live.audience;

import java.util.LinkedList;

/**
 * 频率控制：在 init 给定的秒数内最多放行给定的次数，例如 init(10, 1) 即每秒最多 10 次。
 */
public class TCFrequeControl {
    private final LinkedList<Long> mTriggerTimes = new LinkedList<>();
    private int mCounts = 1;
    private long mPeriodMillis = 1000;

    /**
     * @param counts  时段内最多放行的次数
     * @param seconds 时段长度（秒）
     */
    public void init(int counts, int seconds) {
        mCounts = Math.max(1, counts);
        mPeriodMillis = Math.max(1, seconds) * 1000L;
        mTriggerTimes.clear();
    }

    /**
     * 本次是否放行；放行的记入时段
     */
    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        while (!mTriggerTimes.isEmpty() && now - mTriggerTimes.getFirst() >= mPeriodMillis) {
            mTriggerTimes.removeFirst();
        }
        // With init(2, 1), calls at 0 ms and 100 ms pass. A call at 500 ms is refused and not
        // recorded. At 1000 ms the first entry expires, so that call passes.
        if (mTriggerTimes.size() >= mCounts) {
            return false;
        }
        mTriggerTimes.addLast(now);
        return true;
    }
}
