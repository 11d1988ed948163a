// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// One ad network inside the SDK. It loads at once; a show runs shown then closed; a splash puts a
// plain view in the container, is shown, then finishes (skipped).
package mobi.oneway.export.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.EnumMap;
import java.util.Map;

import mobi.oneway.export.core.callback.AdHandler;
import mobi.oneway.export.core.callback.standard.SplashAdHandler;
import mobi.oneway.export.enums.AdType;

public class AdPlatform {
    public final String name;
    private final Map<AdType, AdHandler> handlers = new EnumMap<>(AdType.class);
    private final Map<AdType, Boolean> ready = new EnumMap<>(AdType.class);
    private SplashAdHandler splashHandler;

    public AdPlatform(String name) {
        this.name = name;
    }

    public void initRewarded(Activity activity, AdHandler handler) {
        handlers.put(AdType.rewarded, handler);
    }

    public void initInterstitial(Activity activity, AdHandler handler) {
        handlers.put(AdType.interstitial, handler);
    }

    public void initInterstitialImage(Activity activity, AdHandler handler) {
        handlers.put(AdType.interstitialimage, handler);
    }

    public void setRewardedHandler(AdHandler handler) {
        handlers.put(AdType.rewarded, handler);
    }

    public void setInterstitialHandler(AdHandler handler) {
        handlers.put(AdType.interstitial, handler);
    }

    public void setInterstitialImageHandler(AdHandler handler) {
        handlers.put(AdType.interstitialimage, handler);
    }

    public void initSplash(Activity activity, SplashAdHandler handler, long delayTime) {
        splashHandler = handler;
    }

    public void load(AdType type) {
        ready.put(type, true);
        if (type == AdType.splash) {
            if (splashHandler != null) splashHandler.onReady(this);
            return;
        }
        AdHandler handler = handlers.get(type);
        if (handler != null) handler.onReady(this);
    }

    public boolean isReady(AdType type) {
        return Boolean.TRUE.equals(ready.get(type));
    }

    public void show(AdType type, Activity activity, String extra) {
        ready.put(type, false);
        AdHandler handler = handlers.get(type);
        if (handler != null) {
            handler.onShow(this, extra);
            handler.onClose(this, extra);
        }
    }

    public void showSplash(ViewGroup container) {
        ready.put(AdType.splash, false);
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        if (splashHandler != null) {
            splashHandler.onShow(this);
            splashHandler.onFinish(this);
        }
    }

    public void destroy(AdType type) {
        ready.remove(type);
        if (type == AdType.splash) {
            splashHandler = null;
        } else {
            handlers.remove(type);
        }
    }
}
