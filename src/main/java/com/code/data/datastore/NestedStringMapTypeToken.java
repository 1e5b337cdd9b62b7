/*
 * Subclassing fixes HashMap<String, HashMap<String, String>> in the class signature despite
 * erasure.
 */
package com.code.data.datastore;

import java.util.HashMap;

import reflect.GenericType;

public final class NestedStringMapTypeToken extends GenericType<HashMap<String, HashMap<String, String>>>
{
}
