/*
 * Makes the runtime request only on API 29 and later. The user's answer arrives in the activity's
 * onRequestPermissionsResult under REQUEST_CODE.
 */
package ads.mediation;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the step-counter permission (activity recognition, Android 10 and later).
 */
public final class StepPermissionHelper {

    public static final int REQUEST_CODE = 1002;

    public static void requestPermission(Activity activity) {
        // Below Android 10 this permission is not requested at runtime, so the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, REQUEST_CODE);
        }
    }
}
