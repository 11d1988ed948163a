/*
 * Eagerly created singleton that sends click reports for reading tasks. Item lists pass through
 * reportItems, and single clicks go to the server through ReadApi with the result only logged.
 */
package app.read.report;

import com.garvetix.read.bean.model.ReadItemClickC2S;

import java.util.List;

import read.api.ReadApi;

public class ReadClickReporter {
    public static ReadClickReporter instance = new ReadClickReporter();

    public static ReadClickReporter getInstance() {
        return instance;
    }

    public void reportItems(String label, List<ReadItem> items) {
        // An empty list returns at once; a null list throws on size().
        if (items.size() == 0) {
            return;
        }

        this.uploadItems(label, items);
    }

    /**
     * Builds one request from action, task id and page; ReadClickCallback only logs the outcome.
     */
    public void reportItemClick(String action, String task_id, String page) {
        ReadItemClickC2S request = new ReadItemClickC2S();
        request.action = action;
        request.task_id = task_id;
        request.page = page;
        ReadApi.requestHotWordStat(request, new ReadClickCallback(this), null);
    }

    public final void uploadItems(String label, List<ReadItem> items) {
    }
}
