/*
 * Full-screen popup that shows an already-created ad web view for one activity slot. The
 * constructor stores the activity, slot id and web view, then calls initView, which wires the back
 * button and moves the web view out of any current parent into the layout's wrap frame. The
 * oĀ00000o override runs the superclass step and then calls f.oĀ00000o with code 1 and this
 * dialog's slot id.
 */
package app.ad.web.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mediamain.android.R;
import com.mediamain.android.base.util.f;
import com.mediamain.android.base.util.xpopup.impl.FullScreenPopupView;
import com.mediamain.android.nativead.AdWebView;

public class AdActivityDialog extends FullScreenPopupView {
	
	public Activity activity;
	public AdWebView webView;
	public ImageView backButton;
	public String slotId;
	
	/**
	 * initView runs last so that the webView field it reads is already set.
	 */
	public AdActivityDialog(@NonNull Activity activity, String slotId, AdWebView webView) {
		super(activity);
		this.webView = webView;
		this.activity = activity;
		this.slotId = slotId;
		initView();
		
	}
	
	/**
	 * Static form of a getter: takes the dialog as an argument and returns its webView field,
	 * which may be null.
	 */
	public static AdWebView getWebView(AdActivityDialog dialog) {
		return dialog.webView;
	}
	
	public ImageView getBackButton() {
		return backButton;
	}
	
	@Override
	public int getImplLayoutId() {
		return R.layout.fox_tuia_ad_activity_dialog;
	}
	
	public final void initView() {
		backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(new BackClickListener(this));
		FrameLayout adWrap = findViewById(R.id.fl_ad_wrap);
		// With a null web view the wrap frame stays empty, but the back button still gets its
		// listener.
		if (webView != null) {
			//把WebView从原父布局移出后放入弹窗
			if (webView.getParent() != null) {
				((ViewGroup) webView.getParent()).removeAllViews();
			}
			webView.setId(R.id.ad_webView);
			// addView throws IllegalStateException if the view still has a parent, hence the
			// detach above; removeAllViews empties the old parent of every child, not only this
			// web view.
			adWrap.addView(webView);
			
		}
		
	}
	
	@Override
	public void ooą0000ooɞą() {
		super.ooą0000ooɞą();
	}
	
	@Override
	public void oĀ00000o() {
		super.oĀ00000o();
		// Runs after the superclass step; the third argument is always null here.
		f.oĀ00000o(1, slotId, null);
	}
	
}
