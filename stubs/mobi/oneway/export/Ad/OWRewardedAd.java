// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// loadAd() is ready at once; show() plays through: shown, finished (completed), closed (completed).
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;

public class OWRewardedAd {
    private final String placementId;
    private OWRewardedAdListener listener;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    public void show(Activity activity) {
        OWRewardedAdListener l = listener;
        if (l == null) {
            return;
        }
        l.onAdShow(placementId);
        l.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, "");
        l.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
    }

    public void destory() {
        listener = null;
    }
}
