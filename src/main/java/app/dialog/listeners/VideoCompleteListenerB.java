/*
 * Video ad callback for the reward dialog. When the video completes, it reads the countdown task
 * and timer from the holder's one-element refs, cancels both, dismisses the dialog and requests
 * double points with the config's secret. Results go to ObveVioConsumer, and errors go to
 * EmptyErrorAction.
 */
package app.dialog.listeners;

import java.util.Timer;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;

/**
 * 视频完成回调——取消计时器和倒计时后关闭弹窗，
 * 并用 doublePointSecret 请求双倍金币。
 */
public final class VideoCompleteListenerB implements VideoAdCallback {
    public final AdRewardClickListener holder;

    public VideoCompleteListenerB(AdRewardClickListener adRewardClickListener) {
        this.holder = adRewardClickListener;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoComplete() {
        ((RewardCountdownTask) this.holder.taskRef.element).cancel();
        ((Timer) this.holder.timerRef.element).cancel();
        this.holder.dialog.dismiss();
        DoublePointRepository.INSTANCE.getDoublePoints(this.holder.config.doublePointSecret)
            .subscribe(new ObveVioConsumer(this), EmptyErrorAction.INSTANCE);
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }
}
