/*
 * Serves TwitchDataSource as a Mapper, with behavior picked by kind. Kind 0 wraps an error
 * Flowable for retries: each error is zipped with its 1-based attempt number and flatMapped
 * through RETRY_INCREASING_DELAY. Every other kind takes a fresh TwitchToken, stores it on the
 * owner, stamps its expiry time and emits true.
 */
package com.code.data.datastore;

import com.code.data.model.twitch.TwitchToken;

import checks.ParameterChecks;
import functions.Mapper;
import io.reactivex.rxjava3.core.Flowable;

public final class TokenExpiryMapper implements Mapper
{

	public final int kind;

	public final TwitchDataSource owner;

	public TokenExpiryMapper(TwitchDataSource twitchdatasource, int mapper)
	{
		this.kind = mapper;
		this.owner = twitchdatasource;
	}

	@Override
	public final Object apply(Object o)
	{
		switch (this.kind)
		{
			case 0:
			{
				Flowable it = (Flowable) o;
				ParameterChecks.checkNotNull(it, "it");
				final TwitchDataSource owner = this.owner;
				owner.getClass();
				final Flowable zipped = it.zipWith(Flowable.range(1, Integer.MAX_VALUE), ErrorPairFactory.ERROR_WITH_INDEX);
				final RetryFunction retryFunction = RetryFunction.RETRY_INCREASING_DELAY;
				final Flowable retried = zipped.flatMap(retryFunction);
				return retried;
			}
			default:
			{
				final TwitchToken token = (TwitchToken) o;
				ParameterChecks.checkNotNull(token, "it");
				final TwitchDataSource owner2 = this.owner;
				// The token is stored on the owner before its expiry is set, so the owner holds
				// the same object that gets stamped.
				owner2.twitchToken = token;
				long currentTimeMillis = System.currentTimeMillis();
				// expiresIn is added straight to the millisecond clock: at 1,000,000 ms with
				// expiresIn 3,600, expiresAt becomes 1,003,600.
				token.setExpiresAt((currentTimeMillis + token.getExpiresIn()));
				final Flowable result = Flowable.just(Boolean.TRUE);
				return result;
			}
		}
	}

}
