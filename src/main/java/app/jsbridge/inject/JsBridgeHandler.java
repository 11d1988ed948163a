/*
 * Adapts one BridgeAction to the bridge's handler interface for web views set up by inject. Each
 * incoming message is parsed as JSON and its "data" object is handed to the action. Any exception
 * on the way, including one thrown inside execute, is reported and turned into an error message
 * sent back to the page through the action's "error" handler.
 */
package app.jsbridge.inject;

import android.util.Log;

import com.mediamain.android.nativead.jsbridge.BridgeHandler;
import com.mediamain.android.nativead.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.crash.report.CrashReporter;
import app.jsbridge.actions.BridgeAction;

/**
 * js桥接包装类
 */
public class JsBridgeHandler implements BridgeHandler {
    public final JsBridgeInjector injector;
    public final BridgeAction action;

    public JsBridgeHandler(JsBridgeInjector injector, BridgeAction action) {
        this.injector = injector;
        this.action = action;
    }

    @Override
    public void handler(String data, CallBackFunction callBackFunction) {
        Log.i("JsBridgeInject", "handler = " + action.getName() + ", data from web = " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getJSONObject throws when "data" is absent or not an object, e.g. {"data":"x"},
            // which goes to the error path instead of calling execute.
            JSONObject param = jsonObject.getJSONObject("data");
            action.execute(param, callBackFunction);

        } catch (Exception excp) {
            CrashReporter.reportCrash(excp);
            Log.e("JsBridgeInject", excp.getMessage());
            // 将错误返回给前端
            try {
                JSONObject responseObj = new JSONObject();
                // The error payload is code -200, empty data and a message carrying the exception
                // text; it reaches the page through callHandler, while callBackFunction is left
                // unanswered.
                responseObj.put("code", -200);
                responseObj.put("data", "");
                responseObj.put("message", "js调用本地方法发生如下错误:" + excp.getMessage());
                action.callHandler("error", responseObj.toString());
            } catch (JSONException e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
        }
    }
}
