// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
package com.dorvanor.base.rewardvideo;

public interface BaseRewardVideoAdListener {
    void onLoadList(BaseRewardVideoAdItem item);

    void onAdvanceAdError(int code, String message);

    void onAdShow();

    void onAdClicked();

    void onPlayCompleted();

    void onAdRewardVerify();

    void onAdPlayError(int code, String message);

    void onAdClose();
}
