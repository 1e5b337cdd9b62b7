/*
 * Maps an input object to a Flowable according to kind: a config load, a content fetch by the
 * stored string, or an immediate error.
 */
package app.usecase;

import com.code.app.data.AppConfigLoader;

import com.code.app.data.DataValueSupplier;

import domain.UseCaseFunction;

import io.reactivex.rxjava3.core.Flowable;

import errors.NetworkUnavailableException;

import io.reactivex.rxjava3.internal.operators.observable.y_2;

import java.io.Serializable;

import fetch.ContentFetcher;

public final class RepositoryFunction implements UseCaseFunction {

    public final int kind;
    /**
     * Holds the fetch string for instances built from a String, or the exception for kind 2.
     */
    public final Serializable value;

    /**
     * Only kinds 0 and 1 suit this constructor; any other kind reaches the error branch, where
     * casting the String to Throwable throws ClassCastException.
     */
    public RepositoryFunction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public RepositoryFunction(NetworkUnavailableException exception) {
        this.kind = 2;
        this.value = exception;
    }

    @Override
    public final Flowable execute(Object obj) {
        switch (kind) {
            case 0: {
                AppConfigLoader repository = (AppConfigLoader) obj;
                return y_2.g(new DataValueSupplier(repository));
            }
            case 1: {
                ContentFetcher fetcher = (ContentFetcher) obj;
                return fetcher.fetch((String) value);
            }
            default:
                return Flowable.error((Throwable) value);
        }
    }
}
