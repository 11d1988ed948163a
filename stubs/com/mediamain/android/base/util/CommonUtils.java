// Stand-in for the H5 ad SDK (com.mediamain.android) common helpers used by its crash reporter and
// download popup (the download ones are the SDK helper f's, under their plain names).
package com.mediamain.android.base.util;

import android.content.Context;
import android.os.Build;

import com.mediamain.android.view.base.FoxSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CommonUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String getAppKey() {
        return FoxSDK.getAppKey();
    }

    public static String getAppSecret() {
        return FoxSDK.getAppSecret();
    }

    /** SHA-1 of the text, lower-case hex. */
    public static String digest(String text) {
        return hash("SHA-1", text);
    }

    /** MD5 of the text followed by the secret, lower-case hex. */
    public static String sign(String text, String secret) {
        return hash("MD5", text + secret);
    }

    /**
     * The report the crash endpoint takes: the app and device, the report type ("1" start, "2"
     * crash) and the crash text.
     */
    public static String buildReportData(Context context, int appType, String appChannel, String appKey,
                                         String crashReport, String crashType, boolean hasSend) {
        JSONObject data = new JSONObject();
        try {
            data.put("appKey", appKey == null ? "" : appKey);
            data.put("appType", appType);
            data.put("channel", appChannel == null ? "" : appChannel);
            data.put("packageName", context == null ? "" : context.getPackageName());
            data.put("model", Build.MODEL);
            data.put("osVersion", Build.VERSION.RELEASE);
            data.put("type", crashType);
            data.put("hasSend", hasSend);
            data.put("crashInfo", crashReport == null ? "" : crashReport);
        } catch (JSONException ignored) {
        }
        return data.toString();
    }

    public static void showNotification(Context ctx, String type, com.mediamain.android.base.data.FoxBaseNewDownloadBean bean,
                                        int progress, java.io.File file, int icon, String text) {
        f.oĀ00000o(ctx, type, bean, progress, file, icon, text);
    }

    public static void cancelNotification(Context ctx, String type) {
        f.oĀ00000o(ctx, type);
    }

    public static java.io.File getDownloadFile(String dir, String name) {
        return f.Ooā0000Oo(dir, name);
    }

    public static void reportDownloadEvent(int type, String slotId, Object data) {
        f.oĀ00000o(type, slotId, data);
    }

    private static String hash(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
