package com.code.data.datastore;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of a parser's error URL list, read from JSON. The subclass keeps the type argument readable at runtime.
 */
public final class UrlErrorsTypeToken extends TypeToken<List<? extends String>> {
}
