package app.base.common.util;

import android.content.Context;

/** View measuring helpers. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Converts dp to whole pixels for the context's screen density, rounding to nearest. */
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
