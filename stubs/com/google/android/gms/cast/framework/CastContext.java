package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Cast SDK's CastContext (play-services-cast-framework, not served by any
 * registry here): one shared context whose session manager never has a cast session, so the app
 * plays locally.
 */
public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    private final CastOptions castOptions = new CastOptions.Builder().a();

    private CastContext() {
    }

    /** getSharedInstance(context). */
    public static synchronized CastContext c(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    /** getSharedInstance(context, executor): the shared context, handed over on the executor. */
    public static Task<CastContext> d(Context context, Executor executor) {
        Task<CastContext> task = new Task<>();
        executor.execute(() -> task.trySetResult(c(context)));
        return task;
    }

    /** getSharedInstance(context) where the SDK may be unavailable: null then. */
    public static CastContext e(Context context) {
        return c(context);
    }

    /** getCastOptions(): the default options, as no options provider is read. */
    public CastOptions a() {
        return castOptions;
    }

    /** getSessionManager(). */
    public SessionManager b() {
        return sessionManager;
    }
}
