// Stand-in for the H5 ad SDK (com.mediamain.android) popup that shows a floating ad's activity
// page: a JS bridge web view (the app's AdWebViewClient registers the default bridge actions
// with a NativeAdH5CallBack on this popup's PopupActivityController; PopupWebChromeClient drives
// the progress bar) and a back button.
package com.mediamain.android.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mediamain.android.base.util.xpopup.impl.FullScreenPopupView;
import com.mediamain.android.nativead.PopupActivityController;
import com.mediamain.android.nativead.AdWebView;

import app.ad.browser.PopupWebChromeClient;
import app.ad.web.ui.AdWebViewClient;
import app.ad.web.ui.NativeAdH5CallBack;

public class PopupActivityDialog extends FullScreenPopupView {
    private final AdWebView webView;
    private final ProgressBar progressBar;
    private final ImageView backView;
    public final PopupActivityController controller;

    public PopupActivityDialog(Activity activity, String slotId, String key, String url) {
        super(activity);
        FrameLayout content = (FrameLayout) getPopupContentView();
        webView = new AdWebView(activity, null, 100);
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, Gravity.TOP));
        backView = new ImageView(activity);
        backView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        backView.setContentDescription("back");
        backView.setOnClickListener(v -> OOoć000OOoهć());
        content.addView(backView, new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.START));
        controller = new PopupActivityController(activity, key);
        controller.setPopup(this);
        webView.setWebViewClient(new AdWebViewClient(webView, slotId, null, new NativeAdH5CallBack(controller)));
        webView.setWebChromeClient(new PopupWebChromeClient(this));
        webView.loadUrl(url);
    }

    @Override
    public int getImplLayoutId() {
        return 0;
    }

    public AdWebView getWebView() {
        return webView;
    }

    public void setBackVisibility(boolean visible) {
        backView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProgressBarVisibility(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** progress bar */
    public static ProgressBar oĀ00000o(PopupActivityDialog d) {
        return d.progressBar;
    }
}
