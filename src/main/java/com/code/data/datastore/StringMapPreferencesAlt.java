package com.code.data.datastore;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The type of a string-to-string map read from JSON. The subclass keeps the type argument readable at runtime.
 */
public final class StringMapPreferencesAlt extends TypeToken<HashMap<String, String>> {
}
