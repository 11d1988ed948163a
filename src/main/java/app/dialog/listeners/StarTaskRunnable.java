/*
 * Runs when AdLoadListener posts it five seconds after an ad is dismissed: it closes the dialog
 * and, while the daily star task is unfinished, asks the server for its points.
 */
package app.dialog.listeners;

import java.util.HashMap;

import app.sign.model.SignInInfo;

public final class StarTaskRunnable implements Runnable {
    public final AdLoadListener host;

    public StarTaskRunnable(AdLoadListener adLoadListener) {
        this.host = adLoadListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdLoadListener adLoadListener = this.host;
        adLoadListener.dialog.dismiss();
        RewardClickListener obveVioHolder = adLoadListener.host;
        SignInInfo.DailyTask dailyTask = obveVioHolder.dailyTask;
        int i = dailyTask.completeNumber;
        // With completeNumber 3 and total 3, no request is sent; at 2 of 3 it is sent, and
        // TaskProgressUpdater handles the reply.
        if (i < dailyTask.total) {
            obveVioHolder.fragment.requestEarnData("/point/receiveStarTaskPoint", new HashMap(), new TaskProgressUpdater(this));
        }
    }
}
