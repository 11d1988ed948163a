/*
 * Abstract base for every bridge action. It holds the web view and H5CallBack the action works on,
 * plus a tag taken from the concrete class's simple name for logging, and a helper that calls a
 * named handler on the page side. Subclasses supply the name they are registered under and the
 * work done on each call.
 */
package app.jsbridge.actions;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.crash.report.CrashReporter;

public abstract class BridgeAction {
    public BaseJsBridgeWebView webView;
    public H5CallBack callback;
    public String tag;


    public BridgeAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        this.webView = webView;
        this.callback = callback;
        this.tag = getClass().getSimpleName();
    }

    public void callHandler(String handlerName, String param) {
        try {
            // 校验参数是否为合法的JSON
            new JSONObject(param);
            if (webView != null) webView.callHandler(handlerName, param, new NoOpCallBack(this));
        } catch (JSONException e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * 注册到webview的handler名称
     */
    public abstract String getName();

    /**
     * 具体业务逻辑处理
     */
    public abstract void execute(JSONObject param, CallBackFunction callBackFunction);
}
