/*
 * Fixes md.a_2's type argument to a nested String HashMap, kept in class metadata.
 */
package com.code.data.datastore;

import java.util.HashMap;

public final class NestedStringMapTypeToken2 extends md.a_2<HashMap<String, HashMap<String, String>>> {
}
