/*
 * Receives the ad SDK's init result and turns it into one tracking report. Each path changes the
 * holder's map in place, so any keys already in it travel with the report. The two paths differ
 * only in the action code they write and in whether the global initialized flag is set.
 */
package app.obvevio;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jallenia.tracking.enums.LaunchActionEnum;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import app.ad.sdk.AdGlobalState;
import app.tracking.TrackingEventMapper;
import app.ads.StatisticsReporter;

/**
 * Reports the TTAdSdk init outcome as a launch event. Both paths write the same three keys into
 * the shared map of the first init callback.
 */
public final class AdSdkInitCallback implements TTAdSdk.InitCallback {
    /**
     * Supplies the tracking map through getTrackingParams().element, which is read again on every
     * put. Each write therefore goes to whatever map the holder has at that moment.
     */
    public final PangolinInitCallback holder;

    public AdSdkInitCallback(PangolinInitCallback holder) {
        this.holder = holder;
    }

    @Override
    public void fail(int code, @Nullable String msg) {
        ((HashMap) this.holder.getTrackingParams().element).put("actionType", TrackingEventMapper.system);
        ((HashMap) this.holder.getTrackingParams().element).put("category", TrackingEventMapper.launch);
        ((HashMap) this.holder.getTrackingParams().element).put("action", String.valueOf(LaunchActionEnum.secondPangolinFail.getCode()));
        // If there is no app context, nothing is reported, but the map has already been changed.
        Context context = MyApplication.appContext;
        if (context != null) {
            StatisticsReporter.INSTANCE.reportEvent(context, (HashMap) this.holder.getTrackingParams().element);
        }
    }

    @Override
    public void success() {
        ((HashMap) this.holder.getTrackingParams().element).put("actionType", TrackingEventMapper.system);
        ((HashMap) this.holder.getTrackingParams().element).put("category", TrackingEventMapper.launch);
        ((HashMap) this.holder.getTrackingParams().element).put("action", String.valueOf(LaunchActionEnum.secondPangolinSuccess.getCode()));
        Context context = MyApplication.appContext;
        if (context != null) {
            StatisticsReporter.INSTANCE.reportEvent(context, (HashMap) this.holder.getTrackingParams().element);
        }
        // Set only on success and only after the report attempt; a failure leaves the flag
        // untouched.
        AdGlobalState.sdkInitialized = true;
    }
}
