/*
 * Restricts a HashMap's key-based operations to String keys. Each inherited Object-keyed method
 * gets a final override that gives the absent-key result for any other key type and otherwise
 * forwards to a String overload. Those overloads and the named accessors such as getEntries and
 * getSize call super directly, so the final overrides never call themselves. Insertion is not
 * overridden, so String keys are enforced only by the generic type.
 */
package com.jallenia.manager;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Map with String keys only; lookups with non-String keys behave as if the key were absent.
public final class PreloadAdMap extends HashMap<String, Object> {

    public Context context;

    /**
     * Calls super.entrySet() rather than entrySet(), because the final entrySet() override below
     * returns this method's result and would otherwise recurse.
     */
    public Set<Map.Entry<String, Object>> getEntries() {
        return super.entrySet();
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public Object get(String key) {
        return super.get(key);
    }

    public int getSize() {
        return super.size();
    }

    public Object getOrDefault(String key, Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public Collection<Object> getValues() {
        return super.values();
    }

    public Object remove(String key) {
        return super.remove(key);
    }

    public boolean remove(String key, Object value) {
        return super.remove(key, value);
    }

    public final Set<Map.Entry<String, Object>> entrySet() {
        return getEntries();
    }

    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) return false;
        // The cast selects the containsKey(String) overload at compile time, so this method does
        // not call itself.
        return containsKey((String) key);
    }

    public final Object get(Object key) {
        if (!(key instanceof String)) return null;
        return get((String) key);
    }

    public final int size() {
        return getSize();
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) return defaultValue;
        return getOrDefault((String) key, defaultValue);
    }

    public final Set<String> keySet() {
        return getKeys();
    }

    public final Collection<Object> values() {
        return getValues();
    }

    public final Object remove(Object key) {
        if (!(key instanceof String)) return null;
        return remove((String) key);
    }

    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) return false;
        // A null value returns false without touching the map, even when the key is mapped to
        // null. For a non-null value, removal happens only if the current mapping equals it.
        if (value == null)
            return false;
        return remove((String) key, value);
    }
}
