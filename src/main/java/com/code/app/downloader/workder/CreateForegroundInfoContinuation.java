/*
 * Holds the suspended state of DownloadWorker.createForegroundInfo so that call can pick up where
 * it stopped: four slots keep values across a suspension, label records the resume point, and
 * result receives the value it resumed with.
 */
package com.code.app.downloader.workder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CreateForegroundInfoContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final DownloadWorker this$0;

    public CreateForegroundInfoContinuation(DownloadWorker downloadWorker, Continuation completion) {
        super(completion);
        this.this$0 = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label before re-entering follows the Kotlin coroutine
        // convention: the callee can tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        int flags = DownloadWorker.flags;
        return this.this$0.createForegroundInfo(null, this);
    }
}
