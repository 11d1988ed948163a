/*
 * Reads device facts from Build and Settings.Secure and turns them into strings, using an empty
 * string when a value is absent.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息相关工具类
 */
public final class DeviceInfo {

    /** 操作系统版本号 */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Android ID，取不到或为该固定值时返回空串 */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(ContentResolver contentResolver) {
        String androidId = Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID);
        // This fixed Android ID value is treated like a missing one and yields an empty string.
        if ("9774d56d682e549c".equals(androidId)) {
            return "";
        }
        return androidId == null ? "" : androidId;
    }

    /**
     * 设备类型编码：
     * "004" 平板 / "003" TV / "001" 手机 / "002" PDA / "000" 其它
     */
    public static String getDeviceType() {
        // The checks run in this order and the first match wins, so a device that reports both
        // tablet and phone gets "004".
        if (DeviceTypeChecker.INSTANCE.isTablet()) return "004";
        if (DeviceTypeChecker.INSTANCE.isTv()) return "003";
        if (DeviceTypeChecker.INSTANCE.isPhone()) return "001";
        if (DeviceTypeChecker.INSTANCE.isPDA()) return "002";
        return "000";
    }

    /** 设备型号（去除空白字符） */
    public static String getDeviceModel() {
        String model = Build.MODEL;
        // The pattern deletes all whitespace, so a model "Pixel 7 Pro" becomes "Pixel7Pro".
        return (model != null) ? model.trim().replaceAll("\\s*", "")
                : "";
    }
}
