package com.code.data.datastore;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of a list of strings read from JSON. The subclass keeps the type argument readable at runtime.
 */
public final class StringListPreferencesAlt extends TypeToken<List<? extends String>> {
}
