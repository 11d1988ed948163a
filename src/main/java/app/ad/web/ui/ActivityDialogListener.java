/*
 * Relays the show and close events of the ad's activity dialog to the ad's callback. On show it
 * first stretches the dialog to fill its parent. Any exception from that layout step is reported
 * and does not stop the onShow callback.
 */
package app.ad.web.ui;

import android.widget.FrameLayout;

import com.mediamain.android.nativead.Ad;

import sdk.crash.report.CrashReporter;
import app.ad.sdk.core.util.popup.listener.DialogStateListener;

public class ActivityDialogListener implements DialogStateListener {
    public final Ad ad;

    public ActivityDialogListener(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void onShow() {
        try {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (ad.mActivityDialog != null)
                ad.mActivityDialog.setLayoutParams(layoutParams);

        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }

        // The callback is optional; when it is null, both events are skipped.
        if (ad.mAdCallBack != null)
            ad.mAdCallBack.onActivityShow();
    }

    @Override
    public void onClose() {
        if (ad.mAdCallBack != null)
            ad.mAdCallBack.onActivityClose();
    }
}
