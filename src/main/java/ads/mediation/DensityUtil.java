/*
 * Converts between pixels and dp using the display density, rounding by adding 0.5 before
 * truncating. At density 3, for example, 27dp becomes 81px and 918px becomes 306dp.
 */
package ads.mediation;

import android.content.Context;

public class DensityUtil {

    public static int pxToDp(Context context, float px) {

        float density = 1.0f;
        final float scale = context.getResources().getDisplayMetrics().density;
        // If the reported density is zero or negative, a density of 1 is used so the division
        // stays defined.
        if (scale <= 0) {
            density = 1.0f;
        } else {
            density = scale;
        }
        return (int) (px / density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
