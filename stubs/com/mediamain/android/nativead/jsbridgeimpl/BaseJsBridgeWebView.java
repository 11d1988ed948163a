// Stand-in for the JS bridge web view of the H5 ad SDK (com.mediamain.android). The page calls a
// native handler with WebViewJavascriptBridgeNative.send(handlerName, data, callbackId); the
// answer comes back as javascript:WebViewJavascriptBridge._handleResponse(callbackId, data).
// callHandler runs javascript:WebViewJavascriptBridge._handleMessageFromNative({handlerName,
// data, callbackId}) and the page answers with WebViewJavascriptBridgeNative.response(id, data).
package com.mediamain.android.nativead.jsbridgeimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.mediamain.android.nativead.jsbridge.BridgeHandler;
import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.view.webview.FoxBaseSdkWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BaseJsBridgeWebView extends FoxBaseSdkWebView {
    public static final String JS_INTERFACE = "WebViewJavascriptBridgeNative";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int webViewType;
    private long uniqueId;

    public BaseJsBridgeWebView(Context context) {
        this(context, 0);
    }

    public BaseJsBridgeWebView(Context context, int webViewType) {
        super(context);
        this.webViewType = webViewType;
        addJavascriptInterface(new NativeBridge(), JS_INTERFACE);
    }

    public int getWebViewType() {
        return webViewType;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (name != null && handler != null) {
            handlers.put(name, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("handlerName", handlerName);
            msg.put("data", data == null ? JSONObject.NULL : data);
            if (callback != null) {
                String id = "native_cb_" + (++uniqueId);
                responseCallbacks.put(id, callback);
                msg.put("callbackId", id);
            }
            loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + msg + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Runs the page's call of handler handlerName (on the main thread). */
    public void dispatch(final String handlerName, final String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) return;
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String response) {
                if (callbackId == null) return;
                loadUrl("javascript:WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(response == null ? "" : response) + ")");
            }
        });
    }

    private class NativeBridge {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction cb = responseCallbacks.remove(callbackId);
                    if (cb != null) cb.onCallBack(data);
                }
            });
        }
    }
}
