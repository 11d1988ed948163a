// Stand-in for the H5 ad SDK (com.mediamain.android) listener of a native interactive ad.
package com.mediamain.android.nativead;

public interface AdCallBack {
    void onReceiveAd();

    void onFailedToReceiveAd(int code, String msg);

    void onActivityShow();

    void onActivityClose();

    void onRewardShow();

    void onRewardClose();

    void onPrizeShow();

    void onPrizeClose();
}
