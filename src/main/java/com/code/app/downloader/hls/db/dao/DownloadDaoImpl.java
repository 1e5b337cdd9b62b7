/*
 * Inserts arrays of HlsDownload rows into the Room database for a suspending caller, so the write
 * runs as a transaction. The constructor builds the insert and delete adapters, which
 * EntityWriteCallable later reaches through this object's fields. insertItems wraps the items in
 * an InsertTransaction and packages it with the database into a transaction block. It then either
 * runs that block on a dispatcher found in the caller's coroutine context or submits it to the
 * database's transaction executor.
 */
package com.code.app.downloader.hls.db.dao;

import app.util2.DownloadInsertionAdapter;

import androidx.appcompat.app.u0_2;
import com.code.app.downloader.hls.db.RoomDatabase;
import androidx.room.b0_2;
import androidx.room.i0_2;

import download.HlsDownload;

import java.util.concurrent.RejectedExecutionException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.h_2;

import ya.d_2;

public final class DownloadDaoImpl {
    public final RoomDatabase database;

    public final DownloadInsertionAdapter insertAdapter;

    public final DownloadDeletionAdapter deleteAdapter;

    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DownloadInsertionAdapter(this, database, 7);
        new DownloadDeletionAdapter(this, database, 0);
        this.deleteAdapter = new DownloadDeletionAdapter(this, database, 1);
    }

    /**
     * Returns whatever the chosen branch produces; on the executor path that is the value of
     * cancellableContinuation.s(), read after the task has been submitted or rejected.
     */
    public final Object insertItems(HlsDownload[] items, Continuation continuation) {
        InsertTransaction insertTransaction = new InsertTransaction(this, items);
        RoomDatabase database;
        b0_2 transactionBlock = new b0_2(database = this.database, insertTransaction, null);
        // The element stored under i0_2.d in the caller's context decides the path: if it exists
        // and its b field is non-null, that dispatcher is used; otherwise the block goes to the
        // executor.
        i0_2 transactionElement = continuation.getContext().get(i0_2.d);
        kotlin.coroutines.ContinuationInterceptor transactionDispatcher;
        if (transactionElement != null) {
            transactionDispatcher = transactionElement.b;
        } else {
            transactionDispatcher = null;
        }
        Object result;
        if (transactionDispatcher != null) {
            // Already inside a transaction: continue on its dispatcher
            result = kotlinx.coroutines.b0_2.E(continuation, transactionDispatcher, transactionBlock);
        } else {
            // Otherwise start the transaction on the database's transaction executor
            CoroutineContext context = continuation.getContext();
            h_2 cancellableContinuation = new h_2(1, d_2.D(continuation));
            cancellableContinuation.u();
            try {
                u0_2 transactionExecutor = database.c;
                // A null executor leads to d_2.Z followed by throw null, so execute is never
                // reached with a null executor.
                if (transactionExecutor == null) {
                    d_2.Z("internalTransactionExecutor");
                    throw null;
                }
                transactionExecutor.execute(new androidx.appcompat.view.menu.h_2(context, cancellableContinuation,
                        database, transactionBlock, 1));
            } catch (RejectedExecutionException e) {
                // A rejected task never runs, so the rejection is wrapped in an
                // IllegalStateException and passed to cancellableContinuation.o instead of being
                // thrown from this method.
                cancellableContinuation.o(new IllegalStateException(
                        "Unable to acquire a thread to perform the database transaction.", e));
            }
            result = cancellableContinuation.s();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return result;
    }
}
