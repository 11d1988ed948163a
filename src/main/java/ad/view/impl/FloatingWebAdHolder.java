/*
 * Runs one floating web ad. The constructor creates a FloatingWebController and registers this
 * holder with ObserverHub under a random requestId. loadFloatingWebAd checks, in order, the
 * network, SDK initialization, the host activity and the credentials. It then either requests the
 * ad URL through HttpClient or goes straight to buildAndLoadAd, which builds the signed entry URL
 * and hands it to the controller. ObserverHub later calls update with close, message and activity
 * events; these go to the stored listener or set the FoxActivity reference that sendMessage uses.
 */
package ad.view.impl;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.mediamain.android.base.a.j.b;
import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.base.config.FoxSDKError;
import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.FoxActivity;
import com.mediamain.android.view.bean.MessageData;
import com.mediamain.android.view.holder.FoxFloatingWebHolder;

import java.lang.ref.WeakReference;
import java.util.TreeMap;
import java.util.UUID;

import app.sdk.core.SdkCore;
import app.sdk.core.base.net.HttpClient;
import ads.tracking.util.CrashSigner;
import ads.mediation.DensityUtil;
import sdk.crash.report.CrashReporter;
import app.ad.browser.FloatingWebController;
import app.fox.view.helper.DownloadDialogHelper;
import app.fox.view.helper.ObserverHub;
import app.fox.view.helper.ValueListener;

/**
 * 悬浮升级广告 管理类
 */
public class FloatingWebAdHolder implements FoxFloatingWebHolder, ValueListener {

    public FoxFloatingWebHolder.FloatingWebAdLoadListener loadListener;
    public FloatingWebController floatingController;
    public String appKey;
    public String appSecret;
    /**
     * The requestId is fixed for the life of the instance. It is passed to the controller and used
     * as the ObserverHub key, so both refer to the same ad session.
     */
    public String requestId = UUID.randomUUID().toString();
    public Activity hostActivity;
    public boolean registered;
    public String adUrl;
    /**
     * The field is static, so one value is shared by every holder. buildAndLoadAd resets it to
     * false on each load.
     */
    public static boolean adShown;
    /**
     * The reference is weak so the holder does not keep the ad activity alive. It is filled by
     * update on a key_activity_example event and read by sendMessage.
     */
    public WeakReference<FoxActivity> activityRef;

    public FloatingWebAdHolder() {
        floatingController = new FloatingWebController(this.requestId);
        // A URL cached in shared preferences. When it is non-empty, loadFloatingWebAd skips the
        // server request and builds the ad URL from it directly.
        this.adUrl = FoxBaseSPUtils.getInstance().getString("floating_web_ad_url", "");
        ObserverHub.getInstance().addListener(requestId, this);
        // loadFloatingWebAd adds the listener again when this flag is false, which lets a
        // destroyed holder be loaded again.
        registered = true;
    }

    @Override
    public void destroy() {
        if (floatingController != null) {
            floatingController.destroy();
        }

        // The holder is unregistered, so ObserverHub events under this requestId no longer reach
        // update.
        ObserverHub.getInstance().removeListener(requestId, this);
        registered = false;
    }

    @Override
    public boolean goBack() {
        // The method returns false when there is no controller, which leaves back handling to the
        // caller.
        boolean result = false;
        if (floatingController != null) {
            result = floatingController.goBack();
        }

        return result;
    }

    @Override
    public void hide() {
        if (floatingController != null) {
            floatingController.hide();
        }
    }

    @Override
    public void loadFloatingWebAd(int adslotId, String userId, String line, String top, String right,
                                  String bottom, FloatingWebAdLoadListener loadListener) {

        // Each failed precondition below reports through the listener, if there is one, and
        // returns. A call therefore gets at most one failure callback, and the network check is
        // reported first.
        if (!f.OoOĊ000OoOԅĊ()) {
            if (loadListener != null) {
                loadListener.onLoadFailed(FoxSDKError.NETWORK_ERROR.getCode(), FoxSDKError.NETWORK_ERROR.getMessage());
            }
            return;
        }

        if (!SdkCore.initialized) {
            if (loadListener != null) {
                loadListener.onLoadFailed(FoxSDKError.UNINITIATED.getCode(), FoxSDKError.UNINITIATED.getMessage());
            }
            return;
        }

        // A null listener is only logged. Loading still continues, and its results are simply not
        // reported.
        if (loadListener == null) {
            FoxBaseLogUtils.e("悬浮升级广告的回调监听为空!");
        }

        if (!registered) {
            ObserverHub.getInstance().addListener(requestId, this);
        }
        // The listener is stored before the host check, so later update events go to the newest
        // listener even if this load fails.
        this.loadListener = loadListener;

        // The host must be set through setFloatingHost before loading; without it the load ends
        // with FLOATING_EMPTY_HOST.
        if (hostActivity == null) {
            // 加载的时候 宿主为空!
            if (loadListener != null) {
                loadListener.onLoadFailed(FoxSDKError.FLOATING_EMPTY_HOST.getCode(), FoxSDKError.FLOATING_EMPTY_HOST.getMessage());
            }
            return;
        }

        if (TextUtils.isEmpty(this.adUrl)) {
            // When the f.ā check rejects either credential, both are replaced with values from f.
            // The check is then repeated on the new values.
            if (f.ā(appKey) || f.ā(appSecret)) {
                // 尝试获取一下配置信息
                String tmpKey = f.O0oĆ000O0o();
                String tmpSecret = f.Ć();
                appKey = tmpKey;
                appSecret = tmpSecret;
            }
            if (f.ā(appKey) || f.ā(appSecret)) {
                // 配置信息无效!
                if (loadListener != null) {
                    loadListener.onLoadFailed(FoxSDKError.INVALID_PARAM.getCode(), FoxSDKError.INVALID_PARAM.getMessage());
                }
                return;
            }

            String imei = f.oOOē00oOOမē();
            String localPhoneBrand = Build.MANUFACTURER;
            String localPhoneModel = f.ooĖ000ooǤĖ();
            String oaid = "" + FoxBaseSPUtils.getInstance().getString("tuia_sdk_app_oaid", "");

            // A TreeMap keeps the keys sorted, so the signed string is in alphabetical key order:
            // appKey, deviceId, idfa, imei, oaid, osType, phoneBrand, phoneModel, sdkVersion.
            // deviceId reuses the imei value.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("appKey", appKey);
            map.put("phoneBrand", localPhoneBrand);
            map.put("phoneModel", localPhoneModel);
            map.put("imei", imei);

            map.put("oaid", oaid);
            map.put("idfa", "");

            map.put("deviceId", imei);
            map.put("sdkVersion", "3.1.1.1");
            map.put("osType", "Android");

            StringBuilder builder = new StringBuilder();
            for (String key : map.keySet()) {
                builder.append(key).append("=").append(map.get(key)).append("&");
            }
            // The trailing "&" is cut off before signing; the map is never empty here, so the cut
            // is always valid. signature and tcid are added after signing, so they are not part of
            // the signed string.
            String signature = f.oĀ00000o(builder.substring(0, builder.length() - 1));
            map.put("signature", signature);
            String tcid = f.Oo0Ĉ000Oo0();
            map.put("tcid", tcid);

            b request = (b) HttpClient.request(FoxBaseUrl.BASE_SDK_PUT_HOVERUPGRADESCKURL)
                    .a(CrashSigner.serialize(map));

            // The callback receives every layout argument so it can finish the load once the URL
            // arrives. This branch therefore returns without calling the listener.
            FloatUrlCallback callback = new FloatUrlCallback(this, adslotId, userId, line, top, right, bottom);
            request.a(callback);

            return;
        }

        this.buildAndLoadAd(
                adUrl, adslotId, userId, line, top, right, bottom
        );
    }

    @Override
    public void sendMessage(int what, String message) {
        try {
            // If no activity has registered yet, or it has been collected, the message is dropped
            // silently. Exceptions are reported rather than thrown.
            FoxActivity activity = this.activityRef != null ? this.activityRef.get() : null;
            if (activity != null) {
                activity.oĀ00000o(what, message);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }

    }

    @Override
    public void setConfigInfo(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public void setFloatingHost(Activity activity) {
        this.hostActivity = activity;
    }


    /**
     * The method returns the same URL it stores.
     */
    public static String setAdUrl(FloatingWebAdHolder holder, String url) {
        holder.adUrl = url;
        return url;
    }

    public static String getAdUrl(FloatingWebAdHolder holder) {
        return holder.adUrl;
    }

    public static void startFloatingAd(FloatingWebAdHolder holder, String s, int adslotId, String userId, String line, String top, String right, String bottom) {
        holder.buildAndLoadAd(
                s, adslotId, userId, line, top, right, bottom
        );
    }

    /**
     * 拼接广告的url 然后加载广告
     */
    public final void buildAndLoadAd(String baseUrl, int adslotId, String userId, String line,
                                     String top, String right, String bottom) {
        // An empty base URL ends the load silently, with no listener callback.
        if (DownloadDialogHelper.isEmptyString(baseUrl)) {
            return;
        }

        String slotIdStr = String.valueOf(adslotId);
        String md = f.Ooā0000Oo(slotIdStr);
        // Math.random is in [0,1), so 1 + r*9 is in [1,10); multiplied by 100000 and truncated,
        // this gives a six-digit nonce from 100000 to 999999. For example, r = 0.5 gives 550000.
        int nonces = (int) ((1 + Math.random() * 9) * 100000);
        long timestamp = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();
        if (baseUrl.contains("?")) {
            builder.append(baseUrl);
            builder.append("&");
        } else {
            builder.append(baseUrl);
            builder.append("?");

        }
        builder.append("adslotId=").append(adslotId).append("&");
        builder.append("userId=").append(userId).append("&");
        builder.append("appKey=").append(this.appKey).append("&");
        builder.append("md=").append(md).append("&");
        builder.append("timestamp=").append(timestamp).append("&");
        builder.append("nonce=").append(nonces).append("&");

        // The signed text puts appSecret, md, nonce and timestamp in alphabetical order. The
        // secret itself never goes into the URL; only its signature does.
        String temp = "appSecret=" + this.appSecret + "&" +
                "md=" + md + "&" +
                "nonce=" + nonces + "&" +
                "timestamp=" + timestamp;
        String signature = f.oĀ00000o(temp);
        builder.append("signature=").append(signature).append("&");

        // 添加其他参数
        builder.append("sourceType=").append(1).append("&");
        builder.append("isimageUrl=").append(1).append("&");
        builder.append("device_id=").append(f.oOOē00oOOမē()).append("&");
        builder.append("tcid=").append(f.Oo0Ĉ000Oo0()).append("&");
        // The last fixed parameter has no trailing "&", so each optional margin below adds its own
        // leading "&".
        builder.append("slotSceneType=").append(FoxSDKType.FLOATING_WEB_AD.getCode()).append("");

        // Margins arrive as pixel strings and are converted to dp against the host activity. A
        // non-numeric value makes Float.parseFloat throw NumberFormatException, which is not
        // caught here.
        if (!TextUtils.isEmpty(line)) {
            builder.append("&");
            float dimension = Float.parseFloat(line);
            builder.append("left=").append(DensityUtil.pxToDp(this.hostActivity, dimension));
        }

        if (!TextUtils.isEmpty(top)) {
            builder.append("&");
            float dimension = Float.parseFloat(top);
            builder.append("top=").append(DensityUtil.pxToDp(this.hostActivity, dimension));
        }

        if (!TextUtils.isEmpty(right)) {
            builder.append("&");
            float dimension = Float.parseFloat(right);
            builder.append("right=").append(DensityUtil.pxToDp(this.hostActivity, dimension));
        }

        if (!TextUtils.isEmpty(bottom)) {
            builder.append("&");
            float dimension = Float.parseFloat(bottom);
            builder.append("bottom=").append(DensityUtil.pxToDp(this.hostActivity, dimension));
        }

        FoxBaseLogUtils.d("悬浮升级完整的入口url:" + builder.toString());

        // The controller is shown immediately, and onLoadSuccess fires as soon as the URL is
        // handed over, not when the page finishes loading.
        floatingController.loadAd(this.hostActivity, adslotId, builder.toString(), loadListener);
        floatingController.show();
        adShown = false;
        if (this.loadListener != null) {
            this.loadListener.onLoadSuccess();
        }
    }

    @Override
    public void update(String k, Object v) {
        try {
            if (f.ā(k)) {
                return;
            }

            // Keys are matched with contains, so any key holding the substring matches. This close
            // branch does not return and falls through to the checks that follow.
            if (k.contains("key_ad_clos")) {
                // 广告关闭
                if (loadListener != null && v instanceof String) {
                    loadListener.onAdActivityClose((String) v);
                }
            }

            if (k.contains("key_ad_message")) {
                // 广告消息通知
                if (loadListener != null) {
                    if (v instanceof MessageData) {
                        MessageData message = (MessageData) v;

                        loadListener.onAdMessage(message);
                    }
                }
                return;
            }

            if (k.contains("key_activity_example")) {
                // The value is cast without a type check. A value of the wrong type throws
                // ClassCastException, which the catch below reports.
                FoxActivity activity = (FoxActivity) v;
                this.activityRef = new WeakReference<>(activity);
                return;
            }

        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }

    }
}
