// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// A loaded reward video, shown when the host asks.
package com.dorvanor.base.rewardvideo;

public interface BaseRewardVideoAdItem {
    void showAd();
}
