package com.code.app.downloader.manager;

import android.net.Uri;

import com.code.data.datastore.MultiLogger;

import java.io.File;

import engine.OutputSink;
import engine.SinkFactory;
import engine.SourceRequest;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogHolder;
import util.UriChecks;

public final class UriSinkFactory extends SinkFactory {
    @Override
    public final OutputSink create(SourceRequest sourceRequest) {
        Uri fromFile;
        String str = sourceRequest.path;
        if (UriChecks.isUriString(str)) {
            fromFile = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(fromFile, "parse(this)");
        } else {
            Uri uri = sourceRequest.uri;
            if (Intrinsics.areEqual(uri.getScheme(), "content") || Intrinsics.areEqual(uri.getScheme(), "file")) {
                fromFile = uri;
            } else {
                fromFile = Uri.fromFile(new File(str));
            }
        }
        try {
            return new SafFileSink(this, fromFile);
        } catch (Throwable th) {
            AppLogHolder.instance.getClass();
            MultiLogger.logError();
            return super.create(sourceRequest);
        }
    }

    /**
     * Passes null context and cache path to the base constructor.
     */
    protected UriSinkFactory() {
        super(null, null);
    }

    /** Writes through content URIs with the given context; cachePath is the downloader's temp folder. */
    public UriSinkFactory(android.content.Context context, String cachePath) {
        super(context, cachePath);
    }
}
