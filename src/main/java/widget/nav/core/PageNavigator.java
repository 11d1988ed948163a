package widget.nav.core;

import android.app.Activity;
import android.view.View;

/**
 * Colours a screen's navigation bar; light asks for dark navigation buttons.
 */
public class PageNavigator {
    public static void navigate(Activity activity, int color, boolean light) {
        activity.getWindow().setNavigationBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
