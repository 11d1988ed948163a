/*
 * Carries a worker and an error code; when run it reports the code to the worker's listener
 * through onAdFailed, skipping the call if that listener is null.
 */
package app.ad.coral.type;

import app.ad.coral.CoralErrorCodes;

public class AdFailedTask implements Runnable {

    public AdFailedTask(final CoralTypeBase worker, final CoralErrorCodes error) {
        this.worker = worker;
        this.ad = error;
    }

    public final CoralTypeBase worker;
    public final CoralErrorCodes ad;

    @Override
    public void run() {
        if (worker.listener != null) {
            worker.listener.onAdFailed(ad);
        }
    }
}
