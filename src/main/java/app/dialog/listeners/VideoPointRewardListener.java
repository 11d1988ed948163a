/*
 * Claims video watch points: when a reward video completes, it posts to /point/receiveVideoPoint
 * with no parameters and GoldBeanTaskUpdater handles the reply. Closing delegates to the
 * interface's default start handler.
 */
package app.dialog.listeners;

import java.util.HashMap;

import app.ad.callback.VideoAdCallback;

public final class VideoPointRewardListener implements VideoAdCallback {
    public final RewardClickListener fragment;

    public VideoPointRewardListener(RewardClickListener obveVioHolder) {
        this.fragment = obveVioHolder;
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoComplete() {
        this.fragment.fragment.requestEarnData("/point/receiveVideoPoint", new HashMap(), new GoldBeanTaskUpdater(this));
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoStart(this);
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoStart() {
    }
}
