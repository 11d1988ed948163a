/*
 * Builds JSON log payloads about an ad and the device and sends them with HttpClient to several
 * logging endpoints, each with a StringResponseCallback that holds this reporter. A reporter built
 * by forEvent carries an event code and an Ad for reportEvent. One built by forType carries a
 * numeric type, which the test, SDK and DSM logs send as "type". Callers stage values with
 * putParam, which writes straight into the shared json object, or with putParams, which buffers
 * them in mParams until a test, SDK or DSM report copies them in. Every report method catches its
 * exceptions and prints them instead of throwing.
 */
package ads.tracking.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import app.sdk.core.SdkCore;
import app.sdk.core.base.net.HttpClient;
import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.FoxBaseOAUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.nativead.Ad;
import sdk.crash.report.CrashReporter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class EventReporter {

    /**
     * The payload is created lazily and never reset, so reusing one instance sends earlier keys
     * again.
     */
    public JSONObject json;
    public Ad mAd;
    public String logTag = "FoxBaseMaidianUtil";

    /**
     * Staged entries are copied into json by the test, SDK and DSM reports, and only reportTestLog
     * clears them afterward.
     */
    public Map<String, String> mParams;
    public String defaultValue = "0";
    public String mCode = "";
    /**
     * This stays 1 for reporters built by forEvent; reportEvent sends "pop" or "insert" as its
     * type instead.
     */
    public int mType = 1;

    public EventReporter(String code, Ad ad) {
        mCode = code;
        mAd = ad;
    }

    public EventReporter(int type) {
        mType = type;
    }

    public static EventReporter forEvent(String code, Ad ad) {
        return new EventReporter(code, ad);
    }

    public static EventReporter forType(int type) {
        return new EventReporter(type);
    }

    /**
     * A null key makes JSONObject.put throw. The error goes to CrashReporter, and the builder
     * still returns this, so chaining continues.
     */
    public EventReporter putParam(String key, String value) {
        try {
            if (json == null) {
                json = new JSONObject();
            }
            json.put(key, value);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
        return this;
    }

    public EventReporter putParams(Map<String, String> params) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // The params argument must be non-null; putAll would throw here, outside any try block.
        mParams.putAll(params);
        return this;
    }

    public void reportEvent() {
        try {
            // Sending needs both an Ad and a non-empty code. Reporters built by forType have
            // neither, so for them this only logs and returns.
            if (mAd == null) {
                FoxBaseLogUtils.vTag(logTag, "mAd IS NULL");
                return;
            }
            if (TextUtils.isEmpty(mCode)) {
                FoxBaseLogUtils.vTag(logTag, "CODE IS NULL");
                return;
            }
            if (json == null) {
                json = new JSONObject();
            }
            // These fields are written after any putParam values, so a caller key with the same
            // name, such as "event" or "type", is overwritten.
            json.put("event", "" + mCode);
            json.put("sdkVersion", "3.1.1.1");
            json.put("appName", "" + f.O0oOġ0O0oOϐġ());
            json.put("manufacturer", "" + Build.MANUFACTURER);
            json.put("model", "" + f.ooĖ000ooǤĖ());
            json.put("androidId", "" + f.O0oĠ00O0oၞĠ());
            json.put("osVersion", "" + f.ĕ());
            json.put("appKey", mAd == null ? "" : "" + mAd.getAppKey());
            json.put("slotId", mAd == null ? "" : "" + mAd.getSlotId());
            json.put("deviceId", mAd == null ? "" : "" + mAd.getDeviceId());
            json.put("userId", mAd == null ? "" : "" + mAd.getUserId());
            json.put("timestamp", "" + System.currentTimeMillis());
            json.put("sdkType", "android");
            // An Ad without an ad wrap is reported as "pop"; any other Ad is reported as "insert".
            json.put("type", mAd.getAdWrap() == null ? "pop" : "insert");

            // The scheme follows the API level: HTTPS from API 21 upward, plain HTTP below that.
            String url = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? "https://log.adsdk.example/native/sdk/event/log" : "http://log.adsdk.example/native/sdk/event/log";
            HttpClient
                    .request(url)
                    .a(this)
                    .a(json.toString())
                    .a(new StringResponseCallback(EventReporter.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends pid directly to the SCM log base, then appends each entry as "&key=value" with
     * values taken as they are, in HashMap iteration order. For example, pid "p1" with {a=1} gives
     * the base followed by "p1&a=1". A null map sends only the base and pid. This method ignores
     * json and mParams.
     */
    public void sendGetRequest(Map<String, String> params, String pid) {
        if (params == null) {
            params = new HashMap<>();
        }
        try {
            StringBuilder sbUrl = new StringBuilder(FoxBaseUrl.BASE_SDK_SCMLOG);
            sbUrl.append(pid);
            Set<String> paramsSet = params.keySet();
            for (String key : paramsSet) {
                sbUrl.append("&" + key + "=" + params.get(key));
            }
            HttpClient.request(sbUrl.toString())
                    .a(new StringResponseCallback(EventReporter.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("CheckResult")
    public void reportTestLog() {
        // Entries are copied into json as strings and then cleared, so a later report on this
        // instance does not resend them, though json still holds them.
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        try {
            if (json == null) {
                json = new JSONObject();
            }
            if (mParams != null && mParams.size() != 0) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    json.put(entry.getKey(), "" + entry.getValue());
                }
            }
            mParams.clear();
            json.put("version", "3.1.1.1");
            json.put("device_id", f.oOOē00oOOမē());
            json.put("device_type", Integer.toString(f.oOoĔ000oOoɝĔ()));
            json.put("connection_type", "" + f.oo0ĕ00oo0());
            json.put("os_type", "Android");
            json.put("os_version", "" + Build.VERSION.RELEASE);
            json.put("brand_name", Build.MANUFACTURER);
            json.put("ua", f.đ());
            json.put("app_key", f.O0oĆ000O0o());
            // This OAID comes from the stored preference and defaults to empty, whereas the SDK
            // and DSM logs fetch it through FoxBaseOAUtils.
            json.put("oaid", FoxBaseSPUtils.getInstance().getString("tuia_sdk_app_oaid", ""));
            json.put("imei", f.oOOē00oOOမē());
            json.put("tcid", f.Oo0Ĉ000Oo0());
            try {
                // A businessType of "4" adds sub_type "1", and a missing tuia_id becomes an empty
                // string. Errors in this block are ignored, so the send still happens.
                String businessType = json.isNull("businessType") ? "" : json.getString("businessType");
                if (!f.ā(businessType) && "4".equals(businessType)) {
                    json.put("sub_type", "1");
                }
                if (json.isNull("tuia_id")) {
                    json.put("tuia_id", "");
                }
            } catch (Exception ignore) {
            }

            // The device payload is nested under "json" in a wrapper that also carries group "1"
            // and this reporter's type.
            JSONObject paramJson = new JSONObject();
            paramJson.put("json", json);
            paramJson.put("group", "1");
            paramJson.put("type", mType);

            HttpClient
                    .request(FoxBaseUrl.BASE_SDK_TEST_LOG)
                    .a(paramJson)
                    .a(new StringResponseCallback(EventReporter.this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void reportSdkLog() {
        try {
            if (json == null) {
                json = new JSONObject();
            }
            // Unlike the test and DSM logs, this method neither creates nor clears mParams. A null
            // map is skipped, and staged entries stay for later reports.
            if (mParams != null && mParams.size() != 0) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    json.put(entry.getKey(), "" + entry.getValue());
                }
            }

            json.put("imei", "" + f.oOOē00oOOမē());
            json.put("oaid", "" + FoxBaseOAUtils.getOAID(SdkCore.getContext()));
            json.put("sdk_version", "3.1.1.1");
            json.put("type", mType);
            // Every SDK log sends the fixed operateType "102" and an empty act_url.
            json.put("operateType", "102");
            json.put("act_url", "");

            HttpClient.request(FoxBaseUrl.BASE_SDK_SCMLOG)
                    .a(json)
                    .a(new StringResponseCallback(EventReporter.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void reportDsmLog(FoxBaseSdkDsmLogRspBean dsmLogRspBean) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        try {
            if (json == null) {
                json = new JSONObject();
            }
            if (mParams != null && mParams.size() != 0) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    json.put(entry.getKey(), "" + entry.getValue());
                }
            }
            // A null bean leaves out the DSM-specific fields, and the device fields below are
            // still sent.
            if (dsmLogRspBean != null) {
                json.put("dsm", dsmLogRspBean.getDsm());
                json.put("consumer_id", dsmLogRspBean.getConsumerId());
                json.put("activity_id", dsmLogRspBean.getActivityId());
                json.put("app_id", dsmLogRspBean.getAppId());
                json.put("order_id", dsmLogRspBean.getOrderId());
                json.put("slot_id", dsmLogRspBean.getSlotId());
            }
            // device_id and imei are filled from the same helper call, so they always carry equal
            // values.
            json.put("device_id", "" + f.oOOē00oOOမē());
            json.put("imei", "" + f.oOOē00oOOမē());
            json.put("app_key", "" + f.O0oĆ000O0o());
            json.put("oaid", "" + FoxBaseOAUtils.getOAID(SdkCore.getContext()));
            json.put("sdk_version", "3.1.1.1");
            json.put("os_type", "Android");
            json.put("os_version", "" + Build.VERSION.RELEASE);
            json.put("type", mType);
            json.put("tcid", f.Oo0Ĉ000Oo0());
            json.put("brand_name", Build.MANUFACTURER);

            HttpClient
                    .request(FoxBaseUrl.BASE_SDK_SCMLOG)
                    .a(json)
                    .a(new StringResponseCallback(EventReporter.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
