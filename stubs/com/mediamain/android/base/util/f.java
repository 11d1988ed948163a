// Stand-in for the H5 ad SDK (com.mediamain.android) general helper "f" (obfuscated names kept as
// the app calls them): empty checks, SHA-1 signature, device fields, deep links, SDK file paths.
package com.mediamain.android.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.webkit.WebSettings;

import com.mediamain.android.base.data.FoxBaseNewDownloadBean;
import com.mediamain.android.base.download.broadcast.DownloadBroadCast;
import com.mediamain.android.view.base.FoxSDK;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

public class f {
    public static final String SDK_VERSION = "3.1.1.1";

    /** isEmpty */
    public static boolean ā(String s) {
        return s == null || s.length() == 0;
    }

    /** isEmpty for a collection */
    public static boolean oĀ00000o(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /** SHA-1 hex signature of text */
    public static String oĀ00000o(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Opens a deep link; false when no app takes it. */
    public static boolean oĀ00000o(Context ctx, Uri uri) {
        if (ctx == null || uri == null) return false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /** SDK event report (type, slot id, payload); the stand-in logs it. */
    public static void oĀ00000o(int type, String slotId, Object data) {
        FoxBaseLogUtils.d("report type=" + type + " slotId=" + slotId + " data=" + data);
    }

    /** true when a network is connected */
    public static boolean OoOĊ000OoOԅĊ() {
        try {
            ConnectivityManager cm = (ConnectivityManager) FoxSDK.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** appKey */
    public static String O0oĆ000O0o() {
        return FoxSDK.getAppKey();
    }

    /** appSecret */
    public static String Ć() {
        return FoxSDK.getAppSecret();
    }

    /** device id (imei stand-in: a random id kept in the SDK preferences) */
    public static String oOOē00oOOမē() {
        FoxBaseSPUtils sp = FoxBaseSPUtils.getInstance();
        String id = sp.getString("fox_device_id", "");
        if (ā(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.setString("fox_device_id", id);
        }
        return id;
    }

    /** phone model */
    public static String ooĖ000ooǤĖ() {
        return Build.MODEL;
    }

    /** tcid: one id per app launch */
    private static String tcid;

    public static String Oo0Ĉ000Oo0() {
        if (tcid == null) tcid = UUID.randomUUID().toString();
        return tcid;
    }

    /** md: gzip + base64 + URL-encoded device info */
    public static String Ooā0000Oo(String slotId) {
        try {
            JSONObject json = new JSONObject();
            json.put("imei", oOOē00oOOမē());
            json.put("idfa", "");
            json.put("device_id", oOOē00oOOမē());
            json.put("api_version", "1.0");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gz = new GZIPOutputStream(bos);
            gz.write(json.toString().getBytes("UTF-8"));
            gz.close();
            String b64 = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            return URLEncoder.encode(b64, "UTF-8");
        } catch (Exception e) {
            FoxBaseLogUtils.eTag("TuiaUtil", "get MD error : " + e.getMessage());
            return "";
        }
    }

    /** The file name under the SDK folder dir (see o0Ă0000o0૭Ă). */
    public static File Ooā0000Oo(String dir, String name) {
        return new File(o0Ă0000o0૭Ă(dir), name);
    }

    /** The path of the SDK's folder dir in the app's files. */
    public static String o0Ă0000o0૭Ă(String dir) {
        File parent = FoxSDK.getContext().getExternalFilesDir(null);
        if (parent == null) parent = FoxSDK.getContext().getFilesDir();
        File d = new File(parent, dir);
        if (!d.exists()) d.mkdirs();
        return d.getAbsolutePath();
    }

    /** app name */
    public static String O0oOġ0O0oOϐġ() {
        try {
            Context ctx = FoxSDK.getContext();
            return String.valueOf(ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo()));
        } catch (Exception e) {
            return "";
        }
    }

    /** android id */
    public static String O0oĠ00O0oၞĠ() {
        try {
            return Settings.Secure.getString(FoxSDK.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /** sdk version */
    public static String ĕ() {
        return SDK_VERSION;
    }

    /** device type: 1 phone */
    public static int oOoĔ000oOoɝĔ() {
        return 1;
    }

    /** connection type: 1 wifi, 2 mobile, 0 none */
    public static int oo0ĕ00oo0() {
        try {
            ConnectivityManager cm = (ConnectivityManager) FoxSDK.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return 0;
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (Exception e) {
            return 0;
        }
    }

    /** user agent */
    public static String đ() {
        try {
            return WebSettings.getDefaultUserAgent(FoxSDK.getContext());
        } catch (Exception e) {
            return System.getProperty("http.agent", "");
        }
    }

    private static DownloadBroadCast downloadBroadCast;

    /** The install watcher, registered for package-added broadcasts on first use. */
    public static synchronized DownloadBroadCast o0oď00o0oۉď() {
        Context ctx = FoxSDK.getContext();
        if (downloadBroadCast == null && ctx != null) {
            downloadBroadCast = new DownloadBroadCast();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            ctx.getApplicationContext().registerReceiver(downloadBroadCast, filter);
        }
        return downloadBroadCast;
    }

    private static final String DOWNLOAD_CHANNEL = "fox_download";
    private static final int DOWNLOAD_NOTIFICATION_ID = 0x0f0d;

    /** Download notification of kind type ("1" downloading, "0" install/open) with progress. */
    public static void oĀ00000o(Context ctx, String type, FoxBaseNewDownloadBean bean, int progress, File file, int icon, String text) {
        if (ctx == null) return;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(DOWNLOAD_CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        String title = bean == null || ā(bean.getApplicationName()) ? O0oOġ0O0oOϐġ() : bean.getApplicationName();
        android.app.Notification.Builder b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new android.app.Notification.Builder(ctx, DOWNLOAD_CHANNEL) : new android.app.Notification.Builder(ctx);
        b.setSmallIcon(icon).setContentTitle(title).setContentText(text).setAutoCancel(true);
        if ("1".equals(type)) b.setProgress(100, progress, false).setOngoing(true);
        nm.notify(type, DOWNLOAD_NOTIFICATION_ID, b.build());
    }

    /** Removes the download notification of kind type. */
    public static void oĀ00000o(Context ctx, String type) {
        if (ctx == null) return;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(type, DOWNLOAD_NOTIFICATION_ID);
    }

    /** Whether the app is out of the foreground (another app, e.g. the installer, is in front). */
    public static boolean oă0000o(Context ctx) {
        if (ctx == null) return true;
        android.app.ActivityManager am = (android.app.ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return true;
        for (android.app.ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.processName.equals(ctx.getPackageName())) {
                return info.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
