/*
 * Full-screen popup that moves a given ad web view into its wrap frame and exposes a close button
 * plus a closable flag. The flag is read by AdWebViewCallback when the reward page finishes
 * loading.
 */
package app.ad.web.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mediamain.android.R;
import com.mediamain.android.base.util.xpopup.impl.FullScreenPopupView;
import com.mediamain.android.nativead.AdWebView;

public class AdRewardDialog extends FullScreenPopupView {
	
	public AdWebView webView;
	public Activity activity;
	public ImageView closeButton;
	/**
	 * Defaults to true; while false, AdWebViewCallback skips calling ā on this dialog after the
	 * reward page loads.
	 */
	public boolean closable = true;
	
	public AdRewardDialog(@NonNull Activity activity, AdWebView webView) {
		super(activity);
		this.activity = activity;
		this.webView = webView;
		initView();
	}
	
	@Override
	public int getImplLayoutId() {
		return R.layout.fox_tuia_ad_reward_dialog;
	}
	
	@Override
	public void ooą0000ooɞą() {
		super.ooą0000ooɞą();
	}
	
	/**
	 * Unlike AdActivityDialog there is no null check, so a null webView makes the constructor
	 * throw NullPointerException.
	 */
	public final void initView() {
		FrameLayout adWrap = findViewById(R.id.fl_ad_wrap);
		closeButton = findViewById(R.id.iv_back);
		
		closeButton.setOnClickListener(new CloseButtonListener(this));
		//把WebView从原父布局移出后放入弹窗
		if (webView.getParent() != null) {
			((ViewGroup) webView.getParent()).removeAllViews();
		}
		webView.setId(R.id.ad_webView);
		// The old parent is emptied first because a view can only have one parent at a time.
		adWrap.addView(webView);
	}
	
	public ImageView getCloseButton() {
		return closeButton;
	}

	public boolean isClosable() {
		return closable;
	}

	public void setClosable(boolean closable) {
		this.closable = closable;
	}
	
}
