/*
 * Keeps server IP lists and their TTLs per region key, and treats an entry as absent once it is
 * older than a fixed window. A save overwrites any earlier entry for that key and restamps it, and
 * each getter checks expiry on its own.
 */
package dns.cache;

import java.util.HashMap;

import dns.thread.RegionUtils;

public class IpCache {

    /**
     * Expiry window in milliseconds: 5 * 60 * 1000 = 300000, five minutes.
     */
    public int ttlMillis = 5 * 60 * 1000;
    public HashMap<String, CacheEntry> cache = new HashMap<>();

    /**
     * 更新IP缓存信息
     *
     * @param region    机房
     * @param hostIps   IP
     * @param hostTtls  IP对应的TTL
     */
    public void save (String region, String[] hostIps, int[] hostTtls) {
        // Normalizing the same way in save and in both getters keeps write keys and read keys
        // consistent.
        region = RegionUtils.normalize(region);
        CacheEntry entry = new CacheEntry(region, hostIps, hostTtls);
        cache.put(region, entry);
    }

    /**
     * 获取IP对应的TTL
     *
     * @param region 机房
     * @return TTL
     */
    public int[] getTtls(String region) {
        region = RegionUtils.normalize(region);
        CacheEntry entry = cache.get(region);
        // The comparison is strict, so an entry saved at t=1000 is still returned at t=301000 and
        // is treated as absent from t=301001.
        if (entry == null || entry.getTimestamp() + ttlMillis < System.currentTimeMillis()) {
            return null;
        }
        return entry.getTtls();
    }

    /**
     * 获取IP
     *
     * @param region 机房
     * @return IP
     */
    public String[] getIps (String region) {
        region = RegionUtils.normalize(region);
        CacheEntry entry = cache.get(region);
        if (entry == null || entry.getTimestamp() + ttlMillis < System.currentTimeMillis()) {
            return null;
        }
        return entry.getIps();
    }


}
