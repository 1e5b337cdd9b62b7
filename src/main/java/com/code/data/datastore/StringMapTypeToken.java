/*
 * Subclassing fixes HashMap<String, String> in the class signature despite erasure.
 */
package com.code.data.datastore;

import java.util.HashMap;

import reflect.GenericType;

public final class StringMapTypeToken extends GenericType<HashMap<String, String>>
{
}
