/*
 * Sets the global SDK-initialised flag and then hands the next splash step to the UI thread
 * through a SplashRunnable that keeps this task.
 */
package app.ui.action;

import android.content.Context;

import app.ad.sdk.AdGlobalState;
import app.ads.StatisticsReporter;
import app.tracking.TrackingEventMapper;

import com.jallenia.tracking.enums.LaunchActionEnum;
import com.jalrarix.walke.view.activity.SplashActivity;

import java.util.HashMap;

public final class SplashTrackingTask implements Runnable {
    public final SplashActivity activity;

    public SplashTrackingTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reports splashPangolinNotInit only while the flag is still unset
        if (!AdGlobalState.sdkInitialized) {
            HashMap<String, String> hashMap = new HashMap<>();
            String launchCategory = TrackingEventMapper.launchCategory;
            hashMap.put("category", launchCategory);
            String systemAction = TrackingEventMapper.systemAction;
            hashMap.put("actionType", systemAction);
            // The event map holds only strings, so the enum's numeric code is converted before it
            // is added.
            hashMap.put("action", String.valueOf(LaunchActionEnum.splashPangolinNotInit.getCode()));
            StatisticsReporter statisticsReporter = StatisticsReporter.INSTANCE;
            Context applicationContext = this.activity.getApplicationContext();
            statisticsReporter.reportEvent(applicationContext, hashMap);
        }
        // Set after the check, so while the flag stays true later runs skip the report and go
        // straight to the UI step.
        AdGlobalState.sdkInitialized = true;
        // runOnUiThread runs the SplashRunnable at once if already on the main thread, and
        // otherwise posts it there.
        this.activity.runOnUiThread(new SplashRunnable(this));
    }
}
