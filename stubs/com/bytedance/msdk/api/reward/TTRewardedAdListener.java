// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only the members this app calls.
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdListener {
    void onRewardVerify(RewardItem rewardItem);

    void onRewardedAdClosed();

    void onRewardedAdShowFail(AdError error);
}
