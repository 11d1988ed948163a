// Stand-in for the httpdns SDK's executor thread factory (scrambled name): threads as the SDK's
// HttpDnsThreadFactory makes them.
package dns.common;

import java.util.concurrent.ThreadFactory;

import httpdns.thread.HttpDnsThreadFactory;

public class GoldTaskStore implements ThreadFactory {
    private final HttpDnsThreadFactory factory = new HttpDnsThreadFactory();

    public GoldTaskStore(ExecutorHolder holder) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return factory.newThread(runnable);
    }
}
