/*
 * Gson type token that preserves the List of String generic type.
 */
package com.code.data.datastore;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListFavorites extends TypeToken<List<? extends String>> {
}
