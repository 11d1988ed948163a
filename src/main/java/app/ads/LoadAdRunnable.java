/*
 * Deferred task that re-issues an express-ad load through AdManager, using the activity, ad id,
 * request id, container and tracking category held in a RetryLoadAction.
 */
package app.ads;

public final class LoadAdRunnable implements Runnable {
    public final RetryLoadAction args;

    public LoadAdRunnable(RetryLoadAction args) {
        this.args = args;
    }

    @Override
    public final void run() {
        AdManager.INSTANCE.loadExpressAd(
                args.activity,
                args.adId,
                args.requestId,
                args.container,
                args.trackingCategory);
    }
}
