// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
package com.tmsdk.module.coin;

import java.util.HashMap;

public final class ManagerCreator {
    private static final HashMap<Class<?>, Object> managers = new HashMap<>();

    private ManagerCreator() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getManager(Class<T> type) {
        Object manager = managers.get(type);
        if (manager == null) {
            try {
                manager = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            managers.put(type, manager);
        }
        return (T) manager;
    }
}
