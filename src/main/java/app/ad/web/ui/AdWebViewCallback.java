/*
 * Turns web-view events for one ad into actions: close events become "close" tracking reports
 * carrying the web view type, and page-finished events call ā on the reward or activity dialog.
 * The dialogs and activity are taken from the Ad once, in the constructor.
 */
package app.ad.web.ui;

import android.app.Activity;
import android.webkit.WebView;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.xpopup.core.BasePopupView;
import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.WebViewCallBack;

import ads.tracking.util.EventReporter;

public class AdWebViewCallback implements WebViewCallBack {
	public BasePopupView activityDialog;
	public BasePopupView rewardDialog;
	public Activity activity;

	public Ad ad;

	/**
	 * Leaves every field null; onPageFinished then returns at the activity check.
	 */
	public AdWebViewCallback() {
	}

	public AdWebViewCallback(Ad ad) {
		this.ad = ad;
		// Read once; dialogs set on the Ad later are not seen by this callback.
		this.activityDialog = ad.getActivityDialog();
		this.rewardDialog = ad.getRewardDialog();
		activity = this.ad.getActivity();
	}

	@Override
	public void close(int webViewType) {
		FoxBaseLogUtils.vTag("WebViewCallBackImpl", " close");
		EventReporter reporter = EventReporter.forEvent("close", ad);
		// The int becomes a string, for example 2 gives "2".
		reporter.putParam("webViewType", webViewType + "");
		reporter.reportEvent();
	}

	@Override
	public void onPageFinished(WebView webView, int total) {
		// Nothing is done once the host activity is gone or finishing.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		switch (total) {
			case 200://激励弹窗页面加载完成

				String url = ad.getRewardWebView().getUrl();
				FoxBaseLogUtils.vTag("WebViewCallBackImpl", "reward url=====>" + url);
				// A blank reward page ends the handling without touching the dialog.
				if (url.equals("about:blank")) {
					return;
				}
				// The cast requires the reward dialog to be an AdRewardDialog; ā runs only when it
				// is non-null, closable and Ooĉ000Ooဖĉ returns true.
				boolean isVisible = rewardDialog != null && ((AdRewardDialog) rewardDialog).isClosable() && rewardDialog.Ooĉ000Ooဖĉ();
				if (isVisible) {
					rewardDialog.ā();
				}
				break;
			case 100://活动弹窗页面加载完成
				// ā runs only when Ĉ returns false; any total other than 200 or 100 does nothing.
				if (activityDialog != null && !activityDialog.Ĉ()) {
					activityDialog.ā();
				}
				break;
		}
	}
}
