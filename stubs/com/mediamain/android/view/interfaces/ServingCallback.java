// Stand-in for the H5 ad SDK (com.mediamain.android) callback that receives one slot's ad data.
package com.mediamain.android.view.interfaces;

import com.mediamain.android.view.bean.FoxResponseBean;

public class ServingCallback {
    public final boolean isPreload;

    public ServingCallback() {
        this(false);
    }

    public ServingCallback(boolean isPreload) {
        this.isPreload = isPreload;
    }

    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
    }

    public void onServingDataError(int code, String msg) {
    }
}
