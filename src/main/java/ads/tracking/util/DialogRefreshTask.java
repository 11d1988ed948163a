package ads.tracking.util;

/**
 * 调用 HeartbeatScheduler 的心跳方法。
 */
public class DialogRefreshTask implements Runnable {
    public final HeartbeatScheduler controller;

    /**
     * Keeps the controller that is passed to the static startHeartbeat on every run.
     */
    public DialogRefreshTask(HeartbeatScheduler controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        HeartbeatScheduler.startHeartbeat(controller);
    }
}
