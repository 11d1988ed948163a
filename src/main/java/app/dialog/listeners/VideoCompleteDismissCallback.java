/*
 * When the video completes, dismisses the dialog held by the given RewardVideoClickListener, then
 * calls uploadSteps on its fragment. Closing uses the interface default; showing does nothing.
 */
package app.dialog.listeners;

import app.ad.callback.VideoAdCallback;

/**
 * 视频播放完成后关闭弹窗并通知 MainFragment
 */
public final class VideoCompleteDismissCallback implements VideoAdCallback {

    public final RewardVideoClickListener holder;

    public VideoCompleteDismissCallback(RewardVideoClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onVideoComplete() {
        holder.dialog.dismiss();
        holder.fragment.uploadSteps();
    }

    @Override
    public void onAdClosed() {
        VideoAdCallback.DefaultImpls.onAdClosed(this);
    }

    @Override
    public void onAdShown() {}

}
