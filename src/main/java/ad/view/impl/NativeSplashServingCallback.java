/*
 * Routes FoxView serving results to a NativeSplashAdHolder. Valid ad data goes to deliverAdData,
 * and errors go to deliverError together with the holder's splashListener as it stands when the
 * error arrives.
 */
package ad.view.impl;

import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

public class NativeSplashServingCallback extends ServingCallback {
    public final NativeSplashAdHolder holder;

    public NativeSplashServingCallback(NativeSplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
        NativeSplashAdHolder.deliverAdData(holder, dataBean);
    }

    @Override
    public void onServingDataError(int errorCode, String errorMsg) {
        NativeSplashAdHolder.deliverError(holder, holder.splashListener, errorCode, errorMsg);
    }
}
