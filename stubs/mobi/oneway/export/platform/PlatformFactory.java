// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// A strategy names the platforms in priority order, comma-separated; none gives null.
package mobi.oneway.export.platform;

import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.enums.AdType;

public class PlatformFactory {
    public static List<AdPlatform> getPlatforms(String strategy, AdType adType) {
        if (strategy == null) {
            return null;
        }
        List<AdPlatform> platforms = new ArrayList<>();
        for (String name : strategy.split(",")) {
            if (!name.trim().isEmpty()) {
                platforms.add(new AdPlatform(name.trim()));
            }
        }
        return platforms.isEmpty() ? null : platforms;
    }
}
