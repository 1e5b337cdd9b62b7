/*
 * Reports the throwable to Crashlytics on the IO dispatcher. It wraps the throwable as the cause
 * of a new Exception whose message starts with "Manual exception:" and reads "null" when the
 * original has no message.
 */
package com.code.app.view.main.report

import com.code.app.view.main.reward.SuspendAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportExceptionCoroutine(private val exception: Throwable) : SuspendAction {

    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            try {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Manual exception: ${exception.message}", exception)
                )
            } catch (e: Throwable) {
                // Reporting failures are ignored.
            }
        }
    }
}
