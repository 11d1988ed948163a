/*
 * Decides whether to relaunch the splash screen on return to the foreground. Going to the
 * background stamps backgroundTime with the elapsed-realtime clock. Coming back requires more than
 * 15 seconds to have passed, ads to be allowed and the splash guard not to be blocking. If all
 * hold, it either starts FrondActivity or, when debugMode is set, clears the flag instead.
 */
package app.obvevio;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.view.activity.FrondActivity;

import app.ads.AdShowConfig;

/**
 * 前后台切换时处理开屏广告的重新弹出
 */
public final class ReSplashHelper {

    public static final ReSplashHelper INSTANCE = new ReSplashHelper();
    /**
     * Zero means no background switch has been recorded yet; any other value is an elapsedRealtime
     * reading in milliseconds.
     */
    public static long backgroundTime = 0L;
    public static String lastRoute = "";

    /**
     * 前台回到后台
     */
    public final void onAppBackground() {
        Log.d("ReSplashHelper", "onAppBackground: ");
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // gap measured later is real elapsed time.
        backgroundTime = SystemClock.elapsedRealtime();
        resetState();
    }

    /**
     * 后台到前台，超过15s重弹开屏广告
     */
    public final void onAppForeground() {
        Log.d("ReSplashHelper", "onAppForeground: shouldReSplash : " + this.shouldReSplash());

        if (!this.shouldReSplash()) {
            return;
        }
        if (!AdShowConfig.INSTANCE.isShowAd()) {
            return;
        }
        if (!MyApplication.splashGuard.isBlocked()) {
            // 标记置位时本次不弹开屏，只清除标记
            if (!MyApplication.debugMode) {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                // application context, not from an activity.
                Intent intent = new Intent(MyApplication.appContext, FrondActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context context = MyApplication.appContext;
                if (context != null) {
                    intent.setPackage(context.getPackageName());
                }

                intent.putExtra("from", true);
                context = MyApplication.appContext;
                if (context != null) {
                    context.startActivity(intent);
                }

            } else {
                MyApplication.debugMode = false;
            }
        }
    }

    /**
     * 判断是否超过15s重弹开屏广告
     */
    public final boolean shouldReSplash() {
        if (backgroundTime == 0L) {
            return false;
        }
        long duration = SystemClock.elapsedRealtime() - backgroundTime;
        // The comparison is strictly greater: a background stamp of 100000 ms and a foreground
        // time of 116000 ms give 16000, which relaunches, while exactly 15000 does not.
        if (duration > 15000L) {
            return true;
        }
        return false;
    }

    public final void resetState() {
    }
}
