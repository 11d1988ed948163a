/*
 * Handles a click on the floating web: it reports the click URL for the listener's host, then
 * stores the click info's activity URL as the static adSlotUrl and opens it.
 */
package app.ad.browser;

import com.mediamain.android.view.bean.FloatWebBean;

public class ClickRunnable implements Runnable {

    public final FloatEventListener listener;
    public final FloatWebBean.ClickInfo clickInfo;

    public ClickRunnable(FloatEventListener l, FloatWebBean.ClickInfo cb) {
        this.listener = l;
        this.clickInfo = cb;
    }

    @Override
    public void run() {
        FloatingWebController.reportClick(
                this.listener.hostActivity,
                this.clickInfo.getReportClickUrl());
        // The assignment must come first, because openActivity is passed this field; PopupListener
        // also reopens this same value on dismiss.
        FloatingWebController.adSlotUrl = this.clickInfo.getGetActivityUrl();
        FloatingWebController.openActivity(FloatingWebController.adSlotUrl);
    }
}
