/*
 * Forwards the prize dialog's show and close to the ad's callback as onPrizeShow and onPrizeClose,
 * and does nothing when the ad has no callback.
 */
package app.ad.web.ui;

import com.mediamain.android.nativead.Ad;

import app.ad.sdk.core.util.popup.listener.DialogStateListener;

public class PrizeDialogListener implements DialogStateListener {

    public final Ad ad;

    public PrizeDialogListener(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void onShow() {
        if (ad.mAdCallBack != null) {
            ad.mAdCallBack.onPrizeShow();
        }
    }

    @Override
    public void onClose() {
        if (ad.mAdCallBack != null) {
            ad.mAdCallBack.onPrizeClose();
        }
    }
}
