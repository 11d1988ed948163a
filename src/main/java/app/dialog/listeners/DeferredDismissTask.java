package app.dialog.listeners;

/**
 * 延迟执行的任务
 *
 * <p>执行时调用排名加载</p>
 */
public final class DeferredDismissTask implements Runnable {
    /**
     * 宿主对象（用户变化检查任务）
     */
    public final UserChangeCheckTask target;

    public DeferredDismissTask(UserChangeCheckTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Only starts the rank list load on the fragment held by target.
        this.target.fragment.loadTopTask();
    }
}
