// Stand-in for the HTTP DNS service factory (outside code that can't be had).
package app.httpdns;

import android.content.Context;

import java.util.HashMap;

/**
 * One service per account id, as the SDK's factory hands out.
 */
public class DnsServiceFactory {
    public static final HashMap<String, DnsResolverService> services = new HashMap<>();

    public static synchronized DnsResolverService getService(Context context, String accountId) {
        DnsResolverService service = services.get(accountId);
        if (service == null) {
            service = new DnsResolverService(accountId);
            services.put(accountId, service);
        }
        return service;
    }
}
