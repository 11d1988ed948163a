/*
 * Passes correct serving data to FoxTbScreen through oĀ00000o without calling the superclass.
 * Serving errors are ignored entirely: no super call and no notice to the screen.
 */
package app.ad.browser;

import com.mediamain.android.view.FoxTbScreen;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

public class TbScreenServingCallback extends ServingCallback {
    public final FoxTbScreen tbScreen;

    public TbScreenServingCallback(FoxTbScreen fTbScreen) {
        this.tbScreen = fTbScreen;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
        FoxTbScreen.oĀ00000o(this.tbScreen, dataBean);
    }

    @Override
    public void onServingDataError(int i, String str) {
    }
}
