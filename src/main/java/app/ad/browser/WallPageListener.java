/*
 * Implements the two callbacks of FoxCycleViewPager.ou10000000o_2 for a FoxWallView. Method a sets
 * the wall view's oĀ00000o value to 0, then reports reception and exposure. Method b reports
 * onLoadFailed. Both do nothing for the listener when mFoxListener is null.
 */
package app.ad.browser;

import com.mediamain.android.view.FoxCycleViewPager;
import com.mediamain.android.view.FoxWallView;
import com.mediamain.android.view.interfaces.FoxListener;

public class WallPageListener implements FoxCycleViewPager.ou10000000o_2 {
    public final FoxWallView wallView;

    public WallPageListener(FoxWallView fWallView) {
        this.wallView = fWallView;
    }

    @Override
    public void a() {
        FoxWallView.oĀ00000o(this.wallView, 0);
        FoxListener mFoxListener = this.wallView.mFoxListener;
        if (mFoxListener != null) {
            mFoxListener.onReceiveAd();
            this.wallView.mFoxListener.onAdExposure();
        }
    }

    @Override
    public void b() {
        FoxListener mFoxListener = this.wallView.mFoxListener;
        if (mFoxListener != null) {
            mFoxListener.onLoadFailed();
        }
    }
}
