package com.garvetix.read;

import android.content.Context;

import com.garvetix.read.bean.ConfigBean;

import app.config.ConfigManager;
import app.log.DeviceInfo;
import app.log.PrefsUtil;
import read.api.AppConfig2;

/**
 * The reading module's init, run by its host before it starts ReadListActivity: the context and
 * config that ConfigManager hands out (token, server time), the cached task list and page-load
 * countdown, the title, reward name and the host's app id and user id (prefs and their cache), and
 * the device info every request carries.
 */
public class ReadSdk {

    public static void init(Context context, String appId, String appUid, ConfigBean config) {
        ConfigManager.appContext = context.getApplicationContext();
        ConfigManager.config = config;
        if (config.ts > 0) {
            // seconds, like getServerTime
            ConfigManager.timeOffset = config.ts - System.currentTimeMillis() / 1000;
        }
        app.log.AppConfig2.readBeans = config.list;
        if (config.read_time_out > 0) {
            app.log.AppConfig2.fontSize = config.read_time_out;
        }
        PrefsUtil prefs = PrefsUtil.getInstance();
        prefs.putString(AppConfig2.titleKey, config.title);
        prefs.putString(AppConfig2.rewardNameKey, config.reward_name);
        prefs.putString(AppConfig2.appIdKey, appId);
        prefs.putString(AppConfig2.appUidKey, appUid);
        app.log.AppConfig2.model = prefs.getString(AppConfig2.titleKey);
        app.log.AppConfig2.brand = prefs.getString(AppConfig2.rewardNameKey);
        app.log.AppConfig2.osName = prefs.getString(AppConfig2.appIdKey);
        app.log.AppConfig2.token = prefs.getString(AppConfig2.appUidKey);
        DeviceInfo.getInstance().init(ConfigManager.appContext);
    }
}
