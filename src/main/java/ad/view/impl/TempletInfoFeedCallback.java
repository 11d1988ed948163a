/*
 * Passes serving results to an InfoFeedHolder. Correct data goes to onDataBeanLoaded, and errors
 * go to notifyError with the holder's listener field as it stands when the error arrives.
 */
package ad.view.impl;

import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

public class TempletInfoFeedCallback extends ServingCallback {
    public final InfoFeedHolder holder;

    public TempletInfoFeedCallback(InfoFeedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
        holder.onDataBeanLoaded(dataBean);
    }

    @Override
    public void onServingDataError(int errorCode, String errorMsg) {
        holder.notifyError(holder.listener, errorCode, errorMsg);
    }
}
