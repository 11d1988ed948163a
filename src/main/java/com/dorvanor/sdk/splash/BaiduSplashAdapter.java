/*
 * Adapts a Baidu splash ad to the base SplashAdapter. It builds the load parameters from the
 * config and the BDAdvanceSplashAd wrapper, and hands back the container and class name. Each SDK
 * callback is turned into an EventReporter report, keyed by the wrapper's trackingId, followed by
 * the matching notify call on the wrapper. The wrapper must be non-null for every callback.
 */
package com.dorvanor.sdk.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvanor.base.splash.SplashAdParam;
import com.dorvanor.sdk.BDAdvanceSplashAd;
import com.dorvanor.sdk.config.AdConfig;
import com.dorvanor.sdk.debug.DebugLog;
import com.dorvanor.sdk.platform.SplashAdapter;
import com.dorvanor.sdk.util.EventReporter;
import com.dorvanor.sdk.util.LogUtil;

public class BaiduSplashAdapter extends SplashAdapter {
    /**
     * Fixed class name handed back unchanged by getAdClassName.
     */
    public final String adClassName = "com.baidu.dhcw.baidusdk.BaiDuSplashAd";
    public ViewGroup container;
    public BDAdvanceSplashAd baiduSplashAd;
    public AdConfig adParams;
    public TextView skipView;
    public BaiduSplashAdapter(Context context, BDAdvanceSplashAd baiduSplashAd, AdConfig adParams, ViewGroup container, TextView skipView) {
        super(context);
        this.container = container;
        this.baiduSplashAd = baiduSplashAd;
        this.adParams = adParams;
        this.skipView = skipView;
    }

    /**
     * The failure is logged and reported with its message before the wrapper is told, so the
     * report goes out even if notifyFailed throws; the code argument is not used.
     */
    @Override
    public void onAdFailed(int code, String message) {
        LogUtil.printError(message);
        EventReporter.getInstance().reportWithMessage(this.context, 4, 6, baiduSplashAd.trackingId, 1102, message);
        baiduSplashAd.notifyFailed();
    }

    @Override
    public SplashAdParam buildSplashAdParam() {
        // A new parameter object is built on each call: appId and adPosition come from the config,
        // the accepted width and height from the wrapper, and the skip view is passed through as
        // given, possibly null.
        SplashAdParam splashAdParam = new SplashAdParam();
        splashAdParam.setAppId(adParams.appId);
        splashAdParam.setAdPosition(adParams.adPosition);
        splashAdParam.setBaiDuAcceptedSizeWidth(baiduSplashAd.getAcceptedWidth());
        splashAdParam.setBaiDuAcceptedSizeHeight(baiduSplashAd.getAcceptedHeight());
        splashAdParam.setSkipView(skipView);
        return splashAdParam;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    public void onAdReady() {
        EventReporter.getInstance().report(this.context, 3, 6, baiduSplashAd.trackingId, 1100);
        handleAdLoaded();
    }

    @Override
    public void onAdPresent() {
        DebugLog.log("[baidu] onADPresent");
        EventReporter.getInstance().report(this.context, 5, 6, baiduSplashAd.trackingId, 1103);
        baiduSplashAd.notifyPresented();
    }


    /**
     * Skip and dismiss both end in notifyDismissed with no report, so a listener cannot tell them
     * apart; only close sends its own report and notifyClosed.
     */
    @Override
    public void onAdSkip() {
        baiduSplashAd.notifyDismissed();
    }


    @Override
    public void onAdClick() {
        EventReporter.getInstance().report(this.context, 4, 6, baiduSplashAd.trackingId, 1101);
        baiduSplashAd.notifyClicked();
    }

    @Override
    public void onAdClose() {
        EventReporter.getInstance().report(this.context, 6, 6, baiduSplashAd.trackingId, 1104);
        baiduSplashAd.notifyClosed();
    }


    @Override
    public void onAdDismiss() {
        baiduSplashAd.notifyDismissed();
    }


    @Override
    public String getAdClassName() {
        return adClassName;
    }
}
