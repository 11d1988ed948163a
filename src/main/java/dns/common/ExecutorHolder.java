/*
 * Exposes one ThreadFactory, created by GoldTaskStore with a reference to this holder.
 */
package dns.common;

import java.util.concurrent.ThreadFactory;

public final class ExecutorHolder {
    public final ThreadFactory threadFactory = new GoldTaskStore(this);
}
