/*
 * Turns splash-ad interaction events into app tracking and caller callbacks. Click, show and skip
 * each overwrite the "action" entry in the SplashAdLoader's shared params map with a
 * TrackingEventMapper code for the loader's posId. Each then reports that map to
 * StatisticsReporter when an app context exists, and notifies the loader's callback. Click and
 * show also log a Umeng event tagged with the app channel.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.analytics.AppVersion;
import app.tracking.TrackingEventMapper;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalrarix.walke.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {

    public final SplashAdLoader splashHolder;

    public SplashAdInteractionListener(SplashAdLoader splashHolder) {
        this.splashHolder = splashHolder;
    }

    @Override
    public void onAdClicked(@Nullable View view, int p1) {
        ((HashMap)splashHolder.params.element).put("action", String.valueOf(TrackingEventMapper.getSplashActionCode(splashHolder.posId, TrackingEventMapper.splashClick)));
        Context context = MyApplication.appContext;
        if(context!=null) {
            StatisticsReporter.INSTANCE.reportEvent(context, (HashMap)splashHolder.params.element);
        }
        MobclickAgent.onEvent(MyApplication.appContext, "splash_click_tt", AppVersion.channel);
        splashHolder.callback.onAdClick();
    }

    @Override
    public void onAdShow(@NotNull View view, int p1) {
        // The view must be non-null; a null view throws before any tracking happens.
        Intrinsics.checkParameterIsNotNull(view, "view");
        ((HashMap)splashHolder.params.element).put("action", String.valueOf(TrackingEventMapper.getSplashActionCode(splashHolder.posId, TrackingEventMapper.splashShow)));
        Context context = MyApplication.appContext;
        if(context!=null) {
            StatisticsReporter.INSTANCE.reportEvent(context, (HashMap)splashHolder.params.element);
        }
        MobclickAgent.onEvent(MyApplication.appContext, "splash_show_tt", AppVersion.channel);
        splashHolder.callback.onAdShow();
    }

    @Override
    public void onAdSkip() {
        ((HashMap)splashHolder.params.element).put("action", String.valueOf(TrackingEventMapper.getSplashActionCode(splashHolder.posId, TrackingEventMapper.splashSkip)));
        Context context = MyApplication.appContext;
        if(context!=null) {
            StatisticsReporter.INSTANCE.reportEvent(context, (HashMap)splashHolder.params.element);
        }
        splashHolder.callback.onAdSkip();
    }

    @Override
    public void onAdTimeOver() {
        // Time-over skips tracking and is reported to the caller as a skip, so callers see the
        // same exit event in both cases.
        splashHolder.callback.onAdSkip();
    }
}
