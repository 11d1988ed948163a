/*
 * JavaScript bridge that lets a page in the given WebView drive app downloads, installs and
 * launches through the IntegrateH5DownloadManager singleton. WebView calls @JavascriptInterface
 * methods on a background thread, so each action method wraps its arguments in a task Runnable and
 * posts it with runOnUiThread, while the two query methods call the manager directly and return
 * its answer. The constructor registers a broadcast receiver for the WebView at once, and the
 * owner must call unregisterBroadcast when finished to release it.
 */
package webdownload.task;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;
import com.mediamain.android.view.webview.broadcast.IntegrateWebViewBroadcast;

import app.webview.util.WebViewUtils;

public class DownloadBridge {
    public final WebView webView;
    public IntegrateWebViewBroadcast broadcastReceiver;
    /**
     * Every posting method casts this to Activity, so a non-Activity Context fails on those calls
     * with ClassCastException, and a null one makes them return silently.
     */
    public final Context context;

    public DownloadBridge(Context context, WebView webView) {
        this.webView = webView;
        this.context = context;
        // Registering during construction gives each bridge exactly one receiver, the one
        // unregisterBroadcast later releases.
        this.initBroadcast();
    }

    /**
     * 后台下载
     */
    @JavascriptInterface
    public void backgroundDownload(String url, String title, String packageName) {
        // With no Activity to post to, the call is dropped and JavaScript gets no signal of it.
        if (this.context == null) {
            return;
        }
        ((Activity) this.context).runOnUiThread(new BackgroundDownloadTask(this, url, title, packageName));
    }

    /**
     * 取消下载
     *
     * @param title       名称
     * @param packageName 包名
     */
    @JavascriptInterface
    public void cancel(String url, String title, String packageName) {
        if (this.context == null) {
            return;
        }
        ((Activity) this.context).runOnUiThread(new CancelDownloadTask(this, url, title, packageName));
    }

    /**
     * 默认下载
     *
     * @param title       名称
     * @param packageName 包名
     */
    @JavascriptInterface
    public void defaultDownload(String url, String title, String packageName, String mimeType) {
        if (this.context == null) {
            return;
        }
        ((Activity) this.context).runOnUiThread(new DefaultDownloadTask(this, url, title, packageName, mimeType));
    }

    /**
     * 获取下载状态
     *
     * @param title       名称
     * @param packageName 包名
     */
    @JavascriptInterface
    public int getDownloadStatus(String url, String title, String packageName) {
        // Runs on the bridge thread rather than the UI thread because the status must be returned
        // directly to the JavaScript caller.
        return IntegrateH5DownloadManager.getInstance().getDownloadStatus(url, title, packageName);
    }

    /**
     * 获取进度
     *
     * @param title       名称
     * @param packageName 包名
     */
    @JavascriptInterface
    public int getProgress(String url, String title, String packageName) {
        // The manager's progress is cast to int for JavaScript, so any fractional part is
        // truncated, for example 42.9 becomes 42.
        return (int) IntegrateH5DownloadManager.getInstance().getProgress(url, title, packageName);
    }

    /**
     * 安装应用
     *
     * @param title       名称
     * @param packageName 包名
     * @param filePath    文件路径
     */
    @JavascriptInterface
    public void installApp(String url, String title, String packageName, String filePath) {
        if (this.context == null) {
            return;
        }
        ((Activity) this.context).runOnUiThread(new InstallAppTask(this, url, title, packageName, filePath));
    }

    /**
     * 打开应用
     *
     * @param title       名称
     * @param packageName 包名
     * @param openParam   打开需要的参数
     */
    @JavascriptInterface
    public void openApp(String url, String title, String packageName, String openParam) {
        if (this.context == null) {
            return;
        }
        ((Activity) this.context).runOnUiThread(new OpenAppTask(this, url, title, packageName, openParam));
    }

    /**
     * 卸载广播
     */
    public void unregisterBroadcast() {
        // Releases the receiver stored by initBroadcast; call it when the WebView is done with
        // this bridge.
        WebViewUtils.unregisterBroadcast(this.webView, this.broadcastReceiver);
    }

    /**
     * 通知相关设置
     *
     * @param title            名称
     * @param packageName      包名
     * @param showNotification 是否显示通知
     * @param description      通知显示内容
     */
    @JavascriptInterface
    public void setShowNotification(String url, String title, String packageName, boolean showNotification, String description) {
        if (this.context == null) {
            return;
        }
        ((Activity) this.context).runOnUiThread(new SetNotificationTask(this, url, title, packageName, showNotification, description));
    }

    /**
     * 注册广播
     */
    public final void initBroadcast() {
        this.broadcastReceiver = WebViewUtils.registerBroadcast(this.webView);
    }


}
