package app.ad.coral.type;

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
            listener.splash.listener.onAdTimeUp();
        }
    }
}
