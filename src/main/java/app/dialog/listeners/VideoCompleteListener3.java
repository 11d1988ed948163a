/*
 * Video ad callback for the reward dialog. When the video completes, it stops the countdown task
 * and its timer, dismisses the dialog, then requests double points with the detail's secret.
 * Results go to BeanSuccessAction and errors to IgnoreErrorAction. Start does nothing, and close
 * uses the interface default.
 */
package app.dialog.listeners;

import java.util.Timer;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;

/**
 * 视频完成回调——取消计时器和倒计时后关闭弹窗，
 * 并用 doublePointSecret 请求双倍金币。
 */
public final class VideoCompleteListener3 implements VideoAdCallback {
    public final RewardDialogClickListener holder;

    public VideoCompleteListener3(RewardDialogClickListener insertAdContext) {
        this.holder = insertAdContext;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoComplete() {
        this.holder.countdownTask.cancel();
        this.holder.timer.cancel();
        this.holder.dialog.dismiss();
        DoublePointRepository.INSTANCE.getDoublePoints(this.holder.doublePointDetail.doublePointSecret)
            .subscribe(new BeanSuccessAction(this), IgnoreErrorAction.INSTANCE);
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }
}
