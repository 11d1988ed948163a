/*
 * Runnable that, when run, passes the last clicked ad to the listener's onAdClicked and feeds the
 * boolean it returns into handleReward.
 */
package app.ad.coral.type;

public class ClickNotifier implements Runnable {
    public final CoralTypeBase type;

    public ClickNotifier(CoralTypeBase type) {
        this.type = type;
    }

    @Override
    public void run() {
        if (type.listener != null) {
            boolean result = type.listener.onAdClicked(type.currentAd);
            type.handleReward(result, type.currentAd);
        }
    }
}
