// Stand-in for the httpdns SDK's region helper: one spelling per region (no region = "").
package dns.thread;

import java.util.Locale;

public class RegionUtils {
    public static String normalize(String region) {
        return region == null ? "" : region.trim().toLowerCase(Locale.US);
    }
}
