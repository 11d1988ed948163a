// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// Standard load mode: every platform loads at once.
package mobi.oneway.export.core.callback.standard;

import java.util.List;

import mobi.oneway.export.core.callback.AdHandler;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.platform.AdPlatform;

public class StandardAdHandler extends AdHandler {
    public StandardAdHandler(AdType adType, List<AdPlatform> platforms) {
        super(adType, platforms);
    }

    @Override
    public void load() {
        for (AdPlatform platform : platforms) {
            platform.load(adType);
        }
    }
}
