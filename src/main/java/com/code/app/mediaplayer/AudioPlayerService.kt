/*
 * Hosts playback as a foreground service. onCreate takes the controller from
 * MediaPlayerConfig.mutex, attaches listener, sets player and calls startForegroundNotification,
 * which posts the notification, registers a screen on/off receiver and takes the locks. When the
 * service is destroyed or its task is removed, a player that is not playing goes through
 * stopPlaybackAndForeground and then teardown, which undoes the registrations and clears player
 * and instance. A destroy during playback instead detaches the listener and sets a one-shot alarm
 * that starts the service again three seconds later.
 */
package com.code.app.mediaplayer

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.Process
import androidx.core.content.ContextCompat
import lifecycle.ActivityCallbacks
import logging.AppLogHolder as Logger
import media.MediaEntry
import notifications.NotificationHelper

class AudioPlayerService : Service(), PlaybackServiceHost {

    companion object {
        /**
         * Set in onCreate and nulled in teardown, so it refers to a live service only between
         * those two calls.
         */
        @JvmField var instance: AudioPlayerService? = null
        /**
         * startForegroundNotification treats 0 as 1543, and stopPlaybackAndForeground cancels both
         * this id and 1543 in case they differ.
         */
        var notificationId: Int = 1543
        var notification: Notification? = null
    }

    /**
     * One lazily built instance is added in onCreate and removed on stop or destroy, so
     * removeListener gets the same object that was added.
     */
    val listener: ServicePlayerListener by lazy {
        ServicePlayerListener(this)
    }

    var wakeLock: PowerManager.WakeLock? = null

    var wifiLock: WifiManager.WifiLock? = null

    var player: MediaPlayerController? = null

    override val isPlayerPlaying: Boolean
        get() = (player as MediaPlaybackController?)?.isPlaying() == true

    val screenReceiver: AudioPlayerScreenReceiver by lazy {
        AudioPlayerScreenReceiver()
    }

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        ActivityCallbacks(this, 1)

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val playerInstance = MediaPlayerConfig.mutex.getInstance(this) as MediaPlaybackController
        playerInstance.addListener(listener)
        // player is set before startForegroundNotification because, while player is null,
        // acquireLocks skips the wake lock and finds no network items.
        player = playerInstance
        startForegroundNotification()
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        Logger.instance.debug()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.instance.debug()
        if ((player as MediaPlaybackController?)?.isPlaying() == true) {
            // Playback is still running: bring the service back shortly
            Logger.instance.debug()
            (player as MediaPlaybackController?)?.removeListener(listener)
            // When the alarm fires it starts this class again, and the new instance's onCreate
            // reattaches a listener and reposts the notification.
            val notificationIntent = Intent(applicationContext, AudioPlayerService::class.java)
            val alarmMgr = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // From API 31 a pending intent must declare its mutability, so FLAG_IMMUTABLE is
            // added; FLAG_ONE_SHOT lets the intent fire only once.
            val flag = if (Build.VERSION.SDK_INT >= 31)
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_ONE_SHOT
            val intent = PendingIntent.getService(applicationContext, 2212, notificationIntent, flag)
            val triggerAtMillis = System.currentTimeMillis() + 3000L
            if (Build.VERSION.SDK_INT >= 23) {
                com.applovin.exoplayer2.f.n_2.q(alarmMgr, triggerAtMillis, intent)
            } else {
                alarmMgr.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, intent)
            }
        } else {
            stopPlaybackAndForeground()
        }
        // Runs in both branches, so the receiver, locks, callbacks and static instance are dropped
        // even when a restart is scheduled.
        teardown()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // START_STICKY lets the system recreate the service after it is killed; each start reposts
        // the notification.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Logger.instance.debug()
        // The check compares to false, so a null player yields null and nothing is torn down; a
        // playing service keeps running after its task is removed.
        if ((player as MediaPlaybackController?)?.isPlaying() == false) {
            stopPlaybackAndForeground()
            teardown()
        }
    }

    /**
     * Runs from onCreate and from every onStartCommand, so receiver registration and lock
     * acquisition repeat on each start.
     */
    fun startForegroundNotification() {
        var id = notificationId
        // startForeground does not accept id 0, so that value falls back to 1543.
        if (id == 0) {
            id = 1543
        }
        // Failures are only logged, so the receiver and locks below are still set up.
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                com.applovin.exoplayer2.b.h0_2.s(this, id, app.download.helpers.DownloadHelper.createPlayerNotification(this))
            } else {
                startForeground(id, app.download.helpers.DownloadHelper.createPlayerNotification(this))
            }
            Logger.instance.debug()
        } catch (throwable: Throwable) {
            Logger.instance.error()
        }
        try {
            val filter = IntentFilter()
            filter.addAction("android.intent.action.SCREEN_ON")
            filter.addAction("android.intent.action.SCREEN_OFF")
            ContextCompat.registerReceiver(applicationContext, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (throwable: Throwable) {
            Logger.instance.error()
        }
        acquireLocks()
    }

    /**
     * A new wake lock is created only when none is held. The wifi check runs on every call, so a
     * queue that no longer has remote items releases the wifi lock.
     */
    override fun acquireLocks() {
        if (player != null) {
            try {
                if (wakeLock?.isHeld != true) {
                    val powerMgr = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                    wakeLock = powerMgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.code.app.mediaplayer:wake_lock")
                    val duration = (player as MediaPlaybackController).duration
                    val position = (player as MediaPlaybackController).currentPosition
                    // Hold the wake lock until a minute past the end of the current item
                    val remaining = (duration - position) + 60000L
                    // For duration 240000 and position 60000, remaining is 240000 ms; a result of
                    // 0 or less falls back to 180000 ms.
                    val timeout = if (remaining > 0) remaining else 180000L
                    wakeLock?.acquire(timeout)
                }
            } catch (throwable: Throwable) {
                Logger.instance.error()
            }
        }
        try {
            // A wifi lock is only needed while some queued item is streamed over http(s)
            val usesNetwork = player?.let { current ->
                (current as MediaPlaybackController).items.toList().any { item: MediaEntry ->
                    val scheme = item.uri.scheme
                    scheme != null && scheme.startsWith("http")
                }
            } == true
            // usesNetwork is false when player is null, which releases any held wifi lock.
            if (usesNetwork) {
                if (wifiLock?.isHeld != true) {
                    val wifiMgr = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // The lock is acquired without a timeout, so only releaseWifiLock frees it.
                    wifiLock = wifiMgr.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "com.code.app.mediaplayer:wifi_lock")
                    wifiLock?.acquire()
                }
            } else {
                releaseWifiLock()
            }
        } catch (throwable: Throwable) {
            Logger.instance.error()
        }
    }

    override fun releaseWakeLock() {
        try {
            // An unheld lock, such as one whose timeout ran out, is left in place; acquireLocks
            // then replaces it because it is not held.
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
                wakeLock = null
            }
        } catch (throwable: Throwable) {
            Logger.instance.error()
        }
        releaseWifiLock()
    }

    fun releaseWifiLock() {
        try {
            if (wifiLock?.isHeld == true) {
                wifiLock?.release()
                wifiLock = null
            }
        } catch (throwable: Throwable) {
            Logger.instance.error()
        }
    }

    fun findOwnProcessInfo(): ActivityManager.RunningAppProcessInfo? {
        val activityMgr = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            val processes = activityMgr.runningAppProcesses
                ?: emptyList()
            for (proc in processes) {
                if (proc.pid == Process.myPid()) {
                    return proc
                }
            }
        } catch (throwable: Throwable) {
            Logger.instance.error()
        }
        return null
    }

    /**
     * No process entry gives false. From API 23, importance at or numerically below
     * IMPORTANCE_FOREGROUND_SERVICE counts as foreground; otherwise, or below API 23, the
     * running-services check decides.
     */
    override fun isAppInForeground(): Boolean {
        val processInfo = findOwnProcessInfo() ?: return false
        return if (Build.VERSION.SDK_INT >= 23) {
            processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE || isServiceRunningForeground()
        } else {
            isServiceRunningForeground()
        }
    }

    /**
     * Any exception while listing services gives false.
     */
    fun isServiceRunningForeground(): Boolean {
        val serviceClassName = AudioPlayerService::class.java.getName()
        return try {
            val activityMgr = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (serviceInfo in activityMgr.getRunningServices(Int.MAX_VALUE)) {
                if (serviceInfo.service.className == serviceClassName &&
                    serviceInfo.foreground
                ) {
                    return true
                }
            }
            false
        } catch (throwable: Throwable) {
            Logger.instance.error()
            false
        }
    }

    /**
     * Leaves the foreground and removes the notification first, then detaches, pauses and releases
     * the controller; the callers shown here follow it with teardown.
     */
    override fun stopPlaybackAndForeground() {
        if (Build.VERSION.SDK_INT >= 24) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        app.download.helpers.DownloadHelper.cancelNotification(this, notificationId)
        app.download.helpers.DownloadHelper.cancelNotification(this, 1543)
        (player as MediaPlaybackController?)?.removeListener(listener)
        (player as MediaPlaybackController?)?.pausePlayback()
        (player as MediaPlaybackController?)?.release()
        Logger.instance.debug()
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; catching it lets the locks and
     * callbacks still be released.
     */
    override fun teardown() {
        try {
            applicationContext.unregisterReceiver(screenReceiver)
        } catch (throwable: Throwable) {
            Logger.instance.error()
        }
        releaseWakeLock()
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        player = null
        instance = null
    }
}
