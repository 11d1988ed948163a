/*
 * Builds an event report from base tracking parameters, the caller's fields and the user's
 * registration state, then sends it unless the action is "0".
 */
package app.ads;

import android.content.Context;

import app.data.repository.TrackingRepository;
import app.tracking.TrackingEventMapper;
import app.util.AppBootstrap;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class StatisticsReporter {

    public static final StatisticsReporter instance = new StatisticsReporter();
    public static final StatisticsReporter INSTANCE = instance;

    public static void reportEvent(@NotNull  Context context,@NotNull HashMap<String, String> par) {
        HashMap<String, String> data =  TrackingEventMapper.buildReportParams(context, "3");
        // Caller entries replace base entries with the same key, but isNew and registerDay are set
        // afterwards and always win.
        data.putAll(par);
        LoginManager loginManager = LoginManager.INSTANCE;
        data.put("isNew", loginManager.isTodayRegistered() ? "1" : "0");
        String todayRegisterTime = loginManager.getTodayRegisterTime();
        // An empty registration time falls back to today's date.
        String registerDay = "".equals(todayRegisterTime) ? AppBootstrap.DateFormatter.today() : loginManager.getTodayRegisterTime();
        data.put("registerDay", registerDay);
        //action为0时不上报
        if (!"0".equals(par.get("action"))) {
            TrackingRepository.INSTANCE.reportEvent(data).subscribe(EmptyBeanConsumer.instance, NoOpErrorCallback.INSTANCE);
        }
    }

}
