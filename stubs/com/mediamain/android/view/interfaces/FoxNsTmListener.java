// Stand-in for the H5 ad SDK (com.mediamain.android) listener of FoxCustomerTm (a task ad the app
// opens itself): onReceiveAd gets the ad data as JSON.
package com.mediamain.android.view.interfaces;

import com.mediamain.android.view.bean.MessageData;

public interface FoxNsTmListener {
    void onReceiveAd(String result);

    void onFailedToReceiveAd(int code, String msg);

    void onAdActivityClose(String data);

    void onAdMessage(MessageData data);
}
