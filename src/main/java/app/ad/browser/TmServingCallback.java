/*
 * Passes serving results back to a FoxCustomerTm. Correct data goes to FoxCustomerTm.oĀ00000o(tm,
 * dataBean). An error goes to onFailedToReceiveAd on whatever FoxCustomerTm.oĀ00000o(tm) returns,
 * and is skipped when that is null.
 */
package app.ad.browser;

import com.mediamain.android.view.FoxCustomerTm;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

public class TmServingCallback extends ServingCallback {
    public final FoxCustomerTm tm;

    public TmServingCallback(FoxCustomerTm tm) {
        this.tm = tm;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
        FoxCustomerTm.oĀ00000o(tm, dataBean);
    }

    @Override
    public void onServingDataError(int errorCode, String reason) {
        if (FoxCustomerTm.oĀ00000o(tm) != null) {
            FoxCustomerTm.oĀ00000o(tm).onFailedToReceiveAd(errorCode, reason);
        }
    }
}
