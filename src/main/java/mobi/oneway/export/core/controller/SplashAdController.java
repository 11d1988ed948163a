/*
 * Handles the splash ad type. The constructor fetches the splash platforms, wraps them in a
 * SplashAdHandler carrying the listener, and immediately initializes each platform with the
 * activity and delay. load reports INITIALIZE_FAILED to the listener when there are no platforms,
 * otherwise it delegates to the handler. show places the ad from the handler's ready platform into
 * the container, and release clears the listener and destroys each platform's splash.
 */
package mobi.oneway.export.core.controller;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.core.callback.standard.SplashAdHandler;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.platform.AdPlatform;
import mobi.oneway.export.platform.PlatformFactory;

public class SplashAdController {

    public final AdType adType = AdType.splash;
    public List<AdPlatform> adSources;
    public SplashAdHandler splashHandler;

    public SplashAdController(Activity parent, String strategy, OWSplashAdListener listener, long delayTime) {
        adSources = PlatformFactory.getPlatforms(strategy, adType);
        // The handler is created even when adSources is null, so load and release can still reach
        // it.
        splashHandler = new SplashAdHandler(adSources);
        splashHandler.setListener(listener);
        if (adSources != null) {
            for (AdPlatform sdk : adSources) {
                sdk.initSplash(parent, splashHandler, delayTime);
            }
        }
    }


    public void load() {

        if (adSources == null) {
            OWSplashAdListener adListener = splashHandler.getListener();
            if (adListener != null)
                adListener.onAdError(OnewaySdkError.INITIALIZE_FAILED, adType.name() + " is empty");
            return;
        }

        splashHandler.load();
    }

    public void show(ViewGroup container) {
        AdPlatform adSource = splashHandler.getReadyPlatform();
        // If no platform is ready yet, show does nothing.
        if (adSource != null) {
            adSource.showSplash(container);
        }
    }

    public void release() {
        splashHandler.setListener(null);
        if (adSources == null) {
            return;
        }

        for (AdPlatform sdk : adSources) {
            sdk.destroy(adType);
        }
    }
}
