package app.ad.coral.type;

import com.tz.sdk.coral.callback.CoralSplashImageListener;

/**
 * Tells the splash listener that the splash has ended.
 */
public class SplashTimeUpTask implements Runnable {
    public final SplashListener listener;

    public SplashTimeUpTask(SplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.splash.listener != null) {
            ((CoralSplashImageListener) listener.splash.listener).onAdTimeUp();
        }
    }
}
