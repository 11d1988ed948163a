/*
 * When the countdown ends, marks the detail page's web content as loaded, injects script and
 * starts the title animation, unless the activity already reports it loaded. Ticks do nothing.
 */
package app.read.list;

import android.os.CountDownTimer;

import com.garvetix.read.module.main.ReadDetailActivity;

public class ReadDetailCountDownTimer extends CountDownTimer {
    public final ReadDetailActivity activity;

    public ReadDetailCountDownTimer(ReadDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!ReadDetailActivity.isWebLoaded(activity)) {
            ReadDetailActivity.setWebLoaded(activity, true);
            ReadDetailActivity.injectJsInto(activity);
            ReadDetailActivity.startTitleAnimation(activity);
        }
    }
}
