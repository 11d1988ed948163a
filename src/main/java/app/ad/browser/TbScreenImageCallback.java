/*
 * Shows the FoxTbScreen dialog once its image has loaded, then reports reception and exposure; on
 * failure it only reports onLoadFailed.
 */
package app.ad.browser;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxTbScreen;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

import sdk.crash.report.CrashReporter;

public class TbScreenImageCallback implements FoxImageLoaderCalback {
    public final FoxTbScreen tbScreen;

    public TbScreenImageCallback(FoxTbScreen fTbScreen) {
        this.tbScreen = fTbScreen;
    }

    @Override
    public void finish() {
        try {
            // All four checks must pass: the activity from oĀ00000o exists and is not finishing, Ā
            // is non-null, and the dialog from Ooā0000Oo exists. Otherwise nothing is shown or
            // reported.
            if (FoxTbScreen.oĀ00000o(this.tbScreen) != null && !FoxTbScreen.oĀ00000o(this.tbScreen).isFinishing() && FoxTbScreen.Ā(this.tbScreen) != null && FoxTbScreen.Ooā0000Oo(this.tbScreen) != null) {
                FoxTbScreen.Ooā0000Oo(this.tbScreen).show();
                // The screen's oĀ00000o setter gets 0 before the listener callbacks.
                // NewShImageCallback and WallPageListener follow the same order.
                FoxTbScreen.oĀ00000o(this.tbScreen, 0);
                if (FoxTbScreen.ā(this.tbScreen) != null) {
                    FoxTbScreen.ā(this.tbScreen).onReceiveAd();
                    FoxTbScreen.ā(this.tbScreen).onAdExposure();
                    FoxBaseLogUtils.d("FoxWallView——>onReceiveAd");
                    FoxBaseLogUtils.d("FoxWallView——>onAdExposure");
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public void failed() {
        if (FoxTbScreen.ā(this.tbScreen) != null) {
            FoxTbScreen.ā(this.tbScreen).onLoadFailed();
            FoxBaseLogUtils.d("FoxWallView——>onLoadFailed");
        }
    }
}
