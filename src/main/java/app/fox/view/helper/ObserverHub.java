/*
 * Simple publish/subscribe hub whose listeners live in one static map keyed by string, so every
 * ObserverHub instance shares them, not only the singleton. publish stores the key, value and tag
 * on the instance and then calls notifyListeners. That call invokes each listener whose registered
 * key is a substring of the tag. Only getInstance is synchronized; the map itself is a plain
 * HashMap.
 */
package app.fox.view.helper;

import com.mediamain.android.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import sdk.crash.report.CrashReporter;

/**
 * 用来进行简单的类似于事件订阅者--观察者的模式简单实现
 */
public class ObserverHub<T> {

    public static volatile ObserverHub observerHub = null;
    /**
     * One listener per key: adding again under the same key replaces the earlier listener.
     */
    public static HashMap<Object, ValueListener> listeners = new HashMap();
    public T data;
    public String tag;
    public String key;

    public static synchronized ObserverHub getInstance() {
        if (null == observerHub) {
            observerHub = new ObserverHub();
        }
        return observerHub;
    }

    /**
     * 为标记为key的数据设置监听者
     */
    public void addListener(String key, ValueListener<T> valueListener) {
        try {
            if (listeners != null && valueListener != null) {
                listeners.put(key, valueListener);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    // 移除监听者
    public void removeListener(String key, ValueListener<T> valueListener) {
        try {
            if (listeners != null && listeners.size() > 0) {
                // The listener argument is only null-checked, so any non-null listener removes
                // whatever is registered under that key.
                if (listeners.containsKey(key) && valueListener != null) {
                    listeners.remove(key);
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * 发布数据，通知key包含在tag中的监听者
     */
    public void publish(String key, T value, String tag) {
        // Fields are set before notifying because notifyListeners reads key and data from the
        // instance, not from its arguments.
        this.key = key;
        this.data = value;
        this.tag = tag;
        notifyListeners(this.tag);
    }

    /**
     * 清空广播中所有注册map集合
     */
    public void clearListeners() {
        try {
            if (listeners != null) {
                listeners.clear();
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * 通知观察者
     */
    public final void notifyListeners(String tag) {
        try {
            // An empty tag or an empty map notifies nobody.
            if (StringUtil.isEmpty(tag) || listeners == null || listeners.size() == 0) {
                return;
            }

            Set<Map.Entry<Object, ValueListener>> sets = listeners.entrySet();
            for (Map.Entry<Object, ValueListener> entry : sets) {
                // Matching is by substring: a listener keyed "ad" fires for the tag
                // "ad_click,video" because that tag contains "ad".
                if (tag.contains((String) entry.getKey())) {
                    if (entry.getValue() != null) {
                        entry.getValue().update(key, data);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
