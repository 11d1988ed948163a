/*
 * Handles the "beforeModalShow" bridge call. It reads a "type" string from the page's parameters
 * and sets two mutually exclusive flags on the H5CallBack: one for a reward modal and one for a
 * landing page.
 */
package app.jsbridge.actions;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.crash.report.CrashReporter;

public class BeforeModalShowAction extends BridgeAction {

    public BeforeModalShowAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        if (callback != null) {
            try {
                // getString throws JSONException when "type" is absent or null, so a missing type
                // is reported and neither flag changes; an unknown value such as "video" also
                // leaves both flags as they were.
                String type = param.getString("type");
                if (type.equals("modal")) {
                    //奖励视频广告
                    callback.setRewardShow(true);
                    callback.setLandPageShow(false);
                } else if (type.equals("landpage")) {
                    //落地页
                    callback.setLandPageShow(true);
                    callback.setRewardShow(false);
                }

            } catch (JSONException e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getName() {
        return "beforeModalShow";
    }
}
