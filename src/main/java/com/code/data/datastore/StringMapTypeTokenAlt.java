/*
 * Fixes md.a_2's type argument to a String-to-String HashMap, kept in class metadata.
 */
package com.code.data.datastore;

import java.util.HashMap;

public final class StringMapTypeTokenAlt extends md.a_2<HashMap<String, String>> {
}
