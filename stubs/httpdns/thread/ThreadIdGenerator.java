// Stand-in for the httpdns SDK's thread numbering: 1, 2, 3 ... for the names of its threads.
package httpdns.thread;

import java.util.concurrent.atomic.AtomicInteger;

public class ThreadIdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger();

    public static int nextId() {
        return NEXT.incrementAndGet();
    }
}
