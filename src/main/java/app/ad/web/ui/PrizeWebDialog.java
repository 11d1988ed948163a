/*
 * Full-screen popup that shows a web page for an Ad in a WebView. The constructor stores the
 * activity and ad, then calls initViews. initViews finds the WebView and back button by id,
 * attaches a default chrome client, a PopupWebViewClient and the settings from setupWebView, and
 * wires the back button to BackButtonListener. Pages arrive through loadUrl, and downloads started
 * from a page go to RewardDownloadListener. Static helpers take a dialog and return its activity
 * or ad, or step it back a page.
 */
package app.ad.web.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mediamain.android.R;
import com.mediamain.android.base.util.xpopup.impl.FullScreenPopupView;
import com.mediamain.android.nativead.Ad;

public class PrizeWebDialog extends FullScreenPopupView {
    /**
     * Set by initViews. goBack and loadUrl check it for null, while setupWebView and
     * BackButtonListener use it directly.
     */
    public WebView webView;
    public Activity activity;
    public ImageView backButton;
    public Ad ad;

    public PrizeWebDialog(@NonNull Activity context, Ad ad) {
        super(context);
        this.activity = context;
        this.ad = ad;
        // initViews runs here, so webView and backButton are set before the constructor returns; a
        // layout without ad_webView or iv_back would make it throw on the first call made through
        // the missing view.
        initViews();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.fox_tuia_myprize_dialog;
    }

    @Override
    public void ooą0000ooɞą() {
        super.ooą0000ooɞą();
    }

    public final void initViews() {
        webView = (WebView) findViewById(R.id.ad_webView);
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        // Navigation is handled by PopupWebViewClient, which is given this dialog; the chrome
        // client is a plain WebChromeClient with default behaviour.
        webView.setWebViewClient(new PopupWebViewClient(this));
        setupWebView(webView);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackButtonListener(this));
    }

    public final void goBack() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }
    }

    /**
     * A URL passed while webView is null is silently ignored.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void setupWebView(WebView webView) {
        // The layer type is set on the popup itself, not on the WebView: hardware from API 19
        // (KitKat) up, software below it.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The popup's own background shows through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染优先级
        webSettings.setGeolocationEnabled(false);//定位
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);//去掉缩放按钮
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setSupportMultipleWindows(true);
        webSettings.supportMultipleWindows(); // 多窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setAllowFileAccess(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        // Pages are always fetched from the network, while DOM storage, the database and the app
        // cache stay enabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // sdkInt > 17 means API 18 and up. With this set, media on the page plays only after a
        // user gesture.
        if (sdkInt > 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode, available from API 21, lets an https page load some http content
            // such as images.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setDownloadListener(new RewardDownloadListener(this));
    }

    /**
     * Static accessors that take the dialog as an argument; goBack forwards to the instance
     * method, which does nothing without history.
     */
    public static Activity getActivity(PrizeWebDialog dialog) {
        return dialog.activity;
    }

    public static Ad getAd(PrizeWebDialog dialog) {
        return dialog.ad;
    }

    public static void goBack(PrizeWebDialog dialog) {
        dialog.goBack();
    }
}
