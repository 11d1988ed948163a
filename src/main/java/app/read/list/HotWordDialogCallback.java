/*
 * Hot-word listener used from the read list: logs the close button and, on a keyword click, opens
 * the detail screen for the clicked keyword's url.
 */
package app.read.list;

import com.garvetix.read.bean.ReadBean;
import com.garvetix.read.module.main.ReadDetailActivity;

import app.log.DebugLog;

public class HotWordDialogCallback implements HotWordDialog.HotWordListener {
    public final ReadListItemClickListener activity;
    public final ReadBean bean;

    public HotWordDialogCallback(ReadListItemClickListener activity, ReadBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void close() {
        DebugLog.error("hotword", "点击了关闭按钮");
    }

    @Override
    public void onKeywordClick(String url) {
        DebugLog.error("hotword", String.format("点击了%S热词", url));
        // The shared bean is changed in place, so its url stays set to the last keyword clicked
        // before it is handed to the detail activity.
        this.bean.url = url;
        ReadDetailActivity.start(this.activity.activity, this.bean);
    }
}
