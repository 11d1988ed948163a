/*
 * Posted by SplashAdLoader with a 200 ms delay once the network is up; runs initSdk for the timer
 * task's splash activity.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.SplashActivity;

public final class SplashPostTask implements Runnable {
    public final SplashAdLoader outer;

    public SplashPostTask(SplashAdLoader splashAdLoader) {
        outer = splashAdLoader;
    }

    @Override
    public final void run() {
        SplashActivity.initSdk(outer.state.activity);
    }
}
