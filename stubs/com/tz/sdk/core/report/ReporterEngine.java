// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
// Keeps the ad events it is given in memory; the ad report service is not rebuilt.
package com.tz.sdk.core.report;

import android.content.Context;

import com.tz.sdk.core.ad.ADEvent;
import com.tz.sdk.core.ad.ADModel;
import com.tz.sdk.core.device.DeviceBase;
import com.tz.sdk.core.media.MediaBase;

import java.util.ArrayList;
import java.util.List;

import app.report.result.ReporterResult;

public final class ReporterEngine {
    private static final ReporterEngine INSTANCE = new ReporterEngine();
    private final List<ADEvent> events = new ArrayList<>();

    public static ReporterResult start(Context context, MediaBase media, DeviceBase device, boolean forTest) {
        return ReporterResult.REPORTER_OK;
    }

    public static ReporterEngine get() {
        return INSTANCE;
    }

    public synchronized void onAdEvent(ADEvent event, ADModel ad) {
        events.add(event);
    }

    public synchronized List<ADEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
