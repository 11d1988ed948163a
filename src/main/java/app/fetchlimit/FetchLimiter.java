/*
 * Rate-limits fetches with a per-day counter kept in preferences. Each allowed fetch records its
 * time in seconds and bumps the count, and the count picks the minimum gap from one of four
 * interval tables. A stored date that is empty or differs from today's string resets the state, so
 * limits restart daily.
 */
package app.fetchlimit;

import android.content.Context;

import app.util.AppBootstrap;
import app.util.PrefsStore;

public class FetchLimiter {
    /* Minimum seconds between fetches, indexed by the number of fetches made today. */
    public static final int[] fastIntervals = {30, 90, 150, 300};
    /**
     * Rows line up with fastIntervals by index; the Long tables replace both when longInterval is
     * true.
     */
    public static final int[] slowIntervals = {30, 180, 300, 300};
    public static final int[] fastIntervalsLong = {300, 300, 300, 300};
    public static final int[] slowIntervalsLong = {480, 480, 480, 480};

    public static boolean shouldFetch(Context context, boolean longInterval, boolean fastMode) {
        String oldDate = PrefsStore.INSTANCE.getString3(context, "insert:date");
        if ("".equals(oldDate) || !oldDate.equals(AppBootstrap.INSTANCE.getTodayString())) {
            // A reset stamps lastFetchTime with the current time, so the call that triggers it
            // sees a gap of 0 against a threshold of at least 30 and returns false.
            resetFetchState(context);
        }
        boolean fetchResult = false;
        int now = (int) (System.currentTimeMillis() / 1000);
        int last = PrefsStore.INSTANCE.getIntOrZero(context, "insert:lastFetchTime");
        int total = PrefsStore.INSTANCE.getIntOrZero(context, "insert:totalFetchCounts");
        // Counts past the last index clamp to it, e.g. total 7 uses index 3, giving a slow gap of
        // 300 seconds.
        int intervalIndex = total >= slowIntervals.length ? slowIntervals.length - 1 : total;
        int[] slowArr = slowIntervals;
        int[] fastArr = fastIntervals;
        if (longInterval) {
            slowArr = slowIntervalsLong;
            fastArr = fastIntervalsLong;
        }
        int threshold = fastMode ? fastArr[intervalIndex] : slowArr[intervalIndex];
        if (now - last >= threshold) {
            PrefsStore.INSTANCE.putInt(context, "insert:lastFetchTime", now);
            PrefsStore.INSTANCE.putInt(context, "insert:totalFetchCounts", total + 1);
            fetchResult = true;
        }
        return fetchResult;
    }

    public static void resetFetchState(Context context) {
        PrefsStore.INSTANCE.putInt(context, "insert:lastFetchTime", (int) (System.currentTimeMillis() / 1000));
        PrefsStore.INSTANCE.putInt(context, "insert:totalFetchCounts", 0);
        PrefsStore.INSTANCE.putString(context, "insert:date", AppBootstrap.INSTANCE.getTodayString());
    }
}
