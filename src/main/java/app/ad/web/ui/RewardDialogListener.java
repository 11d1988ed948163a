/*
 * Reacts to the reward dialog's show and close. On show it stretches the dialog to fill its
 * parent, reporting any failure, then notifies the ad's callback. On close it hides the close
 * button and sends the moreBenefits handler to the activity and insert web views. It then asks the
 * insert view to close its modal, gives focus back to the activity dialog, notifies the callback
 * and finally turns closable off on the dialog.
 */
package app.ad.web.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.nativead.Ad;

import org.json.JSONObject;

import sdk.crash.report.CrashReporter;
import app.ad.sdk.core.util.popup.listener.DialogStateListener;
import app.ad.web.ui.jsbridge.inject.CallHandlerCallback;

public class RewardDialogListener implements DialogStateListener {
    public final Ad ad;

    public RewardDialogListener(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void onShow() {
        try {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (ad.mRewardDialog != null)
                ad.mRewardDialog.setLayoutParams(layoutParams);

        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        if (ad.mAdCallBack != null) {
            ad.mAdCallBack.onRewardShow();
        }

    }

    @Override
    public void onClose() {
        FoxBaseLogUtils.vTag("FoxNewNativeAd", "mRewardDialog  onDismiss");

        // This undoes what NativeAdH5CallBack.initRewardWebView set: the button is hidden here,
        // and closable is turned off at the end.
        if (ad.mRewardDialog != null && ad.mRewardDialog instanceof AdRewardDialog) {
            if (((AdRewardDialog) ad.mRewardDialog).getCloseButton() != null) {
                ((AdRewardDialog) ad.mRewardDialog).getCloseButton().setVisibility(View.GONE);
            }
        }
        if (ad.mActivityWebView != null) {
            // The argument sent is an empty JSON object, {}.
            ad.mActivityWebView.callHandler("moreBenefits", new JSONObject().toString(), new CallHandlerCallback());
        }
        if (ad.mInsertWebView != null) {
            ad.mInsertWebView.callHandler("moreBenefits", new JSONObject().toString(), new CallHandlerCallback());
            // closeH5Modal is sent with no data and no callback.
            ad.mInsertWebView.callHandler("closeH5Modal", null, null);
        }

        if (ad.mActivityDialog != null) {
            // Focus goes back to the activity dialog once the reward dialog closes.
            ad.mActivityDialog.setFocusableInTouchMode(true);
            ad.mActivityDialog.requestFocus();
        }
        if (ad.mAdCallBack != null) {
            ad.mAdCallBack.onRewardClose();
        }
        // Unlike the check above, this cast has no instanceof test, so the reward dialog must be
        // an AdRewardDialog.
        if (ad.mRewardDialog != null) {
            ((AdRewardDialog) ad.mRewardDialog).setClosable(false);
        }
    }
}
