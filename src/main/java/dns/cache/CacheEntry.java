/*
 * Holds one cached lookup result: a key string, the IP array with its matching TTL array, and the
 * millisecond time it was stored, which readers compare against an expiry window.
 */
package dns.cache;

public class CacheEntry {
    public String hostName;

    /**
     * 记录缓存时间戳
     */
    public long timestamp;

    public String[] ips;

    public int[] ttls;

    public CacheEntry(String hostName, String[] ips, int[] ttls) {
        // Stamps the entry with the current wall-clock time in milliseconds.
        this(hostName, System.currentTimeMillis(), ips, ttls);
    }

    public CacheEntry(String host, long timestamp, String[] ips, int[] ttls) {
        this.hostName = host;
        this.timestamp = timestamp;
        // The arrays are stored by reference, so later changes to the caller's arrays show through
        // the getters.
        this.ips = ips;
        this.ttls = ttls;
    }
    public int[] getTtls() {
        return ttls;
    }

    public String[] getIps() {
        return ips;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
