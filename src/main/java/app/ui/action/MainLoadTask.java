/*
 * Startup task for MainActivity: it checks whether the privacy policy was accepted and then either
 * requests permissions or shows the privacy dialog. Both branches log the elapsed time of the
 * check.
 */
package app.ui.action;

import android.os.SystemClock;

import app.util.LogTimer;

import com.jalrarix.walke.view.activity.MainActivity;

public final class MainLoadTask
        implements Runnable {

    public final MainActivity activity;

    public MainLoadTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        long start = SystemClock.elapsedRealtime();
        if (MainActivity.isPolicyAcceptedFor(this.activity)) {
            LogTimer.log("load: " + (SystemClock.elapsedRealtime() - start));
            // Returning here keeps the privacy dialog from being shown once the policy is
            // accepted.
            MainActivity.requestPermissionsFor(this.activity);
            return;
        }

        // 未同意隐私政策
        LogTimer.log("load: " + (SystemClock.elapsedRealtime() - start));
        // The dialog returned by showPrivacyDialogFor is kept on the activity through
        // setPrivacyDialogFor.
        MainActivity.setPrivacyDialogFor(this.activity, MainActivity.showPrivacyDialogFor(this.activity));
    }
}
