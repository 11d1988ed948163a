// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// Collects the platforms' events for one ad type and hands them to the monitor and the listener.
package mobi.oneway.export.core.callback;

import java.util.List;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.platform.AdPlatform;

public abstract class AdHandler {
    protected final AdType adType;
    protected final List<AdPlatform> platforms;
    protected AdMonitor monitor;
    protected AdMonitor listener;
    protected boolean loaded;

    protected AdHandler(AdType adType, List<AdPlatform> platforms) {
        this.adType = adType;
        this.platforms = platforms;
    }

    public abstract void load();

    public boolean isLoaded() {
        return loaded;
    }

    public void setMonitor(AdMonitor monitor) {
        this.monitor = monitor;
    }

    public void setListener(AdMonitor listener) {
        this.listener = listener;
    }

    public void onReady(AdPlatform platform) {
        loaded = true;
        if (monitor != null) monitor.onAdReady();
        if (listener != null && listener != monitor) listener.onAdReady();
    }

    public void onShow(AdPlatform platform, String tag) {
        loaded = false;
        if (monitor != null) monitor.onAdShow(tag);
        if (listener != null && listener != monitor) listener.onAdShow(tag);
    }

    public void onClose(AdPlatform platform, String tag) {
        if (monitor != null) monitor.onAdClose(tag);
        if (listener != null && listener != monitor) listener.onAdClose(tag);
    }

    public void onError(AdPlatform platform, OnewaySdkError error, String message) {
        if (monitor != null) monitor.onSdkError(error, message);
        if (listener != null && listener != monitor) listener.onSdkError(error, message);
    }
}
