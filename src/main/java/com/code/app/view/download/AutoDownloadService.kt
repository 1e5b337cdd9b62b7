/*
 * Keeps a clipboard listener registered while the service runs and reschedules itself after being
 * removed or destroyed. Creation and every start command re-register the listener;
 * releaseResources leaves the foreground state, clears the static instance, drops the listener and
 * releases the social interactor. Whether onDestroy schedules a restart depends on instance, where
 * null means the service was already released.
 */
package com.code.app.view.download

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import com.code.data.datastore.MultiLogger
import social.LazyProvider
import social.SocialInteractor
import android.content.SharedPreferences
import inject.Provider
import zh.c_2

class AutoDownloadService : c_2() {
    var clipboardManager: ClipboardManager? = null
    lateinit var socialInteractor: Provider<SocialInteractor>
    lateinit var preferences: Provider<SharedPreferences>

    override fun onCreate() {
        super.onCreate()
        instance = this
        MultiLogger.logVerbose()
        clipboardManager = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Removing first keeps repeated starts from registering the same listener twice.
        removePrimaryListener()
        addPrimaryListener()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MultiLogger.logVerbose()
        removePrimaryListener()
        addPrimaryListener()
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        // The stop broadcast clears instance before the service is destroyed; a service stopped
        // that way is not restarted.
        val stoppedByReceiver = instance == null
        releaseResources()
        if (!stoppedByReceiver) scheduleRestartAlarm()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * One listener instance, so each remove call matches the earlier add.
     */
    val clipboardListener = ClipboardChangeListener(this)

    private fun addPrimaryListener() = clipboardManager?.addPrimaryClipChangedListener(clipboardListener)

    private fun removePrimaryListener() = clipboardManager?.removePrimaryClipChangedListener(clipboardListener)

    override fun onTaskRemoved(rootIntent: Intent?) {
        releaseResources()
        // This release sets instance to null, so a following onDestroy does not schedule a second
        // alarm.
        scheduleRestartAlarm()
        super.onTaskRemoved(rootIntent)
    }

    fun releaseResources() {
        stopForeground(true)
        instance = null
        removePrimaryListener()
        // Release any other resource
        (socialInteractor.get() as LazyProvider<*>).releaseResources()
        MultiLogger.logVerbose()
    }

    fun scheduleRestartAlarm() {
        val restartServiceIntent = Intent(applicationContext, AutoDownloadService::class.java)
        // Request code 1 with FLAG_ONE_SHOT; Android 12 and later require an explicit mutability
        // flag, hence FLAG_IMMUTABLE there.
        val restartServicePendingIntent = PendingIntent.getService(
                this,
                1,
                restartServiceIntent,
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                else PendingIntent.FLAG_ONE_SHOT
        )
        val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Fires 5000 ms from now on the elapsed-time clock, waking the device, to start the
        // service again.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 5000,
                restartServicePendingIntent
        )
    }

    companion object {
        // The running service, null once it has been released
        @JvmField var instance: AutoDownloadService? = null
    }
}
