/*
 * Applies the messages JsBridge posts on this handler's thread. What 101 carries PageStayData that
 * updates the activity's static stay state and may request task completion. What 102 carries a
 * script string that is evaluated in the activity's web view. The static flags build up across
 * several 101 messages, because each message sets at most one field, and a reload message clears
 * them.
 */
package app.read.list;

import web.page.stay.data.PageStayData;

import android.os.Handler;
import android.os.Message;

import app.log.DebugLog;

import com.tencent.smtt.sdk.WebView;
import com.garvetix.read.module.main.ReadDetailActivity;

public class ReadDetailHandler extends Handler {
    public final ReadDetailActivity activity;

    public ReadDetailHandler(ReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 101:
                PageStayData pageStayData = (PageStayData) msg.obj;
                DebugLog.info("read", "handleMessage    js callback: " + pageStayData.toString());
                // A urlChanged message resets the stay page to -1 and clears both flags. It then
                // returns before the title refresh and the finish checks.
                if (pageStayData.reload > 0) {
                    ReadDetailActivity.setAdStaying(false);
                    ReadDetailActivity.setStayPage(-1);
                    ReadDetailActivity.setPendingNext(false);
                    return;
                }

                if (pageStayData.pageType >= 0) {
                    ReadDetailActivity.setStayPage(pageStayData.pageType);
                }
                // Both flags can only be turned on here; only the reload branch above turns them
                // off.
                if (pageStayData.pageType != 0 && pageStayData.scrollY >= 0) {
                    ReadDetailActivity.setPendingNext(true);
                }
                if (pageStayData.pageType != 0 && pageStayData.stayTime >= 0) {
                    ReadDetailActivity.setAdStaying(true);
                }
                ReadDetailActivity.refreshTitleOf(activity);

                // Stay page 1: request finish type 0 while reads remain
                if (ReadDetailActivity.isAdStaying() && ReadDetailActivity.isPendingNext() && ReadDetailActivity.getStayPage() == 1) {
                    // Example: read_count 5 with ad_click 1 gives a limit of 4, so finish type 0
                    // is requested while user_count is 0 to 3. With ad_click 0 the limit stays 5.
                    if (ReadDetailActivity.getReadBean(activity).user_count < (ReadDetailActivity.getReadBean(activity).ad_click == 1 ? ReadDetailActivity.getReadBean(activity).read_count - 1 : ReadDetailActivity.getReadBean(activity).read_count)) {
                        ((ReadFinishPresenter)ReadDetailActivity.presenterOf(activity)).loadFinish(ReadDetailActivity.getReadBean(activity).task_id, 0);
                    }
                }

                // Stay page 2 with ad click: request finish type 1 on the last read
                if (ReadDetailActivity.isAdStaying() && ReadDetailActivity.isPendingNext() && ReadDetailActivity.getStayPage() == 2 && ReadDetailActivity.getReadBean(activity).ad_click == 1) {
                    // With read_count 5 this fires once user_count reaches 4 or more.
                    if (ReadDetailActivity.getReadBean(activity).user_count >= ReadDetailActivity.getReadBean(activity).read_count - 1) {
                        ((ReadFinishPresenter)ReadDetailActivity.obtainPresenter(activity)).loadFinish(ReadDetailActivity.getReadBean(activity).task_id, 1);
                    }
                }
                break;
            case 102:
                String conf = (String) msg.obj;
                DebugLog.info("read", "handleMessage  getConfEvent    : " + conf);
                // The result is discarded because the callback is null, and a null web view drops
                // the script without evaluating it.
                String js = "javascript:" + conf;
                WebView webView = activity.webView;
                if (webView != null) {
                    webView.evaluateJavascript(js, null);
                }

                break;
        }
    }
}
