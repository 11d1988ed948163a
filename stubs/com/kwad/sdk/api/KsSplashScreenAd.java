// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
// getView returns a plain view; once it is handed over the splash is shown, then skipped.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onSkippedAd();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = new View(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
                listener.onSkippedAd();
            }
        });
        return view;
    }
}
