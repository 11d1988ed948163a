/*
 * Closes the FoxTbScreen dialog on a click. The dialog from Ooā0000Oo is dismissed only when the
 * activity from oĀ00000o exists, is not finishing, and the dialog is showing. Only then is
 * onCloseClick reported to the listener from ā. Exceptions are reported and printed.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxTbScreen;

import sdk.crash.report.CrashReporter;

public class TbScreenCloseClickListener implements View.OnClickListener {
    public final FoxTbScreen tbScreen;

    public TbScreenCloseClickListener(FoxTbScreen fTbScreen) {
        this.tbScreen = fTbScreen;
    }

    @Override
    public void onClick(View view) {
        try {
            if (FoxTbScreen.oĀ00000o(this.tbScreen) != null && !FoxTbScreen.oĀ00000o(this.tbScreen).isFinishing() && FoxTbScreen.Ooā0000Oo(this.tbScreen) != null && FoxTbScreen.Ooā0000Oo(this.tbScreen).isShowing()) {
                FoxTbScreen.Ooā0000Oo(this.tbScreen).dismiss();
                // The listener hears of the close only after dismiss, and not at all if any guard
                // above fails.
                if (FoxTbScreen.ā(this.tbScreen) != null) {
                    FoxTbScreen.ā(this.tbScreen).onCloseClick();
                    FoxBaseLogUtils.d("FoxWallView——>onCloseClick");
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
