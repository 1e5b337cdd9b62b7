/*
 * Holds the suspended state of DownloadWorker.doWork: three slots for values kept across
 * suspensions, the resume label and the incoming result. invokeSuspend re-enters doWork with this
 * object.
 */
package com.code.app.downloader.workder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WorkerDoWorkContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final DownloadWorker this$0;

    public WorkerDoWorkContinuation(DownloadWorker downloadWorker, Continuation completion) {
        super(completion);
        this.this$0 = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
