/*
 * Defers the splash activity's static SDK initialisation step for the activity given at
 * construction, so it can be posted as a Runnable.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.SplashActivity;

public final class SplashActivityRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashActivityRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity.initSdk2(this.activity);
    }
}
