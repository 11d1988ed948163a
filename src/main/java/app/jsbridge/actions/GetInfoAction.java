/*
 * Handles "getInfo" by returning a JSON object string with five fields: sdkVersion, appName,
 * manufacturer, model and androidId. Manufacturer comes from Build.MANUFACTURER and the rest from
 * static methods of f. The reply goes only to the supplied callback function, and nothing is sent
 * when it is null.
 */
package app.jsbridge.actions;

import android.os.Build;
import android.util.Log;

import com.mediamain.android.base.util.f;
import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.crash.report.CrashReporter;

public class GetInfoAction extends BridgeAction {

    public GetInfoAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        Log.v(tag, "====callBack=======");
        if (callBackFunction != null) {
            try {
                JSONObject jsonObject1 = new JSONObject();
                // Appending "" turns each value into a string, so a null value becomes the text
                // "null" and the key stays present, whereas put with a null value would drop the
                // key.
                jsonObject1.put("sdkVersion", f.ĕ() + "");
                jsonObject1.put("appName", f.O0oOġ0O0oOϐġ() + "");
                jsonObject1.put("manufacturer", Build.MANUFACTURER + "");
                jsonObject1.put("model", f.ooĖ000ooǤĖ() + "");
                jsonObject1.put("androidId", f.O0oĠ00O0oၞĠ() + "");
                callBackFunction.onCallBack(jsonObject1.toString());

            } catch (JSONException excp) {
                CrashReporter.reportCrash(excp);
                excp.printStackTrace();
            }
        }
    }

    @Override
    public String getName() {
        return "getInfo";
    }
}
