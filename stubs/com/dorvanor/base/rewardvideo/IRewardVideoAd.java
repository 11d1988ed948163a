// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// A reward-video adapter the SDK loads by class name.
package com.dorvanor.base.rewardvideo;

import android.app.Activity;

import com.dorvanor.base.CommonAdParam;

public interface IRewardVideoAd {
    void loadAd(Activity activity, CommonAdParam commonAdParam, BaseRewardVideoAdListener listener);
}
