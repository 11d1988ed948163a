/*
 * Reacts to the app moving between foreground and background. Each switch drives the re-splash
 * helper and the usage timer in opposite directions. It posts an IntBoxB event on EventBus: 1 on
 * foreground, only when the ad flag is off, and 2 on every background switch. It also reports a
 * backend-change click event with the matching action code whenever an app context exists.
 */
package app.obvevio;

import android.content.Context;

import com.jallenia.tracking.enums.BackendChangeActionEnum;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;

import app.sign.model.IntBoxB;
import app.tracking.TrackingEventMapper;
import app.ads.StatisticsReporter;
import ads.mediation.UsageTimeTracker;
import org.greenrobot.eventbus.EventBus;
import unnamed.lifecycle.BackendSwitchCallback;

public final class BackendChangeListener implements BackendSwitchCallback {
    public final AppCreateCallback callback;

    public BackendChangeListener(AppCreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFrontendSelected() {
        // Runs before debugMode is cleared below, so the helper still sees the flag and can skip
        // one splash; reversing the order would lose that skip.
        ReSplashHelper.INSTANCE.onAppForeground();
        UsageTimeTracker.INSTANCE.startTiming();
        // The ad flag is checked before it is reset to false two lines down, so this event depends
        // on the flag's value before the switch.
        if (!MyApplication.getAdEnabled(this.callback.application)) {
            EventBus.getDefault().post(new IntBoxB(1));
        }
        MyApplication.debugMode = false;
        MyApplication.setAdEnabled(this.callback.application, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("actionType", TrackingEventMapper.click);
        map.put("category", TrackingEventMapper.backendChange);
        map.put("action", String.valueOf(BackendChangeActionEnum.frontend.getCode()));
        Context ctx = MyApplication.appContext;
        if (ctx != null) {
            StatisticsReporter.INSTANCE.reportEvent(ctx, map);
        }
    }

    @Override
    public void onBackendSelected() {
        // Posted before the background time is recorded. The timer stops here and restarts on the
        // next foreground switch.
        EventBus.getDefault().post(new IntBoxB(2));
        ReSplashHelper.INSTANCE.onAppBackground();
        UsageTimeTracker.INSTANCE.stopTiming();
        HashMap<String, String> map = new HashMap<>();
        map.put("actionType", TrackingEventMapper.click);
        map.put("category", TrackingEventMapper.backendChange);
        map.put("action", String.valueOf(BackendChangeActionEnum.backend.getCode()));
        Context ctx = MyApplication.appContext;
        if (ctx != null) {
            StatisticsReporter.INSTANCE.reportEvent(ctx, map);
        }
    }
}
