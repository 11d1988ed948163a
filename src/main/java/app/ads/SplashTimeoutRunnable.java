/*
 * Timeout task for a GDT splash listener: while SplashAdLoader2's shared shown flag is set, it
 * clears the flag and sends onAdSkip to the owner's callback, so a repeat run does nothing.
 */
package app.ads;

public final class SplashTimeoutRunnable implements Runnable {

    public final GdtSplashAdListener owner;

    public SplashTimeoutRunnable(GdtSplashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (SplashAdLoader2.INSTANCE.getAdShown()) {
            SplashAdLoader2.INSTANCE.setAdShown(false);
            owner.callback.onAdSkip();
        }
    }
}
