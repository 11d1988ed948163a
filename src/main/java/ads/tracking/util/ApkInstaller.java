/*
 * Works through intents and the package manager. install hands the file to the system package
 * installer, isInstalled queries the package manager for the package, and openApp starts the app's
 * launcher activity. Each started activity gets FLAG_ACTIVITY_NEW_TASK, so an application context
 * can be passed instead of an activity.
 */
package ads.tracking.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Installs a downloaded ad APK, tells whether an app is installed, and opens it.
 */
public class ApkInstaller {
    public static void install(Context context, File apk) {
        // A missing context or file, or a file that is not on disk, ends the call without starting
        // anything.
        if (context == null || apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7, file URIs cannot be shared with another app. So a content URI from
            // this app's FileProvider authority is used, and read permission is granted on it.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".foxbasefileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        // No launch intent means the package is missing or has no launcher activity, and nothing
        // is opened.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
