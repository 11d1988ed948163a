/*
 * Switches server IPs between regions. A refresh first checks the local per-region cache and
 * applies any IPs found there. If nothing is cached, it starts a remote fetch with a callback
 * bound to this manager and region. Applying IPs hands them to the resolver, and the listener is
 * notified only when the resolver reports an update.
 */
package dns.cache;

import dns.thread.RegionUtils;

import dns.config.ServerIpResolver;
import dns.log.DnsLogger;

public class ServerIpManager {

    public interface UpdateListener {
        void onUpdate(boolean isRegionChanged);
    }

    public ServerIpResolver config;
    public IpCache cache;
    public UpdateListener listener;

    public ServerIpManager(ServerIpResolver config, UpdateListener listener) {
        this.config = config;
        this.listener = listener;
        this.cache = new IpCache();
    }

    public static ServerIpResolver getConfig(ServerIpManager manager) {
        return manager.config;
    }

    public static IpCache getCache(ServerIpManager manager) {
        return manager.cache;
    }

    public static void applyIps(ServerIpManager manager, String region, String[] serverIps, int[] ttls) {
        manager.applyIps(region, serverIps, ttls);
    }

    public void refresh() {
        // A forced refresh of the resolver's current region, so the same-region shortcut below
        // never applies.
        refreshRegion(config.getRegion(), true);
    }

    public void refreshRegion(String region, final boolean isForce) {
        // Unforced requests for the region already in use return early.
        if (!isForce && RegionUtils.isSameRegion(config.getRegion(), region)) {
            DnsLogger.log("region " + region + " is same, do not update serverIps");
            return;
        }
        final String[] ipCache = cache.getIps(region);
        final int[] ttlCache = cache.getTtls(region);
        // A non-null cached IP list is applied directly with no fetch.
        if (ipCache != null) {
            applyIps(region, ipCache, ttlCache);
        } else {
            ClockInPresenter.fetch(config.getHost(), region, new RegionRefreshCallback(this, region));
        }
    }

    public final void applyIps(String latestRegion, String[] serverIps, int[] ttls) {
        boolean isRegionChanged = false;
        // This compares against the region in use before updateIps runs, so the listener learns
        // whether this update moved to another region.
        boolean isSame = RegionUtils.isSameRegion(config.getRegion(), latestRegion);
        if (!isSame) {
            isRegionChanged = true;
        }
        boolean isUpdated = config.updateIps(latestRegion, serverIps, ttls);
        if (isUpdated && listener != null) {
            listener.onUpdate(isRegionChanged);
        }
    }
}
