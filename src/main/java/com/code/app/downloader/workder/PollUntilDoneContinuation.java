/*
 * Holds the suspended state of DownloadWorker.pollUntilDone: one slot for a value kept across a
 * suspension, the resume label and the incoming result. invokeSuspend hands this object back to
 * that method.
 */
package com.code.app.downloader.workder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PollUntilDoneContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final DownloadWorker this$0;

    public PollUntilDoneContinuation(DownloadWorker downloadWorker, Continuation completion) {
        super(completion);
        this.this$0 = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        int flags = DownloadWorker.flags;
        return this.this$0.pollUntilDone(null, this);
    }
}
