package com.code.domain.logic.model;

import java.util.HashMap;

/**
 * The app's bundled key/value assets (licence key, reward keys...), read by key. An
 * implementation may return null for a key it does not hold.
 */
public interface AppAssets {
    HashMap getAll();

    Integer getInt(String key);

    String getString(String key);
}
