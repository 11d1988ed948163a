/*
 * Drives one ad type across a list of ad platforms that PlatformFactory picks from a strategy
 * string. showAdWithMonitor creates the AdHandler, custom or standard depending on the SdkConfig
 * load mode, and initializes each platform for the ad type with it. load then asks that handler to
 * load, and showAd shows the ad from the first platform that reports ready. isReady requires both
 * a loaded handler and a ready platform. release clears the monitor and handler and destroys each
 * platform's ad of this type.
 */
package mobi.oneway.export.core.controller;

import android.app.Activity;

import java.util.List;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.core.SdkConfig;
import mobi.oneway.export.core.callback.AdHandler;
import mobi.oneway.export.core.callback.custom.CustomAdHandler;
import mobi.oneway.export.core.callback.standard.StandardAdHandler;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.platform.AdPlatform;
import mobi.oneway.export.platform.PlatformFactory;

public class AdController {

    public AdType adType;
    public AdHandler adHandler;
    public List<AdPlatform> adSources;
    public AdMonitor monitor;

    /**
     * adSources may be null, and every public method checks for that before touching it.
     */
    public AdController(AdType adType, String strategy) {
        this.adType = adType;
        adSources = PlatformFactory.getPlatforms(strategy, adType);
    }

    private void reportError(OnewaySdkError error, String message) {
        if (monitor == null) {
            return;
        }
        monitor.onSdkError(error, message);
    }

    //创建回调监视器对象
    private void createHandler() {
        //广告加载策略
        adHandler = SdkConfig.getInstance().getLoadMode() == 1 ? new CustomAdHandler(adType, adSources)
                : new StandardAdHandler(adType, adSources);
    }

    public void load() {

        if (adSources == null) {
            // The empty-source error reaches the caller only if a monitor has already been set.
            reportError(OnewaySdkError.LOAD_ERROR, adType.name() + " is empty");
            return;
        }

        // Before showAdWithMonitor has created a handler, load does nothing and reports nothing.
        if (adHandler != null) {
            adHandler.load();
        }

    }

    public void showAd(Activity parent, String extra) {

        if (extra == null) {
            extra = "";
        }

        if (adSources == null) {
            return;
        }

        // Platforms are tried in list order and only the first ready one shows; if none is ready,
        // nothing happens.
        for (AdPlatform sdk : adSources) {
            if (sdk.isReady(adType)) {
                sdk.show(adType, parent, extra);
                return;
            }
        }
    }

    public void showAdWithMonitor(Activity parent, AdMonitor monitor) {

        this.monitor = monitor;

        if (adSources == null) {
            return;
        }

        // A new handler is created on every call, replacing any previous one.
        createHandler();

        if (adHandler != null) {
            adHandler.setMonitor(monitor);
        }
        for (AdPlatform sdk : adSources) {
            // Only rewarded, interstitial and interstitialimage initialize platforms; any other
            // type leaves them untouched.
            switch (adType) {
                case rewarded:
                    sdk.initRewarded(parent, adHandler);
                    break;

                case interstitial:
                    sdk.initInterstitial(parent, adHandler);
                    break;

                case interstitialimage:
                    sdk.initInterstitialImage(parent, adHandler);
                    break;
            }
        }
    }

    public void setMonitor(AdMonitor monitor) {

        this.monitor = monitor;

        if (adSources == null) {
            return;
        }

        if (adHandler != null) {
            adHandler.setMonitor(monitor);
        }

        // This rewires the current adHandler into each platform without re-initializing it; before
        // showAdWithMonitor, that handler is null.
        for (AdPlatform oneWaySdk : adSources) {

            switch (adType) {
                case rewarded:
                    oneWaySdk.setRewardedHandler(adHandler);
                    break;
                case interstitial:
                    oneWaySdk.setInterstitialHandler(adHandler);
                    break;

                case interstitialimage:
                    oneWaySdk.setInterstitialImageHandler(adHandler);
                    break;
            }
        }
    }

    public boolean isReady() {
        if (adSources == null) {
            return false;
        }
        if (adHandler != null && adHandler.isLoaded()) {
            for (AdPlatform sdk : adSources) {
                if (sdk.isReady(adType)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void release() {
        monitor = null;
        if (adHandler != null) {
            // The handler's listener is cleared before the controller drops its reference.
            adHandler.setListener(null);
            adHandler = null;
        }

        if (adSources == null) {
            return;
        }

        for (AdPlatform sdk : adSources) {
            sdk.destroy(adType);
        }
    }
}
