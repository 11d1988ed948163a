/*
 * Applies a server-supplied area (left, top, width and height from an AreaInfo) to the floating
 * web of the listener's host activity through FloatingWebController.setArea, reading both values
 * only when run.
 */
package app.ad.browser;

import com.mediamain.android.view.bean.FloatWebBean;

public class AreaRunnable implements Runnable {
    public final FloatEventListener listener;
    public final FloatWebBean.AreaInfo areaInfo;

    public AreaRunnable(FloatEventListener l, FloatWebBean.AreaInfo a) {
        this.listener = l;
        this.areaInfo = a;
    }

    @Override
    public void run() {
        FloatingWebController.setArea(this.listener.hostActivity,
                this.areaInfo.getLeft(),
                this.areaInfo.getTop(),
                this.areaInfo.getWidth(),
                this.areaInfo.getHeight());
    }
}
