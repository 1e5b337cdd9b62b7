/*
 * Adapts MediaFileMapper to an RxJava Function so that a stream of WebViewResult items can be
 * turned into MediaFile items. apply casts its argument and calls map. map checks the result for
 * null and passes it to the mapper's toMediaFile. The variant given at construction selects a
 * branch, but all three branches do the same thing.
 */
package com.code.data.datastore;

import com.code.data.model.webview.WebViewResult;
import com.code.domain.app.model.MediaFile;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import app.mapping.MediaFileMapper;

public final class WebViewResultMediaMapper implements Function {

    public final MediaFileMapper mapper;

    public final int variant;

    public WebViewResultMediaMapper(MediaFileMapper mediaFileMapper, int variant) {
        this.variant = variant;
        this.mapper = mediaFileMapper;
    }

    public final MediaFile map(WebViewResult result) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "p0");
                return this.mapper.toMediaFile(result);
            case 1:
                Intrinsics.checkNotNullParameter(result, "p0");
                return this.mapper.toMediaFile(result);
            default:
                Intrinsics.checkNotNullParameter(result, "p0");
                return this.mapper.toMediaFile(result);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a WebViewResult throws ClassCastException here, before map runs.
        switch (this.variant) {
            case 0:
                return map((WebViewResult) obj);
            case 1:
                return map((WebViewResult) obj);
            default:
                return map((WebViewResult) obj);
        }
    }
}
