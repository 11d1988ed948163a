/*
 * Receives the result of an ad-serving request and stores it on the shared Ad. A successful
 * response replaces the ad's data and adds the user id to the activity URL when f.ā(userId)
 * returns false. It also resets the exposure and click flags, notifies the callback and, if asked,
 * shows the ad at once. Errors go to the callback as a status and a message.
 */
package app.ad.web.ui;

import android.net.Uri;

import com.mediamain.android.base.util.f;
import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.DefaultAdCallBack;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

public class AdServingCallback extends ServingCallback {

    public final Ad ad;
    public final boolean autoShow;

    public AdServingCallback(Ad ad, boolean isPreLoad, boolean autoShow) {
        super(isPreLoad);
        this.ad = ad;
        this.autoShow = autoShow;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
        ad.mData = dataBean;
        if (!f.ā(ad.mUserId)) {

            ad.mData.setActivityUrl(Uri.parse(dataBean.getActivityUrl()).buildUpon()
                    .appendQueryParameter("userId", ad.mUserId).build().toString());
        }
        // The flags are cleared for each new payload before any callback runs, so listeners see
        // the fresh state.
        ad.is_exposure = false;
        ad.is_clicked = false;
        if (ad.mAdCallBack != null) {
            ad.mAdCallBack.onReceiveAd();
            // A DefaultAdCallBack gets both the plain onReceiveAd and the onReceiveAd that carries
            // the data.
            if (ad.mAdCallBack instanceof DefaultAdCallBack) {
                ((DefaultAdCallBack) ad.mAdCallBack).onReceiveAd(ad.mData);
            }
        }
        // With autoShow, the ad is shown only after the callbacks above have run.
        if (autoShow) {
            ad.show();
        }
    }

    @Override
    public void onServingDataError(int status, String msg) {
        if (ad.mAdCallBack != null) {
            ad.mAdCallBack.onFailedToReceiveAd(status, msg);
        }
    }
}
