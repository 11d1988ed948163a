package ads.mediation;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {
    /**
     * A string made only of whitespace also counts as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 10 dp gives 27.5
     * + 0.5, which becomes 28.
     */
    public static int dpToPx(Context context, int i) {
        return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * The unit is sp, so the result follows the user's font scale.
     */
    public static int spToPx(Context context, float f) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, context.getResources().getDisplayMetrics());
    }
}
