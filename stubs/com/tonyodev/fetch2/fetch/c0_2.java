package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.HandlerWrapper;

import java.util.List;

/**
 * Stand-in for Fetch2's {@code FetchImpl} (Fetch2 is not served) under the short name the app keeps
 * it by, with the short member names it calls: {@code j} the lock, {@code d} the command thread
 * (and {@code d(func)} the download list), {@code g()} throws when closed, {@code e()} tells
 * whether it is closed, {@code a} adds a listener, {@code b} deletes the given ids with their
 * files and {@code f} removes them, keeping their files.
 */
public class c0_2 extends FetchImpl implements hh.e_2 {

    public final Object j = lock;
    public final HandlerWrapper d = handlerWrapper;

    public c0_2(FetchConfiguration fetchConfiguration) {
        super(fetchConfiguration);
    }

    public void g() {
        throwExceptionIfClosed();
    }

    public boolean e() {
        return isClosed();
    }

    public c0_2 a(FetchListener listener) {
        addListener(listener);
        return this;
    }

    public void d(Func<? super List<Download>> func) {
        getDownloads(func);
    }

    public void b(Func<? super List<Download>> func, List<Integer> ids) {
        delete(ids, func, null);
    }

    public void f(Func<? super List<Download>> func, List<Integer> ids) {
        remove(ids, func, null);
    }
}
