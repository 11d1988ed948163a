// Stand-in for the H5 ad SDK (com.mediamain.android) listener of its ad views.
package com.mediamain.android.view.interfaces;

public interface FoxListener {
    void onReceiveAd();

    void onAdExposure();

    void onLoadFailed();

    void onCloseClick();

    void onTimeOut();

    void onFailedToReceiveAd(int code, String msg);

    void onAdClick();

    void onAdActivityClose(String data);
}
