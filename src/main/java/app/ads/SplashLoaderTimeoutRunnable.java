/*
 * Timeout task for a splash load: if SplashAdLoader2's shown flag is set, it clears the flag and
 * reports a skip to the loader's callback; otherwise it does nothing.
 */
package app.ads;

public final class SplashLoaderTimeoutRunnable implements Runnable {

    public final SplashAdLoader splashHolder;

    public SplashLoaderTimeoutRunnable(SplashAdLoader splashHolder) {
        this.splashHolder = splashHolder;
    }

    @Override
    public final void run() {
        if (SplashAdLoader2.INSTANCE.getAdShown()) {
            // Clearing the flag first makes a second run a no-op.
            SplashAdLoader2.INSTANCE.setAdShown(false);
            splashHolder.callback.onAdSkip();
        }
    }
}
