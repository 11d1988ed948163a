// Stand-in for the H5 ad SDK (com.mediamain.android) listener that also gets the ad data.
package com.mediamain.android.nativead;

import com.mediamain.android.view.bean.FoxResponseBean;

public abstract class DefaultAdCallBack implements AdCallBack {
    public void onReceiveAd(FoxResponseBean.DataBean data) {
    }
}
