// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
// The SDK's small key-value store of downloaded and installed apps, kept in memory.
package com.tmsdk.module.coin;

import java.util.HashMap;

public final class AppRetainSpUtil {
    public static final class ISharePreference {
        private final HashMap<String, String> values = new HashMap<>();

        public synchronized String getString(String key, String defValue) {
            String value = values.get(key);
            return value == null ? defValue : value;
        }

        public synchronized void putString(String key, String value) {
            values.put(key, value);
        }
    }

    private static final ISharePreference INSTANCE = new ISharePreference();

    private AppRetainSpUtil() {
    }

    public static ISharePreference getISharePreferenceImp() {
        return INSTANCE;
    }
}
