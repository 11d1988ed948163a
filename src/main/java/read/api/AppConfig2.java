/*
 * Static accessors for app identity and reward settings, backed by preferences through PrefsUtil.
 * Device and Android IDs are read from preferences first and fall back to DeviceInfo. Title,
 * reward name, app ID and app UID are cached in static fields of app.log.AppConfig2, which are
 * refilled from preferences only while the cached value is empty. Reward count and ratio come
 * straight from those static fields, with no preference lookup.
 */
package read.api;

import android.text.TextUtils;

import app.log.DeviceInfo;
import app.log.PrefsUtil;
import app.log.StringUtil2;

public class AppConfig2 {
    public static String rewardNameKey = "REWARD_NAME";//奖品名称
    public static String appIdKey = "APP_ID";
    public static String appUidKey = "APP_UID";
    public static String titleKey = "TITLE";

    /**
     * @return 设备唯一Id
     */
    public static String getDeviceId() {
        // 获取保存的
        String deviceId = PrefsUtil.getInstance().getString("DEVICE_ID");
        if (StringUtil2.isEmpty(deviceId)) {
            // 从设备信息获取并保存
            deviceId = DeviceInfo.getInstance().getDeviceId();
            // Unlike getAndroidId, the fetched ID is saved even when it is empty, and an empty
            // stored value sends the next call back to DeviceInfo.
            setDeviceId(deviceId);
        }
        return deviceId;
    }

    public static String getTitle() {//title
        if (TextUtils.isEmpty(app.log.AppConfig2.model)) {
            app.log.AppConfig2.model = PrefsUtil.getInstance().getString(titleKey);
        }
        return app.log.AppConfig2.model;
    }

    public static int getRewardCount() {
        return app.log.AppConfig2.fontSize;
    }

    public static String getAndroidId() {
        String androidId = PrefsUtil.getInstance().getString("ANDROID_ID");
        if (StringUtil2.isEmpty(androidId)) {
            androidId = DeviceInfo.getInstance().getAndroidId();
            if (!StringUtil2.isEmpty(androidId)) {
                // Only a non-empty Android ID is persisted, so an empty result is looked up from
                // DeviceInfo again on every call.
                PrefsUtil.getInstance().putString("ANDROID_ID", androidId);
            }
        }
        return androidId;
    }

    public static String getRewardName() {//奖品名称
        if (TextUtils.isEmpty(app.log.AppConfig2.brand)) {
            app.log.AppConfig2.brand = PrefsUtil.getInstance().getString(rewardNameKey);
        }
        return app.log.AppConfig2.brand;
    }

    public static String getAppId() {
        if (TextUtils.isEmpty(app.log.AppConfig2.osName)) {
            app.log.AppConfig2.osName = PrefsUtil.getInstance().getString(appIdKey);
        }
        return app.log.AppConfig2.osName;
    }

    public static String getAppUid() {
        if (TextUtils.isEmpty(app.log.AppConfig2.token)) {
            app.log.AppConfig2.token = PrefsUtil.getInstance().getString(appUidKey);
        }
        return app.log.AppConfig2.token;
    }

    public static String getRewardRatio() {
        return app.log.AppConfig2.status;
    }

    /**
     * 设置唯一Id
     *
     * @param deviceId 设备ID
     */
    public static void setDeviceId(String deviceId) {
        PrefsUtil.getInstance().putString("DEVICE_ID", deviceId);
    }

}
