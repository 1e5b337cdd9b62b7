/*
 * Serves app asset values through the AppAssets interface by delegating to two native methods,
 * always under the name "imgur" with flag false. Calls go through the shared INSTANCE.
 */
package com.code.app.view.main.utils;

import com.code.domain.logic.model.AppAssets;

import java.util.HashMap;

import kotlin.text.m_2;

public final class AppAssetsManager implements AppAssets {
    public static final AppAssetsManager INSTANCE = new AppAssetsManager();

    @Override
    public final HashMap getAll() {
        Object all = INSTANCE.getAll("imgur", false);
        HashMap map;
        if (all instanceof HashMap) {
            map = (HashMap) all;
        } else {
            map = null;
        }
        // A null or non-HashMap native result becomes a new empty map, so getAll never returns
        // null.
        return map == null ? new HashMap<>() : map;
    }

    @Override
    public final Integer getInt(String key) {
        String val = INSTANCE.getVal("imgur", key, false);
        // A missing native value gives null instead of being passed to the conversion.
        return val != null ? m_2.I(val) : null;
    }

    @Override
    public final String getString(String key) {
        return INSTANCE.getVal("imgur", key, false);
    }

    private final native Object getAll(String name, boolean flag);

    private final native String getVal(String name, String key, boolean flag);
}
