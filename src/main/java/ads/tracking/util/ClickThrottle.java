/*
 * Detects repeated calls within 800 ms via one static timestamp shared by all callers; the first
 * call compares against 0, so it returns false.
 */
package ads.tracking.util;

public class ClickThrottle {
    public static long lastClickTime;

    // 距上次调用不超过 800ms 时返回 true
    public static boolean isRapidClick() {
        final long current = System.currentTimeMillis();
        boolean rapid = current - lastClickTime <= 800;
        lastClickTime = current;
        return rapid;
    }
}
