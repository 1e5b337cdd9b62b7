package com.code.data.datastore;

import com.code.data.scrapper.ContentParser;
import com.code.domain.app.model.ContentSelector;
import io.reactivex.rxjava3.core.Flowable;
import errors.WrappedException;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogHolder;
import network.NetworkException;
import parsing.ParseException;
import org.reactivestreams.Publisher;

/**
 * Error fallback for fetching posts. Depending on the error type and the retry flag, it either
 * ends the stream or tries the fetch again.
 */
public final class ContentErrorHandler implements Function {

    public final int variant;

    public final boolean retry;

    public final PostRepository repository;

    public final String url;

    public final ContentSelector selector;

    public final ContentParser parser;

    public ContentErrorHandler(boolean retry, PostRepository repository, String url, ContentSelector contentSelector, ContentParser contentParser, int variant) {
        this.variant = variant;
        this.retry = retry;
        this.repository = repository;
        this.url = url;
        this.selector = contentSelector;
        this.parser = contentParser;
    }

    public final Publisher handleError(Throwable error) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(error, "error");
                error.getMessage();
                AppLogHolder.logger.logVerbose(new Object[0]);
                String message;
                // Network and parse errors, or a disabled retry flag, end the stream. A
                // ParseException becomes a WrappedException carrying its message, or "" when that
                // message is null; other errors pass through unchanged. Otherwise the same url,
                // selector and parser are fetched again (through the WebView) with false as the last argument.
                return (error instanceof NetworkException) || (error instanceof ParseException) || !this.retry
                        ? Flowable.error(error instanceof ParseException ? new WrappedException((message = error.getMessage()) != null ? message : "") : error)
                        : this.repository.scrapWebViewUrl(this.url, this.selector, this.parser, false);
            }
            // Same rules as variant 0, but it fetches again through scrapUrl instead of
            // scrapWebViewUrl.
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                error.getMessage();
                AppLogHolder.logger.logVerbose(new Object[0]);
                String message;
                return (error instanceof NetworkException) || (error instanceof ParseException) || !this.retry
                        ? Flowable.error(error instanceof ParseException ? new WrappedException((message = error.getMessage()) != null ? message : "") : error)
                        : this.repository.scrapUrl(this.url, this.selector, this.parser, false);
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return handleError((Throwable) obj);
            default:
                return handleError((Throwable) obj);
        }
    }
}
