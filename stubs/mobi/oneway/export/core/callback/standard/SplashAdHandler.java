// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// Loads the splash on every platform and picks the first ready one; events go to the listener.
package mobi.oneway.export.core.callback.standard;

import java.util.List;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.platform.AdPlatform;

public class SplashAdHandler {
    private final List<AdPlatform> platforms;
    private OWSplashAdListener listener;

    public SplashAdHandler(List<AdPlatform> platforms) {
        this.platforms = platforms;
    }

    public void setListener(OWSplashAdListener listener) {
        this.listener = listener;
    }

    public OWSplashAdListener getListener() {
        return listener;
    }

    public void load() {
        if (platforms == null) {
            return;
        }
        for (AdPlatform platform : platforms) {
            platform.load(AdType.splash);
        }
    }

    public AdPlatform getReadyPlatform() {
        if (platforms == null) {
            return null;
        }
        for (AdPlatform platform : platforms) {
            if (platform.isReady(AdType.splash)) {
                return platform;
            }
        }
        return null;
    }

    public void onReady(AdPlatform platform) {
        if (listener != null) listener.onAdReady();
    }

    public void onShow(AdPlatform platform) {
        if (listener != null) listener.onAdShow();
    }

    public void onFinish(AdPlatform platform) {
        if (listener != null) listener.onAdFinish();
    }

    public void onError(AdPlatform platform, OnewaySdkError error, String message) {
        if (listener != null) listener.onAdError(error, message);
    }
}
