package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for one of Fetch2's internal callback lambdas (Fetch2 is not served) under the short
 * name the app builds it by: passes the result of a pause (0), delete (1), resume (2) or remove
 * (3) on to the given callback, when there is one. {@code kind} only names the command.
 */
public final class c_2 implements Func<Object> {

    public final int kind;
    private final Func<Object> onResult;
    private final Func<Object> onError;

    public c_2(int kind, Func<Object> onResult, Func<Object> onError) {
        this.kind = kind;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void call(Object result) {
        if (result instanceof com.tonyodev.fetch2.Error) {
            if (onError != null) {
                onError.call(result);
            }
        } else if (onResult != null) {
            onResult.call(result);
        }
    }
}
