/*
 * Turns a throwable and a count into a Pair with the count first and the throwable second.
 */
package com.code.data.datastore;

import checks.ParameterChecks;
import functions.BiMapper;
import kotlin.Pair;

public final class ErrorCodePairer implements BiMapper
{

	/**
	 * The argument is ignored; the class keeps no state.
	 */
	public ErrorCodePairer(Object T)
	{
	}

	@Override
	public Pair apply(Object o1, Object o2)
	{
		final Throwable e = (Throwable) o1;
		final int n = (Integer) o2;
		ParameterChecks.checkNotNull(e, "e");
		// Count goes first, so consumers read getFirst as the attempt number and getSecond as the
		// error.
		final Pair parsedPair = new Pair(n, e);
		return parsedPair;
	}
}
