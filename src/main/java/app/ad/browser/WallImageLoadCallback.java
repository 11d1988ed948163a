/*
 * Image-load results for a wall ad view. A failure only notifies the listener. A finish shows the
 * view when oĀ00000o is non-null, calls Ā, passes 0 to the view, then fires onReceiveAd and
 * onAdExposure.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxWallView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

import sdk.crash.report.CrashReporter;

public class WallImageLoadCallback implements FoxImageLoaderCalback {
    public final FoxWallView wallView;

    public WallImageLoadCallback(FoxWallView wallView) {
        this.wallView = wallView;
    }

    @Override
    public void failed() {
        // With no listener set, a failure is silent and not logged.
        if (wallView.mFoxListener != null) {
            wallView.mFoxListener.onLoadFailed();
            FoxBaseLogUtils.d("FoxWallView\u2014\u2014>onLoadFailed");
        }
    }

    @Override
    public void finish() {
        // The whole finish sequence sits in one try. An exception at any step is reported, and the
        // remaining steps, including the listener calls, are skipped.
        try {
            if (FoxWallView.oĀ00000o(wallView) != null) {
                wallView.setVisibility(View.VISIBLE);
            }
            FoxWallView.Ā(wallView);
            FoxWallView.oĀ00000o(wallView, 0);
            // Unlike the streamer callback, no null check on Ā gates these callbacks, so they fire
            // whenever a listener is set.
            if (wallView.mFoxListener != null) {
                wallView.mFoxListener.onReceiveAd();
                wallView.mFoxListener.onAdExposure();
                FoxBaseLogUtils.d("FoxWallView\u2014\u2014>onReceiveAd");
                FoxBaseLogUtils.d("FoxWallView\u2014\u2014>onAdExposure");
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
