/*
 * Forwards correct serving data to FoxWallView through oĀ00000o after ServingCallback's own
 * handling. Errors go only to the superclass, and the wall view is not told.
 */
package app.ad.browser;

import com.mediamain.android.view.FoxWallView;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

public class WallServingCallback extends ServingCallback {
    public final FoxWallView wallView;

    public WallServingCallback(FoxWallView fWallView) {
        this.wallView = fWallView;
    }

    @Override
    public void onServingDataCorrect(FoxResponseBean.DataBean dataBean) {
        super.onServingDataCorrect(dataBean);
        FoxWallView.oĀ00000o(this.wallView, dataBean);
    }

    @Override
    public void onServingDataError(int i, String str) {
        super.onServingDataError(i, str);
    }
}
