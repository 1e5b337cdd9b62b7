/*
 * Adapts a Fetch success or error result to one three-argument callback of headers, content length
 * and throwable: mode 0 passes the response's headers and length with a null throwable, any other
 * mode passes null headers, 0 and the error's throwable.
 */
package com.code.app.downloader.manager;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Func;
import kotlin.jvm.functions.Function3;

public final class ResultCallbackWrapper implements Func {

    public final int mode;
    public final Function3 callback;

    public ResultCallbackWrapper(Function3 resultCallback, int mode) {
        this.mode = mode;
        this.callback = resultCallback;
    }

    @Override
    public final void call(Object obj) {
        switch (mode) {
            case 0: {
                Downloader.Response response = (Downloader.Response) obj;
                Long contentLength = response.getContentLength();
                this.callback.invoke(response.getResponseHeaders(), contentLength, null);
                return;
            }
            default: {
                Error error = (Error) obj;
                this.callback.invoke(null, 0L, error.getThrowable());
                return;
            }
        }
    }
}
