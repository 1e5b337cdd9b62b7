/*
 * Adapts sources for PostRepository as a Mapper. Kinds 0, 1 and 2 take a Flowable and return
 * owner.withRetry with the labels "json data", "downloaded html" and "web" in that order. Any
 * other kind takes a String and passes a FirstSegmentWorker built from the owner and that string
 * to y_2.g.
 */
package com.code.data.datastore;

import checks.ParameterChecks;
import functions.Mapper;
import io.reactivex.rxjava3.core.Flowable;

public final class SourceMapper implements Mapper
{

	public final int kind;

	public final PostRepository owner;


	public SourceMapper(PostRepository repository, int mapper)
	{
		this.kind = mapper;
		this.owner = repository;
	}

	/**
	 * Only kinds 0 and 1 have their own label; kind 2 and every other kind use "web".
	 */
	public final Flowable mapSource(Flowable it)
	{
		switch (this.kind)
		{
			case 0:
			{
				ParameterChecks.checkNotNull(it, "it");
				final PostRepository owner = this.owner;
				return owner.withRetry(it, "json data");
			}
			case 1:
			{
				ParameterChecks.checkNotNull(it, "it");
				final PostRepository owner2 = this.owner;
				return owner2.withRetry(it, "downloaded html");
			}
			default:
			{
				ParameterChecks.checkNotNull(it, "it");
				final PostRepository owner3 = this.owner;
				return owner3.withRetry(it, "web");
			}
		}
	}

	@Override
	public final Object apply(Object o)
	{
		switch (this.kind)
		{
			case 0:
			{
				Flowable source = (Flowable) o;
				return mapSource(source);
			}
			case 1:
			{
				Flowable source = (Flowable) o;
				return mapSource(source);
			}
			case 2:
			{
				Flowable source = (Flowable) o;
				return mapSource(source);
			}
			default:
			{
				// Here input must be a String, not a Flowable; a Flowable throws
				// ClassCastException.
				String it = (String) o;
				ParameterChecks.checkNotNull(it, "it");

				final PostRepository owner = this.owner;
				return io.reactivex.rxjava3.internal.operators.observable.y_2.g(new FirstSegmentWorker(owner, it));
			}
		}
	}
}
