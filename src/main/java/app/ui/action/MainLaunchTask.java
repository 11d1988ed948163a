/*
 * Runnable that ends the splash screen. It reports a launch-finish tracking event with actionType,
 * category and action keys, then starts MainActivity and finishes SplashActivity. The event is
 * sent while the splash activity is still alive, because that activity is its context.
 */
package app.ui.action;

import android.content.Intent;

import app.ads.StatisticsReporter;
import app.tracking.TrackingEventMapper;

import com.jallenia.tracking.enums.LaunchActionEnum;
import com.jalrarix.walke.view.activity.MainActivity;
import com.jalrarix.walke.view.activity.SplashActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MainLaunchTask implements Runnable {
    public final SplashActivity activity;

    public MainLaunchTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        HashMap<String, String> hashMap = new HashMap<>();
        String str = TrackingEventMapper.system;
        Intrinsics.checkExpressionValueIsNotNull(str, "TrackingRequest.systemAction");
        hashMap.put("actionType", str);
        str = TrackingEventMapper.launch;
        Intrinsics.checkExpressionValueIsNotNull(str, "TrackingRequest.launchCategory");
        hashMap.put("category", str);
        // The action value is the numeric code of LaunchActionEnum.finish, converted to text
        // because the map holds only strings.
        hashMap.put("action", String.valueOf(LaunchActionEnum.finish.getCode()));
        StatisticsReporter.INSTANCE.reportEvent(this.activity, hashMap);
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        // Finishing the splash after startActivity keeps it off the back stack, so Back from
        // MainActivity does not return to it.
        this.activity.finish();
    }
}
