package com.tonyodev.fetch2core;

import java.util.Map;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2core.MutableExtras} (Fetch2 is not served):
 * extras that can be changed before they are set on a request.
 */
public class MutableExtras extends Extras {

    public MutableExtras(Map<String, String> data) {
        super(data);
    }

    public MutableExtras() {
        super();
    }

    public void putString(String key, String value) {
        data.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        data.put(key, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        data.put(key, String.valueOf(value));
    }

    public Extras toExtras() {
        return new Extras(data);
    }
}
