package com.code.data.datastore;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The type of a parser's extra URL rewrite rules, grouped by name, read from JSON. The subclass keeps the type argument readable at runtime.
 */
public final class UrlConverterExtraTypeToken extends TypeToken<HashMap<String, HashMap<String, String>>> {
}
