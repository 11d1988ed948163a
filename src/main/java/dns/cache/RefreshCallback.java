/*
 * Does nothing on success. On failure it asks the resolver whether the request's host and region
 * call for a refresh and triggers one if so. It then copies the resolver's current IPs onto the
 * request.
 */
package dns.cache;

import dns.config.ServerIpResolver;
import dns.request.DnsRequest;
import dns.request.PresenterCallbacks;

public class RefreshCallback implements PresenterCallbacks.RequestCallback {
    public ServerIpResolver resolver;

    public RefreshCallback(ServerIpResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onSuccess(DnsRequest request, Object result) {
    }

    @Override
    public void onFailure(DnsRequest request, Throwable e) {
        // Without a refresh, the request still receives the resolver's present list below.
        if (resolver.needsRefresh(request.getHost(), request.getRegion())) {
            resolver.refresh();
        }

        // 使用更新之后的serverIp
        request.setIps(resolver.getIps());
        request.setTtls(resolver.getTtls());
    }
}
