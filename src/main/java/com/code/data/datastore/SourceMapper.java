package com.code.data.datastore;

import checks.ParameterChecks;
import functions.Mapper;
import io.reactivex.rxjava3.core.Flowable;
import streams.StreamSource;

/**
 * Kinds 0, 1 and 2 wrap a source with a fallback labelled json data, downloaded html or web.
 * Higher kinds turn a string into a first segment stream.
 */
public final class SourceMapper implements Mapper
{

	public final int kind;

	public final FileInfoLoader owner;


	public SourceMapper(FileInfoLoader fileinfoloader, int mapper)
	{
		this.kind = mapper;
		this.owner = fileinfoloader;
	}

	public final StreamSource mapSource(Flowable it)
	{
		switch (this.kind)
		{
			case 0:
			{
				ParameterChecks.checkNotNull(it, "it");
				final FileInfoLoader owner = this.owner;
				return FileInfoLoader.withFallback(owner, it, "json data");
			}
			case 1:
			{
				ParameterChecks.checkNotNull(it, "it");
				final FileInfoLoader owner2 = this.owner;
				return FileInfoLoader.withFallback(owner2, it, "downloaded html");
			}
			// Reached by kind 2 from apply, so that kind gets the web label.
			default:
			{
				ParameterChecks.checkNotNull(it, "it");
				final FileInfoLoader owner3 = this.owner;
				return FileInfoLoader.withFallback(owner3, it, "web");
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
				// Kinds above 2 expect a String input here; passing a Constants fails the cast.
				String it = (String) o;
				ParameterChecks.checkNotNull(it, "it");

				final FileInfoLoader owner = this.owner;
				return io.reactivex.rxjava3.internal.operators.observable.y_2.g(new FirstSegmentWorker(owner, it));
			}
		}
	}
}
