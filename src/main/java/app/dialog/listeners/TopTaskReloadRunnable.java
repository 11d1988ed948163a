/*
 * When run, calls loadTopTask on the fragment of the DateChangeCheckTask it was given; as a
 * Runnable it can be posted to a Handler.
 */
package app.dialog.listeners;

/**
 * 延迟执行的任务
 *
 * <p>执行时调用排名加载</p>
 */
public final class TopTaskReloadRunnable implements Runnable {
    /**
     * 宿主对象（日期变化检查任务）
     */
    public final DateChangeCheckTask target;

    public TopTaskReloadRunnable(DateChangeCheckTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.fragment.loadTopTask();
    }
}
