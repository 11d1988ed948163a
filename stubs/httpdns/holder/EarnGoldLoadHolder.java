// Stand-in for the httpdns SDK's service context (scrambled name): the executor its background
// work runs on, and whether the service was closed.
package httpdns.holder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import httpdns.thread.HttpDnsThreadFactory;

public class EarnGoldLoadHolder {
    private final ExecutorService executor = Executors.newCachedThreadPool(new HttpDnsThreadFactory());

    public ExecutorService getExecutor() {
        return executor;
    }

    public boolean isClosed() {
        return executor.isShutdown();
    }
}
