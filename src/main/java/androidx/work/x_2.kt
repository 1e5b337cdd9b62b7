package androidx.work

/** WorkManager's [OneTimeWorkRequest.Builder] under its shrunk name. */
class x_2(workerClass: Class<out ListenableWorker>) : g0_2(OneTimeWorkRequest.Builder(workerClass))
