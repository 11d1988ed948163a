/*
 * Web view callbacks for FoxLandActivity: URL loads go through WebViewUtils.handleCustomUrl, load
 * progress drives the view returned by oĀ00000o(activity), and a finished page passes a title back
 * to the activity and shows a shortened string in the view from Ooā0000Oo. Each handler reports
 * and swallows any Exception, so a failing view update does not propagate out of the web view
 * callback.
 */
package app.webview.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import sdk.crash.report.CrashReporter;
import app.webview.callback.WebViewCallback;
import app.webview.util.WebViewUtils;
import com.mediamain.android.view.video.FoxLandActivity;

public class LandingWebChromeClient extends WebViewCallback {

    public final FoxLandActivity activity;

    public LandingWebChromeClient(FoxLandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return WebViewUtils.handleCustomUrl(url, view, true);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        try {
            if (activity.oĀ00000o(activity) == null) {
                return;
            }
            // At 100 the view is hidden; any lower value shows it and sets it to that value, so 40
            // shows it at 40.
            if (newProgress == 100) {
                activity.oĀ00000o(activity).setVisibility(View.GONE);
            } else {
                activity.oĀ00000o(activity).setVisibility(View.VISIBLE);
                activity.oĀ00000o(activity).setProgress(newProgress);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            if (activity.Ā(activity) == null) {
                return;
            }
            // The title is read from the object returned by Ā, which was checked for null just
            // above.
            activity.oĀ00000o(activity, activity.Ā(activity).getTitle());
            if (activity.Ooā0000Oo(activity) != null && !TextUtils.isEmpty(activity.ā(activity))) {
                // Strings of 9 or more characters keep their first 7 plus "...", so "abcdefghi"
                // becomes "abcdefg..."; an 8-character string is shown whole.
                if (activity.ā(activity).length() >= 9) {
                    activity.Ooā0000Oo(activity).setText(activity.ā(activity).substring(0, 7) + "...");
                } else {
                    activity.Ooā0000Oo(activity).setText(activity.ā(activity));
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
