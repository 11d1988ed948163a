/*
 * JS bridge handler that, on any call, invokes OOoć000OOoهć() on the ad's reward dialog if one
 * exists; data is ignored and the page gets no reply.
 */
package app.ad.web.ui;

import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.jsbridge.BridgeHandler;
import com.mediamain.android.nativead.jsbridge.CallBackFunction;

public class RewardDialogHandler implements BridgeHandler {

    public final Ad ad;

    public RewardDialogHandler(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        if (ad.mRewardDialog != null) {
            ad.mRewardDialog.OOoć000OOoهć();
        }
    }
}
