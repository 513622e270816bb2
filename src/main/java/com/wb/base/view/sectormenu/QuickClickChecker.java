/*
 * Debounce helper: isQuick reports whether this call came within threshold milliseconds of the
 * previous one.
 */
package com.wb.base.view.sectormenu;

public class QuickClickChecker {
    private long lastClickTime = 0;
    private int threshold = 0;

    public QuickClickChecker(int threshold) {
        this.threshold = threshold;
    }

    public boolean isQuick() {
        // The time is updated even on quick calls, so tapping every 300 ms with a threshold of 500
        // stays quick.
        boolean ret = System.currentTimeMillis() - lastClickTime <= threshold;
        lastClickTime = System.currentTimeMillis();
        return ret;
    }
}
