// Stand-in for the H5 ad SDK (com.mediamain.android) preferences helper: one SharedPreferences file.
package com.mediamain.android.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FoxBaseSPUtils {
    private static final FoxBaseSPUtils INSTANCE = new FoxBaseSPUtils();

    public static FoxBaseSPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return FoxBaseUtils.oĀ00000o().getSharedPreferences("fox_sdk_sp", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public boolean containsKey(String key) {
        return sp().contains(key);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
