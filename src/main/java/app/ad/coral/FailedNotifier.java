/*
 * Runnable that delivers a request's failure: run() reads the request's listener and, if one is
 * set, casts it to CoralADListener and calls onAdFailed with the stored error.
 */
package app.ad.coral;

import com.tz.sdk.coral.callback.CoralADListener;

public class FailedNotifier implements Runnable {
    public final CoralErrorCodes error;
    public final AdRequest request;

    public FailedNotifier(AdRequest request, CoralErrorCodes error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public void run() {
        if (AdRequest.getAdListener(request) != null) {
            ((CoralADListener) AdRequest.getListener(request)).onAdFailed(error);
        }
    }
}
