/*
 * Runnable that, when run, passes the AreaInfo's left, top, width and height to
 * FloatingWebController.layoutArea for the listener's host activity.
 */
package app.ad.browser;

import com.mediamain.android.view.bean.FloatWebBean;

public class AreaLayoutTask implements Runnable {
    public final FloatEventListener outer;
    public final FloatWebBean.AreaInfo areaInfo;

    public AreaLayoutTask(FloatEventListener outer, FloatWebBean.AreaInfo areaInfo) {
        this.outer = outer;
        this.areaInfo = areaInfo;
    }

    @Override
    public void run() {
        FloatingWebController.layoutArea(outer.hostActivity,
                areaInfo.getLeft(),
                areaInfo.getTop(),
                areaInfo.getWidth(),
                areaInfo.getHeight());
    }

}
