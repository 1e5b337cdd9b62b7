package scheduling

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkRequest

/** The app's access to [WorkManager]. */
class WorkScheduler private constructor(private val workManager: WorkManager) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): WorkScheduler = WorkScheduler(WorkManager.getInstance(context))
    }

    /**
     * Enqueues a one-time request as unique work. While work of that name is still pending or
     * running it is kept and the new request is dropped.
     */
    fun enqueueUniqueWork(uniqueWorkName: String, request: WorkRequest): Operation =
        workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, request as OneTimeWorkRequest)
}
