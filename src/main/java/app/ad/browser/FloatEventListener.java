/*
 * Receives events from a floating web page and moves the work for each onto the UI thread of the
 * activity from FloatingWebController.getActivity. Position and click reports arrive as JSON
 * strings. They are logged, parsed into FloatWebBean.AreaInfo or ClickInfo, and handed to a
 * Runnable. A null parse result posts nothing. A parse or posting exception is reported and
 * printed, not thrown.
 */
package app.ad.browser;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.bean.FloatWebBean;
import com.mediamain.android.view.interfaces.FloatOnEventListener;

import app.fox.view.helper.JsonUtils;
import sdk.crash.report.CrashReporter;

public class FloatEventListener implements FloatOnEventListener {
    /**
     * Supplies the activity whose UI thread runs every task this listener posts.
     */
    public final FloatingWebController hostActivity;

    public FloatEventListener(FloatingWebController activityClazz) {
        this.hostActivity = activityClazz;
    }

    @Override
    public void reportClosePosition(String areaInfoStr) {
        FoxBaseLogUtils.v("close area info=" + areaInfoStr);
        try {
            FloatWebBean.AreaInfo areaInfoBean = JsonUtils.fromJson(areaInfoStr, FloatWebBean.AreaInfo.class);
            if (areaInfoBean != null) {
                FloatingWebController.getActivity(this.hostActivity).runOnUiThread(new AreaLayoutTask(this, areaInfoBean));
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public void reportEntrancePosition(String areaInfoStr) {
        FoxBaseLogUtils.v("entrance area info=" + areaInfoStr);
        try {
            FloatWebBean.AreaInfo areaInfoBean = JsonUtils.fromJson(areaInfoStr, FloatWebBean.AreaInfo.class);
            if (areaInfoBean != null) {
                FloatingWebController.getActivity(this.hostActivity).runOnUiThread(new AreaRunnable(this, areaInfoBean));
            }
        } catch (Exception e2) {
            CrashReporter.reportCrash(e2);
            e2.printStackTrace();
        }
    }

    /**
     * Both close events carry no payload, so they skip parsing and post their task directly.
     */
    @Override
    public void close() {
        FloatingWebController.getActivity(this.hostActivity).runOnUiThread(new CloseRunnable(this));
    }

    @Override
    public void closeViewHide() {
        FloatingWebController.getActivity(this.hostActivity).runOnUiThread(new RemovePreviewViewTask(this));
    }

    @Override
    public void reportEntranceData(String clickInfoStr) {
        FoxBaseLogUtils.v("click data info=" + clickInfoStr);
        try {
            FloatWebBean.ClickInfo clickInfoBean = JsonUtils.fromJson(clickInfoStr, FloatWebBean.ClickInfo.class);
            if (clickInfoBean != null) {
                FloatingWebController.getActivity(this.hostActivity).runOnUiThread(new ClickRunnable(this, clickInfoBean));
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
