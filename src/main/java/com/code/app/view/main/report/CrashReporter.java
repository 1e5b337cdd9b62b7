/*
 * Hands each reported exception, wrapped in a new ReportExceptionCoroutine, to b0_2.u with z0_2.b
 * as its first argument.
 */
package com.code.app.view.main.report;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.z0_2;

public final class CrashReporter {
    public static void reportException(Exception e) {
        b0_2.u(
                z0_2.b,
                null,
                0,
                new ReportExceptionCoroutine(e),
                3
        );
    }
}
