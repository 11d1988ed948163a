/*
 * Static helpers for ad web pages: a persisted random id, a device id, screen short and long
 * sides, a compressed device-info payload, template filling, request signing and the APK download
 * flow. downloadOrInstall first tries installApkIfExists and opens showDownloadDialog only when no
 * cached APK was found. getEncryptedDeviceInfo builds JSON with getDeviceId, which can fall back
 * to getUuid, and returns it through GzipUtil.encode.
 */
package app.ad.web.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.mediamain.android.base.data.FoxBaseNewDownloadBean;
import com.mediamain.android.base.util.FoxBaseDownloadDialog;
import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.FoxBaseUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.base.util.xpopup.core.BasePopupView;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

import ads.tracking.util.ApkFileNamer;
import ads.tracking.util.ApkInstaller;
import ads.tracking.util.ClickThrottle;
import ads.mediation.DensityUtil;
import ads.tracking.util.DisplayUtils;
import app.report.popup.PopupBuilder;
import app.sdk.core.SdkCore;
import sdk.crash.report.CrashReporter;

public class AdDownloadUtil {

    /**
     * Overwritten by every getUuid call.
     */
    public static String uuid;

    /**
     * 获取UUID
     */
    public static String getUuid() {
        // The first call generates and stores a random UUID, so later calls and later launches
        // return the same value while the stored entry remains.
        uuid = FoxBaseSPUtils.getInstance().getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            FoxBaseSPUtils.getInstance().setString("uuid", uuid);
        }
        return uuid;
    }

    /**
     * 获取屏幕最短边
     */
    public static int getMinScreenSize() {
        int width = DisplayUtils.getScreenWidth();
        int height = DisplayUtils.getScreenHeight();

        // For a 1080x2340 screen this gives 1080 in either orientation.
        return width > height ? height : width;
    }

    /**
     * 获取窗口最大尺寸
     */
    public static int getMaxScreenSize() {

        int width = DisplayUtils.getScreenWidth();
        int height = DisplayUtils.getScreenHeight();

        // For the same 1080x2340 screen this gives 2340.
        return width > height ? width : height;

    }

    /**
     * 获取设备id，优先顺序是 imei,sn,id
     */
    public static String getDeviceId(Context context) {
        // The result always starts with "a" followed by a tag: "aimei" plus IMEI, "asn" plus SIM
        // serial, or "aid" plus the UUID.
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("a");
        try {
            // Any exception here, such as a SecurityException when phone-state access is denied,
            // goes to the catch, which falls back to the UUID.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


            //IMEI（imei）
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append("imei");
                deviceId.append(imei);
                return deviceId.toString();
            }

            //序列号（sn）
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                deviceId.append("sn");
                deviceId.append(sn);
                return deviceId.toString();
            }


            //如果sn为空，则以UUID作为ID
            String uuid = getUuid();
            // getUuid generates a value when none is stored, so this branch returns, and the final
            // return is reached only through the catch.
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("id");
                deviceId.append(uuid);
                return deviceId.toString();
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
            deviceId.append("id");
            deviceId.append(getUuid());
        }

        return deviceId.toString();
    }

    public static void showDownloadDialog(Activity activity, String slotId, String url) {
        try {
            // No dialog is shown for a null or finishing activity, or while ClickThrottle reports
            // a rapid click.
            if (activity != null && !activity.isFinishing() && !ClickThrottle.isRapidClick()) {
                BasePopupView dialog = new FoxBaseDownloadDialog(activity, url, 4, new FoxBaseNewDownloadBean(url, slotId, "", null, null));
                PopupBuilder.Builder builder = new PopupBuilder.Builder(activity);
                // The popup is set without blur, is not dismissed by back press or automatically,
                // has touch disabled and uses the dark theme; apply then attaches these settings
                // to the dialog.
                builder.setHasBlur(Boolean.valueOf(false));
                builder.setDismissOnBackPress(Boolean.valueOf(false));
                builder.setAutoDismiss(false);
                builder.setTouchEnabled(false);
                builder.setDarkTheme(true);
                builder.apply(dialog);
                // ā is called only when Ĉ returns false.
                if (!dialog.Ĉ()) {
                    dialog.ā();
                }
            }

        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public static String getEncryptedDeviceInfo(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            String imei = "";

            int granted = ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.READ_PHONE_STATE);

            // Without READ_PHONE_STATE the imei field stays the empty string; idfa is always
            // empty.
            if (granted == PackageManager.PERMISSION_GRANTED) {
                imei = f.oOOē00oOOမē();
            }
            jsonObject.put("imei", imei);
            jsonObject.put("idfa", "");
            // The device id uses the SdkCore context rather than the context passed in.
            jsonObject.put("device_id", getDeviceId(SdkCore.getContext()));
            jsonObject.put("api_version", "1.0.0");

            FoxBaseLogUtils.dTag(null, "jsonObject  is  " + jsonObject.toString());
            // Returns gzip, Base64 and double URL encoded JSON; any failure returns null.
            return GzipUtil.encode(jsonObject.toString());
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
            FoxBaseLogUtils.eTag("TuiaUtil", "get MD error : " + e.getMessage());
        }
        return null;
    }

    /**
     * String.replace swaps every literal occurrence. Steps run in order, so a jsUrl containing
     * "$screenWidth" would itself be replaced, while the JSON inserted last is not processed
     * further. Throws when data has no jsUrl.
     */
    public static String fillTemplate(String template, JSONObject data) throws Exception {
        template = template.replace("$jsPath", data.getString("jsUrl"));
        template = template.replace("$screenWidth", "" + DensityUtil.pxToDp(FoxBaseUtils.oĀ00000o(), getMinScreenSize()));
        template = template.replace("$screenHeight", "" + DensityUtil.pxToDp(FoxBaseUtils.oĀ00000o(), getMaxScreenSize()));
        template = template.replace("$tuiaModalData", data.toString());

        return template;
    }

    public static boolean installApkIfExists(Context context, String url) {
        boolean apkExists = false;
        if (context == null || f.ā(url)) {
            return false;
        }
        // The cached file name is ApkFileNamer.fileNameFor(url) followed by "tm.apk", looked up
        // through f.Ooā0000Oo with "tm".
        File file = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(url) + "tm.apk");
        if (file != null && file.exists()) {
            apkExists = true;
            // Returns true once install is started for an existing file, so the caller skips the
            // download dialog.
            ApkInstaller.install(context, file);
        }
        return apkExists;
    }

    public static void downloadOrInstall(Activity activity, String slotId, String url) {
        if (activity == null || f.ā(url)) {
            return;
        }
        if (installApkIfExists(activity, url)) {
            return;
        }
        showDownloadDialog(activity, slotId, url);
    }

    public static String buildSignature(String appSecret, String md, int nonce, long timestamp) {
        // Keys are in fixed order; for example secret "s", md "m", nonce 7 and timestamp 100 give
        // "appSecret=s&md=m&nonce=7&timestamp=100", which is then SHA-1 hashed.
        String baseString = String.format("appSecret=%s&md=%s&nonce=%d&timestamp=%d", appSecret, md, nonce, timestamp);
        return Sha1Util.sha1(baseString);
    }
}
