package com.tonyodev.fetch2core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2core.Extras} (Fetch2 is not served): the string
 * key/value pairs stored with a request. {@code d} is the name the app calls for a plain string
 * read (an empty string when the key is missing).
 */
public class Extras {

    protected final Map<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = new LinkedHashMap<>(data);
    }

    public Extras() {
        this(new LinkedHashMap<>());
    }

    public String getString(String key, String defaultValue) {
        String value = data.get(key);
        return value != null ? value : defaultValue;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = data.get(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public long getLong(String key, long defaultValue) {
        String value = data.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String d(String key) {
        return getString(key, "");
    }

    public Map<String, String> getMap() {
        return new LinkedHashMap<>(data);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public MutableExtras toMutableExtras() {
        return new MutableExtras(data);
    }

    public Extras copy() {
        return new Extras(data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Extras && ((Extras) other).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
