/*
 * Follows the floating web popup's lifecycle. On show, it reports event code 1 for the slot and
 * stretches the web view to fill its parent, sending any exception to the crash reporter. On
 * dismiss, it undoes that state in order and reopens the stored adSlotUrl.
 */
package app.ad.browser;

import android.widget.FrameLayout;

import com.mediamain.android.base.util.FoxReportUtils;

import sdk.crash.report.CrashReporter;
import app.ad.sdk.core.util.popup.listener.DialogStateListener;

public class PopupListener implements DialogStateListener {
    public final FloatingWebController controller;

    public PopupListener(FloatingWebController c) {
        this.controller = c;
    }

    @Override
    public void onShow() {
        FoxReportUtils.report(1, FloatingWebController.slotId(), null);


        try {
            // The web view fills its parent both ways.
            FrameLayout.LayoutParams wrapper = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (FloatingWebController.floatWebView(this.controller) != null) {
                FloatingWebController.floatWebView(this.controller).setLayoutParams(wrapper);
            }
        } catch (Exception ex) {
            CrashReporter.reportCrash(ex);
        }
    }

    @Override
    public void onDismiss() {
        // CloseClickListener sets this same flag to true, and here it is cleared only when the
        // activity reference still exists.
        if (FloatingWebController.activity(this.controller) != null) {
            FloatingWebController.activity(this.controller).setConsume(false);
        }
        FloatingWebController.hideTouchMask(this.controller);
        // The popup reference is dropped before the URL is reopened and the container is told.
        FloatingWebController.setPopupView(this.controller, null);
        FloatingWebController.openActivity(FloatingWebController.adSlotUrl);
        if (FloatingWebController.container(this.controller) != null) {
            // The container gets an empty string as the close argument.
            FloatingWebController.container(this.controller).onAdActivityClose("");
        }
    }
}
