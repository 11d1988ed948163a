/*
 * Loads the stored string into the PrizeWebDialog through loadUrl when run, so the load can be
 * deferred to whatever thread executes it.
 */
package app.ad.web.ui;

/**
 * 加载目标url
 */
public class LoadUrlRunnable implements Runnable {
    public final NativeAdH5CallBack host;

    public final PrizeWebDialog handler;

    public final String message;


    public LoadUrlRunnable(NativeAdH5CallBack host, PrizeWebDialog handler, String message) {
        this.host = host;
        this.handler = handler;
        this.message = message;

    }

    @Override
    public void run() {
        handler.loadUrl(message);
    }
}
