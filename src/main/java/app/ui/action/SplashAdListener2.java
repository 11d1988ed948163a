/*
 * Moves SplashActivity on to its next screen only when the ad is skipped; show and click events
 * are ignored.
 */
package app.ui.action;

public final class SplashAdListener2 implements app.ad.callback.AdListener {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdSkip() {
        com.jalrarix.walke.view.activity.SplashActivity.jumpToNext(this.activity);
    }

    public SplashAdListener2(com.jalrarix.walke.view.activity.SplashActivity activity) {
        this.activity = activity;
    }

    public final com.jalrarix.walke.view.activity.SplashActivity activity;
}
