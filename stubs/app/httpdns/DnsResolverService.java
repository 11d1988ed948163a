// Stand-in for the HTTP DNS service client (outside code that can't be had): it finds no address.
package app.httpdns;

import java.util.ArrayList;

/**
 * The HTTP DNS lookup the app's HttpDnsResolver asks first. This stand-in knows no address, so
 * getIpByHost gives null and the system resolver answers.
 */
public class DnsResolverService {
    public final String accountId;
    public boolean cacheEnabled;
    public boolean expiredIpEnabled;
    public ArrayList<String> preResolveHosts = new ArrayList<>();

    public DnsResolverService(String accountId) {
        this.accountId = accountId;
    }

    public String getIpByHost(String host) {
        return null;
    }

    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    public void setExpiredIpEnabled(boolean enabled) {
        this.expiredIpEnabled = enabled;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        this.preResolveHosts = new ArrayList<>(hosts);
    }
}
