package com.tz.sdk.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 工具类，用于读写应用的存储数据。
 */
public class SPUtil
{
    /**
     * Only a weak reference is cached, so the shared instance can be collected, and the next
     * get(Context) then builds a new one.
     */
    public static WeakReference<SPUtil> instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Returns the cached instance for the default "tzsdk" file, or creates one if none is cached
     * or it was collected. The context is ignored when an instance is already cached. This is not
     * synchronized, so two threads may each create an instance; both read the same named file.
     */
    public static SPUtil get (@NonNull Context context) {
        SPUtil util = null;
        if (instance != null) {
            util = instance.get();
        }
        if (util == null) {
            util = new SPUtil(context);
            instance = new WeakReference<>(util);
        }
        return util;
    }

    /**
     * Always returns a new instance bound to the given file name; nothing is cached.
     */
    public static SPUtil get (@NonNull Context context,
                              @NonNull String name) {
        return new SPUtil(context, name);
    }

    public SPUtil (Context context) {
        preferences = context.getSharedPreferences("tzsdk",
                Context.MODE_PRIVATE);
    }

    public SPUtil (Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     *
     * 清除所有 Sp 存储的数据。
     *
     */
    public void clear () {
        // The editor is created on first write and reused by every later clear, put and remove.
        if (editor == null) {
            editor = preferences.edit();
        }
        // apply() writes to disk asynchronously, but reads through preferences see the change at
        // once.
        editor.clear().apply();
    }

    /** 获取所有 Sp 存储的数据。 */
    public Map<String, ?> getAll () {
        return preferences.getAll();
    }

    /**
     *
     * 以 Boolean 类型获取存储的数据
     *
     * @param key
     *        名称
     * @return 数据
     *
     * @see #getBoolean(String, boolean)
     */
    public boolean getBoolean (String key) {
        return getBoolean(key, false);
    }

    /**
     *
     * 以 Boolean 类型获取存储的数据
     *
     * @param key
     *        名称
     * @param defaultValue
     *        默认值
     * @return 数据
     */
    public boolean getBoolean (String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     *
     * 以 Float 类型获取存储的数据
     *
     * @param key
     *        名称
     * @return 数据
     *
     * @see #getFloat(String, float)
     */
    public float getFloat (String key) {
        // An absent key gives -1.0F, so a stored -1.0F cannot be told apart from a missing entry.
        // The same holds for getInt and getLong with -1.
        return getFloat(key, -1.0F);
    }

    /**
     *
     * 以 Float 类型获取存储的数据
     *
     * @param key
     *        名称
     * @param defaultValue
     *        默认值
     * @return 数据
     */
    public float getFloat (String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    /**
     *
     * 以 Int 类型获取存储的数据
     *
     * @param key
     *        名称
     * @return 数据
     *
     * @see #getInt(String, int)
     */
    public int getInt (String key) {
        return getInt(key, -1);
    }

    /**
     *
     * 以 Int 类型获取存储的数据
     *
     * @param key
     *        名称
     * @param defaultValue
     *        默认值
     * @return 数据
     */
    public int getInt (String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     *
     * 以 Long 类型获取存储的数据
     *
     * @param key
     *        名称
     * @return 数据
     *
     * @see #getLong(String, long)
     */
    public long getLong (String key) {
        return getLong(key, -1);
    }

    /**
     *
     * 以 Long 类型获取存储的数据
     *
     * @param key
     *        名称
     * @param defaultValue
     *        默认值
     * @return 数据
     */
    public long getLong (String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * 以 String 类型获取存储的数据。
     *
     * @param key
     *        名称
     * @return 数据
     *
     * @see #getString(String, String)
     */
    public String getString (String key) {
        // An absent key gives null.
        return getString(key, null);
    }

    /**
     *
     * 以 String 类型获取存储的数据
     *
     * @param key
     *        名称
     * @param defaultValue
     *        默认值
     * @return 数据
     */
    public String getString (String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     *
     * 以 Set 类型获取存储的数据
     *
     * @param key
     *        名称
     * @return 数据
     *
     * @see #getStringSet(String, Set)
     */
    public Set<String> getStringSet (String key) {
        return getStringSet(key, null);
    }

    /**
     *
     * 以 Set 类型获取存储的数据
     *
     * @param key
     *        名称
     * @param defaultValues
     *        默认值
     * @return 数据
     */
    public Set<String> getStringSet (String key,
                                     @Nullable Set<String> defaultValues) {
        return preferences.getStringSet(key, defaultValues);
    }

    /**
     *
     * 存储数据
     *
     * @param key
     *        名称
     * @param value
     *        值
     * @param <T>
     *        类型
     */
    public <T> void put (String key, T value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        // Each call applies at once instead of batching. A value of any other type, such as
        // Double, or a null value, matches no branch, so nothing is written and any existing entry
        // stays.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value).apply();
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value).apply();
        } else if (value instanceof String) {
            editor.putString(key, (String) value).apply();
        } else if (value instanceof Set) {
            // The cast is unchecked; element types of the set are not verified here.
            editor.putStringSet(key, (Set<String>) value).apply();
        }
    }

    /**
     *
     * 删除存储的数据
     *
     * @param key
     *        名称
     */
    public void remove (String key) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.remove(key).apply();
    }

}
