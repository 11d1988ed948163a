// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// Custom load mode: platforms load in list order until one is ready.
package mobi.oneway.export.core.callback.custom;

import java.util.List;

import mobi.oneway.export.core.callback.AdHandler;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.platform.AdPlatform;

public class CustomAdHandler extends AdHandler {
    public CustomAdHandler(AdType adType, List<AdPlatform> platforms) {
        super(adType, platforms);
    }

    @Override
    public void load() {
        for (AdPlatform platform : platforms) {
            platform.load(adType);
            if (platform.isReady(adType)) {
                return;
            }
        }
    }
}
