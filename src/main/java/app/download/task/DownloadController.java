package app.download.task;

/**
 * Controls a single download from outside: start, stop, set a float progress and ask whether it is
 * finished.
 */
public interface DownloadController {
    /**
     * 开始下载
     */
    void start();

    /**
     * 暂停下载
     */
    void stop();

    /**
     * 设置进度
     *
     * @param progress 进度值
     */
    void setProgress(float progress);

    /**
     * 是否完成
     */
    boolean isFinished();
}
