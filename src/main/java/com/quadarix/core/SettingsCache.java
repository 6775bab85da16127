package com.quadarix.core;

import java.util.HashMap;
import java.util.Map;

/** Settings that the SDK has read during this session; cleared when the SDK terminates. */
final class SettingsCache {
    private static final Map<String, Object> values = new HashMap<>();

    private SettingsCache() {
    }

    static synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    static synchronized Object get(String key) {
        return values.get(key);
    }

    static synchronized void clear() {
        values.clear();
    }
}
