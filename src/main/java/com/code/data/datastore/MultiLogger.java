/*
 * Acts as a multi-purpose function object: the int kind picks the behavior, and what target holds
 * changes with it, such as a ThreadLocal tag, a retry owner, a MediaMapper, a BiMapper, a
 * FetchDatabaseManagerWrapper or an AdLoadTask. The static log methods send one call to every
 * logger in AppLogHolder.loggers, and each logger gets its own copy of the arguments. As a Mapper,
 * apply routes by kind to retry wrapping, Instagram response mapping, a retry decision on an
 * (attempt, throwable) pair, a permission check or two-argument unpacking into a BiMapper. As an
 * AdLoadListener it records a loaded ad in a registry.
 */
package com.code.data.datastore;

import com.code.data.model.instagram.InstagramEdgeChildren;
import com.code.data.model.instagram.InstagramEdgeNode;
import com.code.data.model.instagram.InstagramResponse;
import com.code.domain.app.model.MediaFile;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2.database.FetchDatabaseManagerWrapper;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import adload.AdLoadListener;
import adload.AdPlacement;
import ads.AdLoadTask;
import checks.ParameterChecks;
import errors.NoInternetException;
import exceptions.NetworkNotAvailableException;
import functions.BiMapper;
import functions.Mapper;
import logging.AppLogHolder;
import app.mapping.MediaMapper;
import permissions.PermissionState;
import primary.PrimaryAd;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import registry.AdRegistry;
import secondary.SecondaryAd;
import org.reactivestreams.Publisher;
import kotlin.Pair;

public class MultiLogger implements Mapper, AdLoadListener
{

	/**
	 * The meaning depends on kind; every branch casts target to the type that branch expects, and
	 * a mismatch throws ClassCastException.
	 */
	public final Object target;

	/**
	 * Selects the branch in withRetry, apply and onAdLoaded; the same number stands for different
	 * behavior in each of those methods.
	 */
	public int kind = 0;


	/**
	 * Writes an empty INFO message through each registered logger.
	 */
	public static void clearAll()
	{
		for (MultiLogger multiLogger : AppLogHolder.loggers)
		{
			multiLogger.getClass();
			multiLogger.println(Log.INFO);
		}
	}

	/**
	 * args must be non-null and is checked before the loop; each logger gets a fresh copy of the
	 * array.
	 */
	public static void logDebug(Object... args)
	{
		ParameterChecks.checkNotNull(args, "args");
		for (MultiLogger multiLogger : AppLogHolder.loggers)
		{
			final Object[] array = Arrays.copyOf(args, args.length);
			multiLogger.getClass();
			multiLogger.println(Log.DEBUG, array);
		}
	}

	public static void logError(Object... args)
	{
		ParameterChecks.checkNotNull(args, "args");
		for (MultiLogger multiLogger : AppLogHolder.loggers)
		{
			final Object[] array = Arrays.copyOf(args, args.length);
			multiLogger.getClass();
			multiLogger.println(Log.ERROR, array);
		}
	}

	public static void logVerbose(Object... args)
	{
		ParameterChecks.checkNotNull(args, "args");
		for(MultiLogger multiLogger : AppLogHolder.loggers)
		{
			final Object[] array = Arrays.copyOf(args, args.length);
			multiLogger.getClass();
			multiLogger.println(Log.VERBOSE, array);
		}
	}

	/**
	 * Goes through dispatch, which does no null check on args, so a null array fails inside
	 * Arrays.copyOf.
	 */
	public static void debug(Object... args)
	{
		dispatch(Log.DEBUG, args);
	}

	public static void error(Object... args)
	{
		dispatch(Log.ERROR, args);
	}

	/**
	 * Logs at ERROR priority, the same as error.
	 */
	public static void log(Object... args)
	{
		dispatch(Log.ERROR, args);
	}

	public static void logInfo(Object... args)
	{
		dispatch(Log.INFO, args);
	}

	public static void logWarning(Object... args)
	{
		dispatch(Log.WARN, args);
	}

	/**
	 * With no loggers registered, a call does nothing.
	 */
	static void dispatch(int priority, Object... args)
	{
		for (MultiLogger multiLogger : AppLogHolder.loggers)
		{
			multiLogger.println(priority, Arrays.copyOf(args, args.length));
		}
	}

	/**
	 * What one registered logger does with a call: writes the arguments to the system log, a
	 * throwable as its stack trace, under the tag set for this thread or the default one.
	 */
	public void println(int priority, Object... args)
	{
		StringBuilder message = new StringBuilder();
		for (Object arg : args)
		{
			// A separator goes only between arguments: ("a", 2) gives "a 2" with no leading or
			// trailing space.
			if (message.length() > 0)
			{
				message.append(' ');
			}
			// A throwable adds its full stack trace; null adds the text "null".
			message.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
		}
		// A target that is not a ThreadLocal, or a ThreadLocal with no value set for this thread,
		// falls back to the tag "MultiLogger".
		String tag = this.target instanceof ThreadLocal ? (String) ((ThreadLocal) this.target).get() : null;
		Log.println(priority, tag != null ? tag : "MultiLogger", message.toString());
	}

	/**
	 * Pairs each item of it with its 1-based position, so the first error becomes attempt 1, then
	 * flatMaps each pair through a RetryFunction chosen by kind: 0 RETRY_LOGGED, 1
	 * RETRY_RECOVERABLE, 3 RETRY_NON_FATAL, anything else RETRY_WITH_MESSAGE.
	 */
	public Publisher withRetry(Flowable it)
	{
		switch (this.kind)
		{
			case 0:
			{
				ParameterChecks.checkNotNull(it, "it");
				// target is only cast and null-checked through getClass, and nothing is read from
				// it; a target of another type throws ClassCastException.
				final DataStoreConfig config = (DataStoreConfig) this.target;
				config.getClass();
				// A range up to Integer.MAX_VALUE keeps the zip from completing because the
				// counter ran out, since zipWith ends as soon as either source ends.
				final Flowable zipped = it.zipWith(Flowable.range(1, Integer.MAX_VALUE), new ErrorCodePairer(null));
				final RetryFunction retryFunction = RetryFunction.RETRY_LOGGED;
				final Publisher retried = zipped.flatMap(retryFunction);
				return retried;
			}
			case 1:
			{
				ParameterChecks.checkNotNull(it, "it");
				final ServiceResolver resolver = (ServiceResolver) this.target;
				resolver.getClass();
				final Flowable zipped2 = it.zipWith(Flowable.range(1, Integer.MAX_VALUE), ErrorPairFactory.ERROR_WITH_RETRY);
				final RetryFunction retryFunction2 = RetryFunction.RETRY_RECOVERABLE;
				final Publisher retried2 = zipped2.flatMap(retryFunction2);
				return retried2;
			}
			case 3:
			{
				ParameterChecks.checkNotNull(it, "it");
				final InstagramDataStore dataStore = (InstagramDataStore) this.target;
				dataStore.getClass();
				final Flowable zipped3 = it.zipWith(Flowable.range(1, Integer.MAX_VALUE), ErrorPairFactory.ERROR_WITH_COUNT);
				final RetryFunction retryFunction3 = RetryFunction.RETRY_NON_FATAL;
				final Publisher retried3 = zipped3.flatMap(retryFunction3);
				return retried3;
			}
			default:
			{
				ParameterChecks.checkNotNull(it, "it");
				final DataStoreEnvironment environment = (DataStoreEnvironment) this.target;
				environment.getClass();
				final Flowable zipped4 = it.zipWith(Flowable.range(1, Integer.MAX_VALUE), ErrorPairFactory.ERROR_WITH_NUMBER);
				final RetryFunction retryFunction4 = RetryFunction.RETRY_WITH_MESSAGE;
				final Publisher retried4 = zipped4.flatMap(retryFunction4);
				return retried4;
			}
		}
	}

	/**
	 * Requires target to hold a FetchDatabaseManagerWrapper, as the constructor taking one sets
	 * it.
	 */
	public void saveDownloadInfo(DownloadInfo downloadInfo)
	{
		ParameterChecks.checkNotNull(downloadInfo, "downloadInfo");
		((FetchDatabaseManagerWrapper) this.target).T(downloadInfo);
	}

	@Override
	public Object apply(Object input)
	{
		// Kinds 0, 1, 3 and 5 all go to withRetry, where 5 takes its default branch; kinds 2, 4
		// and 6 have their own logic, and any other kind falls through to the array handling below
		// the switch.
		switch (this.kind)
		{
			case 0:
				return withRetry((Flowable) input);
			case 1:
				return withRetry((Flowable) input);
			case 2:
			{
				InstagramResponse response = (InstagramResponse) input;
				ParameterChecks.checkNotNull(response, "p0");

				final MediaMapper mediaMapper = (MediaMapper) this.target;
				mediaMapper.getClass();
				// The top-level media is mapped with a null second argument, while each child
				// below is mapped with that top-level media as its second argument.
				final MediaFile mediaFile = MediaMapper.toMediaFile(response.getGraphql().getShortCodeMedia(), null);

				// Null children leaves the result's children unset; non-null children with null
				// edges still sets an empty list.
				if (response.getGraphql().getShortCodeMedia().getChildren() != null)
				{
					ArrayList<MediaFile> destination = new ArrayList<>();
					final InstagramEdgeChildren edgeChildren = response.getGraphql().getShortCodeMedia().getChildren();
					if (edgeChildren != null)
					{
						final List<InstagramEdgeNode> edges = edgeChildren.getEdges();
						if (edges != null)
						{
							Iterator<InstagramEdgeNode> iterator = edges.iterator();
							while (iterator.hasNext())
							{
								final InstagramEdgeNode node = iterator.next();
								final MediaFile child = MediaMapper.toMediaFile(node.getShortCodeMedia(), response.getGraphql().getShortCodeMedia());
								destination.add(child);
							}
						}
					}
					mediaFile.setChildren(destination);
				}
				return mediaFile;
			}
			case 3:
				return withRetry((Flowable) input);
			case 4:
			{
				Pair parsedPair = (Pair) input;
				ParameterChecks.checkNotNull(parsedPair, "<name for destructuring parameter 0>");
				// The pair has the attempt number first and the throwable second, the order
				// ErrorCodePairer produces.
				final int retryCount = ((Number) parsedPair.getFirst()).intValue();
				final Throwable throwable = (Throwable) parsedPair.getSecond();

				// Connectivity errors are not retried; other errors get one delayed retry
				if (!(throwable instanceof NoInternetException) && !(throwable instanceof NetworkNotAvailableException) && (long) retryCount <= 1L)
				{
					Object[] args = new Object[]{};
					final MultiLogger logger = AppLogHolder.logger;
					logger.getClass();
					logDebug(args);
					logError();
					// The delay in seconds equals the attempt, and the limit lets only attempt 1
					// reach here, so this always waits 1 second. For example, a timeout on attempt
					// 1 gives a timer that emits after 1 second.
					return Flowable.timer((long) retryCount, TimeUnit.SECONDS);
				}
				// Attempt 2 or later, or a connectivity error on any attempt, gives an error
				// Flowable carrying the same throwable.
				Flowable failure = Flowable.error(throwable);
				return failure;
			}
			case 5:
				return withRetry((Flowable) input);
			case 6:
			{
				// Emits true only when every permission is granted
				List permissions = (List) input;
				// An empty list gives Observable.empty, which emits neither true nor false.
				if (!permissions.isEmpty())
				{
					Iterator iterator = permissions.iterator();
					boolean granted;
					// The loop stops at the first state that is not granted: [granted, denied,
					// granted] gives false after the second element.
					do
					{
						if (!iterator.hasNext())
						{
							return Observable.just(Boolean.TRUE);
						}

						granted = ((PermissionState) iterator.next()).granted;
					} while (granted);

					return Observable.just(Boolean.FALSE);
				} else
				{
					return Observable.empty();
				}
			}
		}

		// Used for every kind outside 0 to 6: input must be an Object[] of exactly two elements,
		// which are passed in order to target as a BiMapper; an array of length 3 throws
		// IllegalArgumentException with "Array of size 2 expected but got 3".
		final Object[] params = (Object[]) input;
		if (!(params.length == 2))
		{
			String message = "Array of size 2 expected but got " + params.length;
			throw new IllegalArgumentException(message);
		} else
		{
			final BiMapper combiner = (BiMapper) this.target;
			final Object obj = params[0];
			final Object obj2 = params[1];

			return combiner.apply(obj, obj2);
		}

	}

	@Override
	public void onAdLoaded()
	{
		switch (this.kind)
		{
			case 1:
			{
				// Kind 1 expects the task's ad to be a PrimaryAd and every other kind expects a
				// SecondaryAd; the ad is put into registry.loadedAds under placement.id, replacing
				// any earlier ad stored under that id.
				AdLoadTask task = (AdLoadTask) this.target;

				AdRegistry registry = (AdRegistry) task.registry;
				AdPlacement placement = (AdPlacement) task.placement;
				PrimaryAd ad = (PrimaryAd) task.ad;

				((Map) registry.loadedAds).put(placement.id, ad);
				return;
			}
			default:
			{
				AdLoadTask task = (AdLoadTask) this.target;

				AdRegistry registry = (AdRegistry) task.registry;
				AdPlacement placement = (AdPlacement) task.placement;
				SecondaryAd ad = (SecondaryAd) task.ad;

				((Map) registry.loadedAds).put(placement.id, ad);
				return;
			}
		}
	}

	/**
	 * Goes through the no-argument constructor, so target is a fresh ThreadLocal and only kind is
	 * replaced.
	 */
	public MultiLogger(int kind)
	{
		this();
		this.kind = kind;
	}

	/**
	 * Stores the Runnable as target; no branch in this class casts target to Runnable.
	 */
	public MultiLogger(int kind, Runnable a)
	{
		this.kind = kind;
		this.target = a;
	}

	/**
	 * Sets kind 3 with a ThreadLocal target, the form println reads its tag from.
	 */
	public MultiLogger()
	{
		this.kind = 3;
		this.target = new ThreadLocal<>();
	}

	/**
	 * Sets kind 0, with target used by saveDownloadInfo; the wrapper must be non-null.
	 */
	public MultiLogger(FetchDatabaseManagerWrapper fetchDatabaseManagerWrapper)
	{
		this.kind = 0;
		ParameterChecks.checkNotNull(fetchDatabaseManagerWrapper, "fetchDatabaseManagerWrapper");
		this.target = fetchDatabaseManagerWrapper;
	}

	/**
	 * General form: the caller must pair kind with a target of the type that kind's branches cast
	 * to.
	 */
	public MultiLogger(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}
}
