/*
 * Runnable that passes one countdown value, captured when it is built, to the listener held at
 * listener.splash when it runs.
 */
package app.ad.coral.type;

/**
 * Passes the splash countdown to the splash listener.
 */
public class SplashTimeTickTask implements Runnable {
    public final SplashListener listener;
    public final long millisUntilFinished;

    public SplashTimeTickTask(SplashListener listener, long millisUntilFinished) {
        this.listener = listener;
        this.millisUntilFinished = millisUntilFinished;
    }

    @Override
    public void run() {
        // That listener is read when the task runs, so a null there skips the tick.
        if (listener.splash.listener != null) {
            listener.splash.listener.onAdTick(millisUntilFinished);
        }
    }
}
