/*
 * Registers every action from BridgeActionFactory on a web view, each under its getName value.
 * registerDefault builds the actions without an ad and wraps each in JsBridgeHandlerWrapper, while
 * inject passes the ad and wraps each in JsBridgeHandler.
 */
package app.jsbridge.inject;

import android.util.Log;

import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import app.jsbridge.actions.BridgeAction;
import app.jsbridge.actions.BridgeActionFactory;

/**
 * webview与h5交互核心类
 */
public class JsBridgeInjector {
    /**
     * 注册桥接方法（不带广告数据）
     */
    public void registerDefault(BaseJsBridgeWebView fromWebView, H5CallBack callback) {
        // Passing null as the ad makes getActInfo answer with an empty string on this path.
        for (BridgeAction action : new BridgeActionFactory(fromWebView, callback).buildActions(null)) {
            fromWebView.registerHandler(action.getName(), new JsBridgeHandlerWrapper(this, action));
        }
    }

    /**
     * 将桥接方法注册到webview中
     *
     * @param ad          广告数据
     * @param fromWebView webview
     */
    public void inject(Ad ad, BaseJsBridgeWebView fromWebView, H5CallBack callback) {
        Log.v("JsBridgeInject", fromWebView.getWebViewType() + "=====inject======");
        // Each call builds new action objects, so injecting again on the same web view registers
        // fresh handlers under the same names.
        for (BridgeAction action : new BridgeActionFactory(fromWebView, callback).buildActions(ad)) {
            fromWebView.registerHandler(action.getName(), new JsBridgeHandler(this, action));
        }
    }


}
