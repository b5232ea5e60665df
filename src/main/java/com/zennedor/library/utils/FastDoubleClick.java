/*
 * Throttles clicks app-wide with one shared timestamp, so an accepted click on any view blocks
 * clicks on every view for the next 500 ms.
 */
package com.zennedor.library.utils;

import android.os.SystemClock;

public class FastDoubleClick {

    private static final long INTERVAL = 500;
    /**
     * Starts one interval back, so the first click is never dropped.
     */
    private static long lastClickTime = -INTERVAL;

    /**
     * True when called again within 500 ms of the last accepted click (the click should be
     * ignored); otherwise records this click and returns false.
     */
    public static boolean isFastDoubleClick() {
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
