// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.utils;

import java.lang.reflect.Field;

public final class ClassUtil {
    private ClassUtil() {
    }

    /** The first field of obj (or its superclasses) holding a value of the given type, or null. */
    public static <T> T getFieldObjectByClass(Object obj, Class<T> type) {
        if (obj == null || type == null) {
            return null;
        }
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (type.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        Object value = f.get(obj);
                        if (value != null) {
                            return type.cast(value);
                        }
                    } catch (IllegalAccessException | RuntimeException ignored) {
                    }
                }
            }
        }
        return null;
    }
}
