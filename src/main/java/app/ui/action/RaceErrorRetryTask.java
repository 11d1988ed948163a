/*
 * Runnable that resubmits the saved params through RaceActivity.submitStep, using the activity and
 * map held by the RaceErrorCallback that created it.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.RaceActivity;

public final class RaceErrorRetryTask implements Runnable {
    public final RaceErrorCallback errorCallback;

    public RaceErrorRetryTask(RaceErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RaceActivity.submitStep(this.errorCallback.raceActivity, this.errorCallback.retryParams);
    }
}
