/*
 * Applies a stored soft-input mode to an activity's window when run, and does nothing if the
 * activity has no window.
 */
package ads.tracking.util;

import android.app.Activity;
import android.view.Window;

import com.mediamain.android.base.util.FoxBaseUtils;

public class SoftInputModeTask implements Runnable {

    public final FoxBaseUtils.ActivityLifecycleImpl owner;
    public final Activity activity;
    public final Object softInputMode;

    public SoftInputModeTask(FoxBaseUtils.ActivityLifecycleImpl owner, Activity activity, Object softInputMode)
    {
        this.owner = owner;

        this.activity = activity;
        this.softInputMode = softInputMode;
    }

    @Override
    public void run() {
        Window window = activity.getWindow();
        if(null != window) {
            // softInputMode must be an Integer: another type throws ClassCastException, and null
            // throws NullPointerException on unboxing.
            window.setSoftInputMode((Integer)softInputMode);
        }
    }
}
