/*
 * Follows the same parse, dispatch and report flow as JsBridgeHandler, and is used by
 * registerDefault. The "data" object of each message goes to the action, and failures are reported
 * and sent to the page's "error" handler as a code -200 message. The injector reference is stored
 * but not read.
 */
package app.jsbridge.inject;

import android.util.Log;

import com.mediamain.android.nativead.jsbridge.BridgeHandler;
import com.mediamain.android.nativead.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.crash.report.CrashReporter;
import app.jsbridge.actions.BridgeAction;

public class JsBridgeHandlerWrapper implements BridgeHandler {
    public final JsBridgeInjector injector;
    public final BridgeAction action;

    public JsBridgeHandlerWrapper(JsBridgeInjector injector, BridgeAction action) {
        this.injector = injector;
        this.action = action;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.i("JsBridgeInject", "handler = " + action.getName() + ", data from web = " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A message like {"data":{"type":"modal"}} passes {"type":"modal"} to execute; text
            // without a "data" object throws and takes the error path.
            JSONObject param = jsonObject.getJSONObject("data");
            this.action.execute(param, function);
        } catch (Exception excp) {
            CrashReporter.reportCrash(excp);
            Log.e("JsBridgeInject", excp.getMessage());
            try {
                JSONObject responseObj = new JSONObject();
                responseObj.put("code", -200);
                responseObj.put("data", "");
                responseObj.put("message", "js调用本地方法发生如下错误:" + excp.getMessage());
                // The payload is built by JSONObject, so callHandler's JSON check passes and the
                // message is sent whenever the action's web view is set.
                this.action.callHandler("error", responseObj.toString());
            } catch (JSONException e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
        }
    }
}
