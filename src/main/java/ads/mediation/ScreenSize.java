/*
 * Reads the current screen height and width in pixels from the display metrics of the context
 * passed in. NativeExpressAdLoader uses the width to size its feed ads.
 */
package ads.mediation;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.jetbrains.annotations.NotNull;

public final class ScreenSize {
    public static final ScreenSize instance = new ScreenSize();

    public final int getScreenHeight(@NotNull Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public final int getScreenWidth(@NotNull Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
