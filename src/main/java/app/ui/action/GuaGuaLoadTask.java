/*
 * Runnable that requests scratch-card data again through the activity held by its error handler,
 * so the request can be posted to run later.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

/**
 * 刮刮乐加载任务类
 * 负责执行刮刮乐数据加载操作
 */
public final class GuaGuaLoadTask implements Runnable {
    public final GuaGuaErrorHandler parent;

    /**
     * 构造函数，初始化刮刮乐错误处理器实例
     *
     * @param errorHandler 刮刮乐错误处理器实例
     */
    public GuaGuaLoadTask(GuaGuaErrorHandler errorHandler) {
        this.parent = errorHandler;
    }

    /**
     * 运行方法，执行刮刮乐数据加载
     */
    @Override
    public final void run() {
        // Reaches the activity through the handler rather than holding it directly.
        this.parent.activity.requestData();
    }
}
