package app.log;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.ConfigManager;

/**
 * 保存信息
 */
public class PrefsUtil {

    public static PrefsUtil instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsUtil() {
        prefs = ConfigManager.getContext().getSharedPreferences("XiaoZi_Walk", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefsUtil getInstance() {
        if (null == instance) {
            synchronized (PrefsUtil.class) {
                if (null == instance) {
                    instance = new PrefsUtil();
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as "".
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so each put is saved before this
        // returns.
        editor.commit();
    }
}
