package com.code.data.datastore;

import checks.ParameterChecks;
import common.Callback;
import functions.BiMapper;
import shared.Listener;
import tuples.ParsedPair;

/**
 * Pairs an error with its attempt number, number first, so the retry step can read both.
 */
public final class ErrorCodePairer implements BiMapper, Callback, Listener
{

	public ErrorCodePairer(androidx.emoji2.text.t_2 T)
	{
	}

	@Override
	public ParsedPair apply(Object o1, Object o2)
	{
		final Throwable e = (Throwable) o1;
		// The second argument must be an Integer, and a null error fails the check below.
		final int n = (Integer) o2;
		ParameterChecks.checkNotNull(e, "e");
		final ParsedPair parsedPair = new ParsedPair(n, e);
		return parsedPair;
	}
}
