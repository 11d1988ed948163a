/*
 * Lazily creates one shared holder whose fixed pool of four threads runs network work; tasks
 * beyond four wait in the pool's queue until a thread is free.
 */
package app.net.client.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The reading module's threads for network work.
 */
public class NetExecutors {
    public static NetExecutors instance;

    public final ExecutorService requestExecutor = Executors.newFixedThreadPool(4);

    /**
     * Synchronized so that two threads making the first call at the same moment still end up with
     * a single instance and a single pool.
     */
    public static synchronized NetExecutors getInstance() {
        if (instance == null) {
            instance = new NetExecutors();
        }
        return instance;
    }
}
