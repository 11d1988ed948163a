package app.log;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class DeviceInfo {
    public static DeviceInfo instance;
    public Context context;
    public String androidId;
    public String brand;
    public String model;
    public String manufacturer;
    public String osName;
    public String osVersion;
    public String deviceId;
    /**
     * 当前设备在移动网络里的标识
     */
    public String imsi;
    public String phoneNumber;
    public String simSerial;
    public String userAgent;
    public String imei = "";
    public String imeiSlot2 = "";
    public String meid = "";
    public String screenInfo;
    public int networkType;

    /**
     * The instance starts without a context, so init must run before collect or loadPhoneIds.
     */
    public static DeviceInfo getInstance() {
        if (null == instance)
            instance = new DeviceInfo();
        return instance;
    }

    /**
     * 需要的移动信息
     */
    public void loadPhoneIds() {
        // Without READ_PHONE_STATE the imei, imeiSlot2 and meid fields keep their earlier values,
        // which are empty by default.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，返回空数据
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder stringBuilder = new StringBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 只有O及以上系统才有这个值
            meid = telephonyManager.getMeid(0);
            imei = telephonyManager.getImei(0);//第一个卡槽的IMEI号
            imeiSlot2 = telephonyManager.getImei(1); // 第二个卡槽IMEI号
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            meid = telephonyManager.getDeviceId(0);
            // 6.0及以上获取方法
            imei = telephonyManager.getDeviceId();
            imeiSlot2 = telephonyManager.getDeviceId(TelephonyManager.PHONE_TYPE_GSM);
        } else { // 6.0 以下
            loadLegacyImei(context);
        }

    }

    /**
     * These getters return "" instead of null, except getOsVersion.
     */
    public String getScreenInfo() {
        return screenInfo == null ? "" : screenInfo;
    }

    // android 6.0 以下才会调用
    @SuppressLint("MissingPermission")
    public void loadLegacyImei(Context context) {
        new HashMap<>();
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            @SuppressLint("PrivateApi") Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            String imeisString = (String) get.invoke(null, "ril.gsm.imei", "");
            meid = (String) get.invoke(null, "ril.cdma.meid", "");
            if (!TextUtils.isEmpty(imeisString)) {
                // The property holds one IMEI per slot separated by commas, and with a single
                // entry both slots get the same value.
                String[] imeiArray = imeisString.split(",");
                if (imeiArray != null && imeiArray.length > 0) {
                    imei = imeiArray[0];
                    if (imeiArray.length > 1) //双卡
                        imeiSlot2 = imeiArray[1];
                    else
                        imeiSlot2 = imeiArray[0];
                }
            } else {
                imei = telephonyManager.getDeviceId();
                imeiSlot2 = telephonyManager.getDeviceId();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }


    public String getModel() {
        return model == null ? "" : model;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }


    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Each telephony read that throws SecurityException falls back to "", so one denied permission
     * does not stop the rest.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public final void collect() {
        String ANDROID_ID = "android_id";

        deviceId = "";
        imsi = "";

        Context context = this.context.getApplicationContext();

        // 设备识别号
        androidId = Settings.Secure.getString(context.getContentResolver(), ANDROID_ID);

        //设备IMEI
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            deviceId = "";
        }

        // 用户识别码 IMSI
        try {
            imsi = tm.getSubscriberId();
        } catch (SecurityException e) {
            imsi = "";
        }


        // 获取 UA 信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // If getDefaultUserAgent throws, the JVM http.agent property is used instead.
            try {
                userAgent = WebSettings.getDefaultUserAgent(this.context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }


        // The result depends on both userAgent and deviceId, so both must be set before this
        // point.
        if (userAgent.toLowerCase().contains("android")) {
            if ("unknown".equals(deviceId)) {
                // 模拟器
                networkType = 3;
            } else {
                // 安卓手机
                networkType = 1;
            }
        } else {
            // 非安卓手机
            networkType = 2;
        }

        // 手机号
        try {
            phoneNumber = tm.getLine1Number();
        } catch (SecurityException e) {
            phoneNumber = "";
        }
        // SIM 卡序列号
        try {
            simSerial = tm.getSimSerialNumber();
        } catch (SecurityException e) {
            simSerial = "";
        }

        // Failures in loadPhoneIds are ignored so that screenInfo is still filled in.
        try {
            loadPhoneIds();
        } catch (Exception e) {
        }

        screenInfo = buildScreenInfo(this.context);
    }

    /**
     * Returns, for example, 1080x2340-440,2.75,2.75 for width, height, densityDpi, density and
     * scaledDensity, or "no" without a window manager.
     */
    public String buildScreenInfo(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
            return metrics.widthPixels + "x" + metrics.heightPixels +
                    "-" + metrics.densityDpi + "," +
                    metrics.density + "," + metrics.scaledDensity;
        } else {
            return "no";
        }
    }

    /**
     * Copies the static Build fields first, then collect fills in the telephony and screen fields
     * that need this context.
     */
    public void init(Context context) {
        this.context = context;
        brand = Build.BRAND;
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        osName = "Android";
        osVersion = Build.VERSION.RELEASE;
        collect();
    }

    public String getAndroidId() {
        return androidId == null ? "" : androidId;
    }


}
