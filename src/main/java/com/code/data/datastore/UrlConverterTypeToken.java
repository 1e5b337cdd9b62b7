package com.code.data.datastore;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The type of a parser's URL rewrite rules (pattern to replacement), read from JSON. The subclass keeps the type argument readable at runtime.
 */
public final class UrlConverterTypeToken extends TypeToken<HashMap<String, String>> {
}
