// Stand-in for the Pangolin (ByteDance openadsdk) ad SDK: only the members this app calls.
// Once the app listens, the splash reports "shown", then "skipped".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View splashView;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        splashView = new View(context);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        if (listener != null) {
            listener.onAdShow(splashView, 0);
            listener.onAdSkip();
        }
    }
}
