/*
 * Connects a TextLinkAdHolder to FoxView's serving result. Correct data enters handleDataBean, and
 * an error goes to notifyLoadFailed with the holder's current adListener, which calls both failure
 * methods when the listener is non-null.
 */
package ad.view.impl;

import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

public class TextLinkServingCallback extends ServingCallback {
    public final TextLinkAdHolder holder;

    public TextLinkServingCallback(TextLinkAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
        holder.handleDataBean(dataBean);
    }

    @Override
    public void onServingDataError(int errorCode, String errorMsg) {
        holder.notifyLoadFailed(holder.adListener, errorCode, errorMsg);
    }
}
