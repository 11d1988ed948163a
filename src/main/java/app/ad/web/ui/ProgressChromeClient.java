/*
 * Mirrors WebView load progress onto a progress bar from the ad's reward dialog, moved below the
 * status bar at construction. Without an ad, a reward dialog or the bar, progress updates are
 * ignored.
 */
package app.ad.web.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mediamain.android.R;
import com.mediamain.android.nativead.Ad;

import ads.tracking.util.StatusBarUtils;

public class ProgressChromeClient extends WebChromeClient {

    public ProgressBar progressBar;

    public Ad ad;

    public ProgressChromeClient(Ad ad) {
        this.ad = ad;
        if (ad != null && ad.getRewardDialog() != null) {
            progressBar = ad.getRewardDialog().findViewById(R.id.progressBar);
            if (progressBar != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
                // The top margin equal to the status bar height keeps the bar out from under it;
                // the cast assumes FrameLayout parameters.
                layoutParams.topMargin = StatusBarUtils.getStatusBarHeight();
                progressBar.setLayoutParams(layoutParams);
            }
        }
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // Progress 0 to 97 shows the bar and 98 or above hides it, e.g. 97 shows and 98 hides,
            // so the bar disappears just before 100.
            if (newProgress >= 0 && newProgress < 98) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (newProgress >= 98) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
