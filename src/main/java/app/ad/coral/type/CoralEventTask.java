package app.ad.coral.type;

/**
 * An ad status event from the SDK. A status the SDK reports as an error code is passed to the
 * request's listener as a failure.
 */
public class CoralEventTask implements Runnable {
    public final CoralTypeBase type;
    public final int eventCode;

    public CoralEventTask(CoralTypeBase type, int eventCode) {
        this.type = type;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        if (type.listener != null && eventCode < 0) {
            type.listener.onAdFailed(new app.ad.coral.CoralErrorCodes(eventCode));
        }
    }
}
