/*
 * Runnable that passes its stored host to DeviceInfoReporter.collectAndSend each time it runs.
 */
package ads.tracking.util;

// 任务主体
public class ReportTask implements Runnable {
    public final DeviceInfoReporter host;

    public ReportTask(DeviceInfoReporter host) {
        this.host = host;
    }

    @Override
    public void run() {
        DeviceInfoReporter.collectAndSend(host);
    }
}
