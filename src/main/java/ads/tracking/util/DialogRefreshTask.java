package ads.tracking.util;

/**
 * 调用 HeartbeatScheduler 的心跳方法。
 */
public class DialogRefreshTask implements Runnable {
    public final HeartbeatScheduler controller;

    /**
     * Keeps the controller whose off time each run records.
     */
    public DialogRefreshTask(HeartbeatScheduler controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        HeartbeatScheduler.recordOffTime(controller);
    }
}
