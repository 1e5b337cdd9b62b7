/*
 * Fixes md.a_2's type argument to a List of String, kept in class metadata.
 */
package com.code.data.datastore;

import java.util.List;

public final class StringListTypeTokenAlt extends md.a_2<List<? extends String>> {
}
