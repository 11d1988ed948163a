/*
 * Wraps the splash activity's static doRegister call in a Runnable so it can be posted or
 * scheduled for later.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.SplashActivity;

public final class DoRegisterRunnable implements Runnable {
    public final SplashActivity activity;

    public DoRegisterRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity.doRegister(activity);
    }
}
