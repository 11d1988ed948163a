// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only the members this app calls.
// loadRewardAd() is ready at once; showRewardAd() verifies the reward, then closes.
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;

public class TTRewardAd {
    private final String adUnitId;
    private boolean ready;

    public TTRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadRewardAd(AdSlot slot, TTRewardedAdLoadCallback callback) {
        ready = true;
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public boolean isReady() {
        return ready;
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        ready = false;
        if (listener == null) {
            return;
        }
        listener.onRewardVerify(new RewardItem() {
            @Override
            public boolean rewardVerify() {
                return true;
            }

            @Override
            public float getAmount() {
                return 1f;
            }

            @Override
            public String getRewardName() {
                return "";
            }
        });
        listener.onRewardedAdClosed();
    }

    public void destroy() {
        ready = false;
    }
}
