/*
 * Runnable that performs one countdown tick on the held phone login activity through its static
 * tick method, each time it is run.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.PhoneLoginActicity;

/** Runs the phone login countdown tick. */
public final class PhoneLoginRunnable implements Runnable {

    /** Holder activity. */
    public final PhoneLoginActicity activity;

    public PhoneLoginRunnable(PhoneLoginActicity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PhoneLoginActicity.tickCountdownFrom(activity);
    }
}
