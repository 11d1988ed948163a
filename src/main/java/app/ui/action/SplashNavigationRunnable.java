/*
 * Runs the same splash SDK initialisation step, but reaches the splash activity through the ad
 * loader's state instead of holding it directly.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.SplashActivity;

public final class SplashNavigationRunnable implements Runnable {
    public final SplashAdLoader holder;

    public SplashNavigationRunnable(SplashAdLoader splashAdLoader) {
        this.holder = splashAdLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity.initSdk2(this.holder.state.activity);
    }
}
