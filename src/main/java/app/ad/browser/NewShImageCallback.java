/*
 * Reacts to the FoxNewShView image load. On finish it starts the skip countdown, shows the view
 * and reports reception and exposure. On failure it only reports onLoadFailed. The handler and
 * countdown task are created lazily and stored on the view, so later finish calls reuse them.
 */
package app.ad.browser;

import android.os.Handler;
import android.view.View;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxNewShView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

import sdk.crash.report.CrashReporter;

public class NewShImageCallback implements FoxImageLoaderCalback {
    public final FoxNewShView newShView;

    public NewShImageCallback(FoxNewShView fNewShView) {
        this.newShView = fNewShView;
    }

    @Override
    public void finish() {
        try {
            // The counter starts from the value FoxNewShView.oĀ00000o() returns, held in the array
            // CountdownTask decrements.
            final int[] countdown = {FoxNewShView.oĀ00000o()};
            if (FoxNewShView.Ā(this.newShView) == null) {
                // Handler() binds to the calling thread's Looper, so finish must run on a thread
                // that has one.
                FoxNewShView.oĀ00000o(this.newShView, new Handler());
            }
            if (FoxNewShView.Ooā0000Oo(this.newShView) == null) {
                FoxNewShView.oĀ00000o(this.newShView, new CountdownTask(this, countdown));
            }
            // When a task already exists it is reused with its own earlier counter; the new
            // countdown array is then unused.
            FoxNewShView.Ā(this.newShView).postDelayed(FoxNewShView.Ooā0000Oo(this.newShView), 1000);
            this.newShView.setVisibility(View.VISIBLE);
            FoxNewShView.oĀ00000o(this.newShView, 0);
            if (FoxNewShView.oĀ00000o(this.newShView) != null) {
                FoxNewShView.oĀ00000o(this.newShView).onReceiveAd();
                FoxNewShView.oĀ00000o(this.newShView).onAdExposure();
                FoxBaseLogUtils.d("FoxNewShView——>onReceiveAd");
                FoxBaseLogUtils.d("FoxNewShView——>onAdExposure");
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public void failed() {
        if (FoxNewShView.oĀ00000o(this.newShView) != null) {
            FoxNewShView.oĀ00000o(this.newShView).onLoadFailed();
            FoxBaseLogUtils.d("FoxNewShView——>onLoadFailed");
        }
    }
}
