/*
 * Runnable that asks SplashActivity to load its splash ad for the activity held by the owning
 * SplashTrackingTask.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final SplashTrackingTask source;

    @Override
    public final void run() {
        SplashActivity.loadSplashAd(source.activity);
    }

    public SplashRunnable(SplashTrackingTask source) {
        this.source = source;
    }
}
