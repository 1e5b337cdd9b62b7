/*
 * Gson type token that keeps the generic type of a nested string map.
 */
package com.code.data.datastore;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class NestedStringMapSettings extends TypeToken<HashMap<String, HashMap<String, String>>> {
}
