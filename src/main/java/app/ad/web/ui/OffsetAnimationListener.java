/*
 * Moves ad web content up by half of each offset that PopupAnimator reports, animating each of up
 * to three containers over 200 ms. The first is the prize dialog's web view parent, when there is
 * no activity dialog and the prize dialog's Ĉ() returns true. The second is the reward web view's
 * parent. The third is the activity web view's parent, when the reward dialog's Ooĉ000Ooဖĉ()
 * returns true. Only parents that are FrameLayouts are moved, and errors are reported and
 * swallowed.
 */
package app.ad.web.ui;

import android.os.Build;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.mediamain.android.nativead.Ad;

import ads.tracking.util.PopupAnimator;
import sdk.crash.report.CrashReporter;

public class OffsetAnimationListener implements PopupAnimator.OffsetListener {
    public final Ad ad;

    public OffsetAnimationListener(Ad ad) {
        this.ad = ad;
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onOffsetChanged(int curOffset) {
        try {
            if (ad.mActivityDialog == null && ad.mMyPrizeDialog != null && ad.mMyPrizeDialog.Ĉ()) {
                WebView webView = ((PrizeWebDialog) ad.mMyPrizeDialog).getWebView();
                if (webView != null && webView.getParent() != null && webView.getParent() instanceof FrameLayout) {
                    ((FrameLayout) webView.getParent()).animate()
                            .translationY(-(curOffset / 2))
                            .setDuration(200)
                            .setInterpolator(new OvershootInterpolator(0)).start()
                    ;
                }
            }
            if (ad.mRewardWebView != null && ad.mRewardWebView.getParent() != null && ad.mRewardWebView.getParent() instanceof FrameLayout) {
                ((FrameLayout) ad.mRewardWebView.getParent()).animate()
                        .translationY(-(curOffset / 2))
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator(0)).start()
                ;
            }
            if (ad.mRewardDialog != null && ad.mRewardDialog.Ooĉ000Ooဖĉ() && ad.mActivityWebView != null && ad.mActivityWebView.getParent() != null && ad.mActivityWebView.getParent() instanceof FrameLayout) {
                ((FrameLayout) ad.mActivityWebView.getParent()).animate()
                        .translationY(-(curOffset / 2))
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator(0)).start()
                ;
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
