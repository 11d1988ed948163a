/*
 * Forwards serving results to an InfoStreamAdHolder: correct data goes to handleDataBean, and
 * errors go to notifyLoadFailed with the owner's adListener as read when the error arrives.
 */
package ad.view.impl;

import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

/**
 * ServingCallback 的转发类
 * 负责转发接受数据的回调
 */

public class ServingCallbackForwarder extends ServingCallback {

    public final InfoStreamAdHolder owner;

    public ServingCallbackForwarder(InfoStreamAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
        owner.handleDataBean(dataBean);
    }

    @Override
    public void onServingDataError(int errCode, String errMsg) {
        owner.notifyLoadFailed(owner.adListener, errCode, errMsg);
    }
}
