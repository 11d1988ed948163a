/*
 * Posted by SplashAdLoader once the network is up; runs doRegister on the splash activity held by
 * the loader's timer task.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.SplashActivity;

public final class SplashAdTask implements Runnable {

    public final SplashAdLoader outer;

    public SplashAdTask(SplashAdLoader splashAdLoader) {
        outer = splashAdLoader;
    }

    @Override
    public final void run() {
        SplashActivity.doRegister(outer.state.activity);
    }
}
