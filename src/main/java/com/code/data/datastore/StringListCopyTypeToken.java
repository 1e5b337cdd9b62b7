/*
 * Subclassing fixes List<? extends String> in the class signature despite erasure.
 */
package com.code.data.datastore;

import java.util.List;

import reflect.GenericType;

public final class StringListCopyTypeToken extends GenericType<List<? extends String>>
{
}
