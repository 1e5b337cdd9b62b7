/*
 * Gson type token that keeps HashMap of String to String at runtime.
 */
package com.code.data.datastore;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapPreferences extends TypeToken<HashMap<String, String>> {
}
