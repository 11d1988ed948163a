/*
 * Reads display facts through the application context held by SdkCore: the full pixel width and
 * height of the default display, whether the current configuration is portrait, and the density
 * scale factor. Each call looks the values up again, so the results follow rotation and
 * configuration changes.
 */
package ads.tracking.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import app.sdk.core.SdkCore;

public final class DisplayUtils {

    /**
     * Retrieves the width of the device in pixels.
     */
    public static int getScreenWidth() {
        // When the window service is unavailable, this returns -1 instead of a size, so callers
        // must treat a negative value as unknown.
        WindowManager wm = (WindowManager) SdkCore.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        // getRealSize exists from API 17 and includes system decoration areas such as the
        // navigation bar. Older devices fall back to getSize, which reports only the area the app
        // can use, so the two branches can give different values for the same screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        // The size is measured in the current orientation, so width and height swap when the
        // device rotates.
        return point.x;
    }

    /**
     * Retrieves the height of the device in pixels.
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) SdkCore.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    public static boolean isPortrait() {
        int orientation = SdkCore.getContext().getResources().getConfiguration().orientation;
        // Square and undefined orientations both give false.
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static float getDensity() {
        // This is the dp-to-pixel scale; for example, 2.0 means 100dp spans 200 pixels.
        return SdkCore.getContext().getResources().getDisplayMetrics().density;
    }
}
