/*
 * Full-screen, non-cancelable dialog that loads the URL from its arguments in a web view and lets
 * the page talk back through a JavaScript bridge. onCreateView inflates the layout, then
 * readArguments stores the URL and attaches the back-key listener, then initWebView registers the
 * bridge, sets the user agent and clients and loads that URL, so the order matters. Page script
 * calls bridge methods, each queuing one of the task classes on the UI thread; those tasks reach
 * the views and MessageCallback through the static getters.
 */
package app.webview.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mediamain.android.R;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.webview.FoxBaseSdkWebView;

import sdk.crash.report.CrashReporter;
import webdownload.task.DownloadBridge;

public class WebDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so code running later must check it for
     * null.
     */
    public FoxBaseSdkWebView webView;
    public ImageView backgroundView;

    /**
     * Read from the BUNDLE_KEY_URL argument; stays null when no arguments were given.
     */
    public String url;

    public JsBridge jsBridge;

    /**
     * Gets ONE messages from postMsgToWebview1 and TWO messages from closeWebView; while null,
     * messages are dropped.
     */
    public MessageCallback callback;

    public static MessageCallback getCallback(WebDialogFragment fragment) {
        return fragment.callback;
    }

    public static ImageView getBackgroundView(WebDialogFragment fragment) {
        return fragment.backgroundView;
    }

    public static FoxBaseSdkWebView getWebView(WebDialogFragment fragment) {
        return fragment.webView;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * 生成实例对象
     */
    public static WebDialogFragment newInstance(Bundle extras) {
        // The URL is expected under BUNDLE_KEY_URL, which readArguments reads.
        WebDialogFragment fragment = new WebDialogFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public final int getLayoutId() {
        return R.layout.fox_dialog_webview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FoxDialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        this.webView = v.findViewById(R.id.webView);
        this.backgroundView = v.findViewById(R.id.iv_background);
        // Non-cancelable, so back and outside touches don't dismiss it; BackKeyListener only uses
        // back to navigate page history.
        setCancelable(false);
        readArguments();
        initWebView();
        return v;
    }

    @Override
    public void onDestroyView() {
        if (jsBridge != null) {
            jsBridge.unregisterBroadcast();
        }
        if (webView != null) {
            // Releases the web view through oĀ00000o and drops the reference, which the back-key
            // listener's null check relies on.
            webView.oĀ00000o();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // super.onStart shows the dialog first; then its window is stretched to
                // MATCH_PARENT both ways so it fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        this.url = bundle.getString("BUNDLE_KEY_URL");

        Dialog dialog = getDialog();
        dialog.setOnKeyListener(new BackKeyListener(this));
    }

    @SuppressLint("AddJavascriptInterface")
    public final void initWebView() {
        // 绑定JsBridge类
        this.jsBridge = new JsBridge(getContext(), webView);
        // Page script calls the bridge's @JavascriptInterface methods through the global name
        // TAHandler.
        webView.addJavascriptInterface(jsBridge, "TAHandler");

        // configure UA
        WebSettings settings = this.webView.getSettings();
        String originalUA = settings.getUserAgentString();
        // The suffix is appended straight onto the default user agent with no separator.
        String customUA = originalUA + "exampleads882";
        this.webView.getSettings().setUserAgentString(customUA);

        // color
        this.webView.setBackgroundColor(Color.BLACK);

        // 设置WebViewClient和WebChromeClient
        try {
            // A failure here is reported and swallowed, so the URL is still loaded or the dialog
            // dismissed below.
            webView.setFoxWebViewClientAndChromeClient(new DialogWebViewClient(this));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }

        // load url
        if (!f.ā(url)) {
            // Loads only when f.ā(url) is false; otherwise the dialog is dismissed without loading
            // anything.
            webView.loadUrl(url);
        } else {
            dismissAllowingStateLoss();
        }
    }

    public void showDialog(FragmentManager manager, String tag) {
        showAllowingStateLoss(manager, tag);
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Adding the fragment by tag is enough for DialogFragment to create and show its
            // dialog; commitAllowingStateLoss lets this run after the host's state is saved, and
            // any exception is reported instead of thrown.
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * 添加到JsBridge
     * 与网页端通信
     */
    public class JsBridge extends DownloadBridge {

        final WebDialogFragment fragment;

        public JsBridge(Context context, WebView webView) {
            super(context, webView);
            this.fragment = WebDialogFragment.this;
        }

        // 关闭WebView并回传消息
        @JavascriptInterface
        public void closeWebView(String word) {
            // Bridge methods run on a WebView background thread, so each queues its work on the UI
            // thread through the context cast to Activity; with no context the fragment is
            // detached and the call is ignored.
            if (WebDialogFragment.this.getContext() == null) {
                return;
            }
            ((Activity) WebDialogFragment.this.getContext()).runOnUiThread(new CloseWebViewTask(this, word));
        }

        // 关闭WebView
        @JavascriptInterface
        public void close() {
            // Dismisses without delivering any message, unlike closeWebView.
            if (WebDialogFragment.this.getContext() == null) {
                return;
            }
            ((Activity) WebDialogFragment.this.getContext()).runOnUiThread(new CloseDialogTask(this));
        }

        // 加载落地页
        @JavascriptInterface
        public void toLandingPage(String url) {
            if (WebDialogFragment.this.getContext() == null) {
                return;
            }
            ((Activity) WebDialogFragment.this.getContext()).runOnUiThread(new OpenLandingPageTask(this, url));
        }

        // 关闭Loading
        @JavascriptInterface
        public void closeLoadingWebview() {
            if (WebDialogFragment.this.getContext() == null) {
                return;
            }
            ((Activity) WebDialogFragment.this.getContext()).runOnUiThread(new HideLoadingTask(this));
        }

        // 把网页消息转给回调
        @JavascriptInterface
        public void postMsgToWebview1(String word) {
            if (WebDialogFragment.this.getContext() == null) {
                return;
            }
            ((Activity) WebDialogFragment.this.getContext()).runOnUiThread(new PostMessageTask(this, word));
        }

    }
}
