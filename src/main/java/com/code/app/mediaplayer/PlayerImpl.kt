/*
 * Drives media playback through a local player built with ExoPlayer.Builder or, when another
 * player is made current, through a Cast session, all behind one controller. The constructor runs
 * initPlayer, which builds the player with a rescaled load control, registers this object for its
 * events and makes the player current. setPlaylist then fills a concatenated media source in
 * playlist order, and seekTo, pausePlayback and startPlayback act on whichever player is current.
 * Player and Cast callbacks become state, index and progress updates sent to the shared listeners
 * queue, while view switchers get the current player and artwork. A 300 ms Timer ticker runs only
 * while playback is ready, in the foreground and wanted, and release detaches everything and nulls
 * the players.
 */
package com.code.app.mediaplayer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.google.android.exoplayer2.Tracks as a3_2
import com.google.android.exoplayer2.PlaybackException as c2_2
import com.google.android.exoplayer2.PlaybackParameters as e2_2
import com.google.android.exoplayer2.Player.Commands as g2_2
import com.google.android.exoplayer2.Player.Events as h2_2
import com.google.android.exoplayer2.Player.Listener as i2_2
import com.google.android.exoplayer2.Player.PositionInfo as j2_2
import com.google.android.exoplayer2.k2_2
import com.google.android.exoplayer2.MediaItem as m1_2
import com.google.android.exoplayer2.MediaMetadata as o1_2
import com.google.android.exoplayer2.SeekParameters as s2_2
import com.google.android.exoplayer2.Timeline as y2_2
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.zzbh
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.common.internal.Preconditions
import com.videodownloader.imgurvideodownloader.R
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import logging.AppLogHolder as AppLog
import model.PlayableItem
import app.download.helpers.DownloadHelper as PlaybackServiceHelper
import timing.ProgressTimerTask
import z7.k1_2

class PlayerImpl(
    @JvmField val context: Context,
    private val contentType: Int,
    private val usage: Int,
    private val handleAudioFocus: Boolean,
    private val ignoreBackground: Boolean
) : MediaPlayerController, i2_2, RemoteMediaClient.ProgressListener {

    /**
     * Read by onTimelineChanged: while true, every timeline change schedules timelineTask, not
     * only those with reason 0.
     */
    @JvmField var shuffleModeEnabled: Boolean = false
    /**
     * While true, isReadyToPlay returns false, so startProgressUpdates stops the ticker even when
     * the player is playing.
     */
    @JvmField var blocked: Boolean = false
    var pendingVolume: Float? = null
    private var loadControl: CustomLoadControl? = null
    /**
     * Built once in initPlayer and set back to null by release; local-only calls go through ?. so
     * they do nothing after release.
     */
    @JvmField var exoPlayer: com.google.android.exoplayer2.j0_2? = null
    /**
     * The player that commands go to; setVolume, getVolume, stopPlayback, setPlaylist and seekTo
     * compare it by identity with exoPlayer, and when the two differ the volume calls use the Cast
     * session instead.
     */
    @JvmField var currentPlayer: k2_2? = null
    /**
     * Assigned first in initPlayer because setCurrentPlayer, setPlaylist and release all read it;
     * setPlaylist fills it with one media source per playlist item, in playlist order.
     */
    lateinit var concatenatingMediaSource: z7.q_2
    @JvmField var volumeAnimator: ValueAnimator? = null
    private var localPlayback: LocalPlayback? = null
    @JvmField var notificationManager: com.google.android.exoplayer2.ui.PlayerNotificationManager? = null
    private var playerListenerHolder: PlayerListenerHolder? = null
    @JvmField var mediaSession: android.support.v4.media.session.MediaSessionCompat? = null
    @JvmField var sessionListener: com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector? = null
    /**
     * Positions in this list are the indices passed to seekTo and loadArtworkInto; seekTo rejects
     * any index that is not below its size.
     */
    @JvmField val playlist: ArrayList<PlayableItem> = ArrayList()


    @JvmField var playIconRes: Int = R.drawable.ic_media_play_dark
    @JvmField var pauseIconRes: Int = R.drawable.ic_media_play_dark

    @JvmField val bufferingIconRes: Int = R.drawable.ic_media_play_dark

    /**
     * Icons for the playback notification, set by the screen that starts audio playback before it
     * builds the notification. The small icon starts as the player library's own notification
     * icon; 0 means no large icon.
     */
    @JvmField var smallIconRes: Int = R.drawable.exo_notification_small_icon
    @JvmField var largeIconRes: Int = 0

    /**
     * Supplies the notification's title, text and artwork; built with the notification on the
     * first audio playback.
     */
    @JvmField var descriptionProvider: NotificationArtworkProvider? = null

    /**
     * The playback notification is the connector this class checks and updates: the foreground
     * check in startProgressUpdates, the session token in updateMediaSession and release.
     */
    private var mediaSessionConnector: com.google.android.exoplayer2.ui.PlayerNotificationManager?
        get() = notificationManager
        set(value) {
            notificationManager = value
        }

    private val defaultVolume: Float = 1.0f
    /**
     * A concurrent queue, so the forEach loops below and the timer thread can iterate while
     * listeners are added or removed without a ConcurrentModificationException.
     */
    @JvmField val listeners: ConcurrentLinkedQueue<PlayerListener> = ConcurrentLinkedQueue()
    /**
     * Shared with queueSnapshot; release clears it.
     */
    private val queuedItems: ConcurrentLinkedQueue<PlayerListener> = ConcurrentLinkedQueue()
    @JvmField val playerViewSwitchers: ConcurrentLinkedQueue<PlayerViewSwitcher> = ConcurrentLinkedQueue()
    /**
     * Shares the listeners queue and posts through a main-looper handler; startProgressUpdates
     * gives it a Timer, and stop() is called from every path that halts progress.
     */
    private val progressTicker: PlaybackTimer =
        PlaybackTimer(this, Handler(Looper.getMainLooper()), listeners)
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the player must
     * be created on a thread that has one; updateTask is posted here.
     */
    private val mainHandler: Handler = Handler()
    private val updateTask = PlayerRunnable(this, 0)
    /**
     * shuffleOrder holds playlist indices in shuffled play order; shuffleMap is read by mapIndex
     * to turn a window index into the position reported to listeners. Both start empty.
     */
    @JvmField var shuffleOrder: IntArray = IntArray(0)
    @JvmField var shuffleMap: IntArray = IntArray(0)
    /**
     * Main-looper handler for timelineTask, which onTimelineChanged and
     * onShuffleModeEnabledChanged post with a 300 ms delay.
     */
    private val shuffleHandler: Handler = Handler(Looper.getMainLooper())
    private val timelineTask = PlayerRunnable(this, 1)
    /**
     * Fixed seed handed to k1_2 together with the order built in onPlayerError.
     */
    private val shuffleSeed = 42L
    /**
     * Last index passed to updateCurrentIndex, -1 until the first call; setCurrentPlayer falls
     * back to it on the first attach.
     */
    private var currentIndex: Int = -1
    private val queueSnapshot: QueueSnapshot = QueueSnapshot(queuedItems)

    /**
     * Kotlin runs property initializers and init blocks in source order; this block comes after
     * every field, so the handlers, queues and ticker already exist when initPlayer runs.
     */
    init {
        initPlayer()
    }

    companion object {
        /**
         * One above Long.MIN_VALUE; passed as the position to seekTo and returned as the duration
         * when there is no player.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmField
        var sharedHolder: com.google.android.exoplayer2.upstream.cache.SimpleCache? = null

        /**
         * Asks Glide for the item's artwork unless the media session already shows album art for
         * this very item. The match compares the session's MEDIA_ID with item.id.toString(), the
         * same string updateMediaSession stores. The load goes to AlbumArtTarget with a 500 by 500
         * size, the player and the item.
         */
        @JvmStatic
        fun loadAlbumArt(player: PlayerImpl, item: PlayableItem) {
            val metadata = player.mediaSession?.controller?.metadata
            if (metadata != null && metadata.getString("android.media.metadata.MEDIA_ID") == item.id.toString()) {
                var albumArt: Bitmap? = null
                // A metadata bundle whose album art entry can't be read as a Bitmap is logged and
                // treated as having no art, so the artwork is loaded again.
                try {
                    albumArt = metadata.bundle.getParcelable<Bitmap>("android.media.metadata.ALBUM_ART")
                } catch (e: Exception) {
                    Log.w("MediaMetadata", "Failed to retrieve a key as Bitmap.", e)
                }
                // The session already shows artwork for this item
                if (albumArt != null) {
                    return
                }
            }
            val context = player.context
            val wm = context.getSystemService("window") as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(metrics)
            val requestOptions = f4.f_2().b() as f4.f_2
            val targetWidth = Ref.IntRef()
            targetWidth.element = 500
            val targetHeight = Ref.IntRef()
            targetHeight.element = 500
            val request = com.bumptech.glide.b_2.b(context).f(context).k()
                .I(item.artwork)
                .C(requestOptions)
            request.H(AlbumArtTarget(targetWidth.element, targetHeight.element, player, item), request)
        }

        /**
         * Passes the session token to the notification, then writes the title, artist, duration,
         * MEDIA_ID and, when given, the bitmap into the session metadata. Without a session it
         * returns at once; any Throwable inside is logged and swallowed, so callers never see a
         * failure.
         */
        @JvmStatic
        fun updateMediaSession(player: PlayerImpl, item: PlayableItem, bitmap: Bitmap?) {
            val session = player.mediaSession ?: return
            try {
                val connector = player.mediaSessionConnector
                if (connector != null) {
                    val newToken = session.sessionToken
                    // The notification redraws only when the token actually changed.
                    connector.setMediaSessionToken(newToken)
                }
                val builder = android.support.v4.media.MediaMetadataCompat.Builder()
                // A null bitmap leaves out the album art key, so for this item loadAlbumArt finds
                // no art and fetches it again.
                if (bitmap != null) {
                    builder.putBitmap("android.media.metadata.ALBUM_ART", bitmap)
                }
                builder.putString("android.media.metadata.TITLE", item.title)
                builder.putString("android.media.metadata.ARTIST", item.artist)
                builder.putLong("android.media.metadata.DURATION", item.duration)
                builder.putString("android.media.metadata.MEDIA_ID", item.id.toString())
                session.setMetadata(builder.build())
            } catch (e: Throwable) {
                AppLog.error()
            }
        }
    }

    /**
     * Only the local player has its playback and progress ticker stopped here; the player service
     * is stopped for every player, including when a non-local player is current.
     */
    fun stopPlayback() {
        if (currentPlayer === exoPlayer) {
            localPlayback?.stop()
            progressTicker.stop()
        } else {
        }
        PlaybackServiceHelper.stopPlayerService(true)
    }

    /**
     * Turns off fading in localPlayback, then animates back to full volume when the current volume
     * is below 1; at 1 or above nothing else happens.
     */
    fun restoreVolume() {
        localPlayback?.fadeEnabled = false
        if (getVolume() < 1.0f) {
            animateVolume(1.0f)
        }
    }

    /**
     * Loads the artwork as a Bitmap and gives it to ArtworkLoadTarget with the index, this player
     * and the optional switcher. Items without artwork are skipped. The load is also skipped when
     * no view switcher is registered and none is passed, because nothing could show the result.
     */
    fun loadArtworkInto(item: PlayableItem, index: Int, switcher: PlayerViewHost?) {
        val artwork = item.artwork
        if (artwork != null) {
            if (playerViewSwitchers.isEmpty() && switcher == null) return
            val request = com.bumptech.glide.b_2.b(context).f(context).k()
                .I(artwork)
                .b() as com.bumptech.glide.n_2<Bitmap>
            request.H(ArtworkLoadTarget(index, this, switcher, item), request)
        }
    }

    /**
     * Runs three gates, stopping the ticker and returning at the first one that fails. The player
     * must be ready to play. When a notification exists and ignoreBackground is false, the service
     * process must be in the foreground. At least one listener must want progress. Only after all
     * three pass is a Timer started.
     */
    fun startProgressUpdates() {
        if (!isReadyToPlay()) {
            progressTicker.stop()
            AppLog.debug()
            return
        }
        if (!ignoreBackground && mediaSessionConnector != null) {
            // Only tick while the service process is in the foreground
            val info = AudioPlayerService.instance?.findOwnProcessInfo()
            // Importance 100 is the foreground level of ActivityManager.RunningAppProcessInfo, and
            // lower values also pass. Below API 23 any process info found counts as foreground; no
            // info at all counts as background.
            val inForeground = info != null && (Build.VERSION.SDK_INT < 23 || info.importance <= 100)
            if (!inForeground) {
                progressTicker.stop()
                AppLog.debug()
                return
            }
        }
        if (!listeners.any { it.needsProgressUpdates() }) {
            progressTicker.stop()
            AppLog.debug()
            return
        }
        val ticker = progressTicker
        // Double-checked: the outer test skips the lock on the common path where a timer already
        // runs. The inner test, under the ticker's lock, keeps two concurrent callers from each
        // creating a Timer.
        if (ticker.timer == null) {
            synchronized(ticker) {
                if (ticker.timer == null) {
                    val timer = Timer()
                    ticker.timer = timer
                    // Fires at once, then every 300 ms at a fixed rate until progressTicker.stop()
                    // is called.
                    timer.scheduleAtFixedRate(ProgressTimerTask(ticker, 1), 0L, 300L)
                }
            }
            AppLog.debug()
        }
    }

    fun stopProgressUpdatesIfIdle() {
        if (!listeners.any { it.needsProgressUpdates() }) {
            progressTicker.stop()
        }
    }

    /**
     * Duplicates are ignored. A new listener is told the current shuffled position right away (-1
     * without a player) and may start the ticker if it wants progress.
     */
    fun addListener(listener: PlaybackListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            getShuffledPosition()
            listener.onCurrentIndexChanged(getShuffledPosition())
            startProgressUpdates()
        }
    }

    /**
     * Removing a listener that was never registered still runs the idle check.
     */
    fun removeListener(listener: PlaybackListener) {
        listeners.remove(listener)
        onListenersChanged()
    }

    /**
     * Called after listeners were added to or removed from [listeners] directly: the ticker stops
     * once no remaining listener wants progress.
     */
    fun onListenersChanged() {
        stopProgressUpdatesIfIdle()
    }

    /** True while the current player is ready and set to play. */
    fun isPlaying(): Boolean {
        val player = currentPlayer ?: return false
        return player.g() && player.y() == 3
    }

    /** The current item's duration in ms; TIME_UNSET when unknown or without a player. */
    val duration: Long
        get() = currentPlayer?.getDuration() ?: TIME_UNSET

    /** The playback position in the current item in ms; 0 without a player. */
    val currentPosition: Long
        get() = currentPlayer?.getCurrentPosition() ?: 0L

    /** The queued items in playlist order. */
    val items: List<PlayableItem>
        get() = playlist

    /**
     * Applies the audio attributes again, with audio focus handled by the player when
     * handleAudioFocus is true and not handled otherwise.
     */
    fun setHandleAudioFocus(handleAudioFocus: Boolean) {
        applyAudioAttributes(handleAudioFocus)
    }

    fun getExoPlayer(): com.google.android.exoplayer2.j0_2? = exoPlayer

    fun getCurrentPlayer(): k2_2? = currentPlayer

    fun getShuffleOrder(): IntArray = shuffleOrder

    fun getPlaylist(): ArrayList<PlayableItem> = playlist

    /**
     * Passes 2, the value getRepeatMode reads back as RepeatMode.ALL; only the local player is
     * changed, even when another player is current.
     */
    fun setRepeatModeAll() {
        exoPlayer?.B(2)
    }

    /**
     * Duplicates are ignored. A new switcher is bound to the current player at once and, when the
     * current window index lies inside the playlist, gets that item's artwork; with index -1 no
     * artwork is loaded.
     */
    fun addPlayerViewSwitcher(playerViewSwitcher: PlayerViewSwitcher) {
        if (!playerViewSwitchers.contains(playerViewSwitcher)) {
            playerViewSwitchers.add(playerViewSwitcher)
            val k2 = currentPlayer
            if (k2 != null) {
                playerViewSwitcher.switchPlayer(k2, false)
            }
            val idx = getCurrentWindowIndex()
            if (idx >= 0 && idx < playlist.size) {
                loadArtworkInto(playlist[idx], idx, playerViewSwitcher)
            }
        }
    }

    /**
     * On the local player the value goes straight to exoPlayer. Otherwise it goes to the current
     * Cast session, and nothing happens when Google Play services is unavailable, when that check
     * throws, or when there is no session.
     */
    fun setVolume(volume: Float) {
        if (currentPlayer == exoPlayer) {
            exoPlayer?.o(volume)
            return
        }
        val ctx = context
        val hasPlayServices = try {
            // A result of 0 is ConnectionResult.SUCCESS, the only value treated as available.
            GoogleApiAvailability.d.f(ctx) == 0
        } catch (e: Throwable) {
            AppLog.warn()
            false
        }
        if (!hasPlayServices) return
        val session = CastContext.c(ctx).b().c() ?: return
        val value = volume.toDouble()
        // Cast session calls must run on the main thread; this precondition throws otherwise.
        Preconditions.e("Must be called from the main thread.")
        val client = session.i
        if (client != null && client.k()) {
            // Checked before the request is built: an infinite or NaN volume throws
            // IllegalArgumentException.
            if (value.isInfinite() || value.isNaN()) {
                throw IllegalArgumentException("Volume cannot be $value")
            }
            val builder = TaskApiCall.a()
            builder.a = zzbh(client, value)
            builder.d = 8411
            client.b(1, builder.a())
        }
    }

    /**
     * Returns -1 without a player. Otherwise it returns the window index passed through mapIndex,
     * so the result is also -1 while shuffleMap has no entry for that index.
     */
    fun getShuffledPosition(): Int =
        if (currentPlayer == null) -1 else mapIndex(getCurrentWindowIndex())

    /**
     * Returns the drawable as a Bitmap at its intrinsic size, or null when the resource gives no
     * drawable. A BitmapDrawable's own bitmap is reused when the sizes match and scaled otherwise:
     * a 96x96 bitmap in a drawable with an intrinsic size of 48x48 comes back as a new 48x48 copy.
     */
    fun getDrawableBitmap(drawableRes: Int): Bitmap? {
        val drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableRes) ?: return null
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        return if (drawable is BitmapDrawable) {
            val bd = drawable
            require(bd.bitmap != null) { "bitmap is null" }
            if (w == bd.bitmap.width && h == bd.bitmap.height) {
                bd.bitmap
            } else {
                Bitmap.createScaledBitmap(bd.bitmap, w, h, true)
            }
        } else {
            // Other drawables are drawn into a new ARGB_8888 bitmap. Their bounds are saved and
            // restored, so the drawable's placement elsewhere is unchanged. Bitmap.createBitmap
            // throws when the intrinsic width or height is not positive, so these drawables need a
            // size.
            val b = drawable.bounds
            val l = b.left; val t = b.top; val r = b.right; val btm = b.bottom
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, w, h)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(l, t, r, btm)
            bitmap
        }
    }

    /**
     * Out-of-range indices, -1 included, map to -1. With shuffleMap [2, 0, 1], index 1 gives 0 and
     * index 3 gives -1.
     */
    fun mapIndex(index: Int): Int =
        if (index >= 0 && index < shuffleMap.size) shuffleMap[index] else -1

    fun getPlaylistSize(): Int = playlist.size

    fun getCurrentWindowIndex(): Int =
        if (currentPlayer == null) -1 else (currentPlayer as com.google.android.exoplayer2.f_2).S()

    /**
     * Reads the mode from the local player even when another player is current: 2 gives ALL, 1
     * gives ONE, and any other value or a missing player gives OFF.
     */
    fun getRepeatMode(): RepeatMode {
        val player = exoPlayer
        val mode: Int? = if (player != null) {
            player.O0()
            player.E
        } else {
            null
        }
        return when (mode) { 2 -> RepeatMode.ALL; 1 -> RepeatMode.ONE; else -> RepeatMode.OFF }
    }

    /**
     * Mirrors setVolume: the local player's volume when it is current, otherwise the Cast volume.
     * The defaults differ by case: 1 without a local player, without Play services or without a
     * session, but 0 when a session exists whose client is not ready.
     */
    fun getVolume(): Float {
        if (currentPlayer == exoPlayer) {
            val player = exoPlayer
            if (player != null) {
                player.O0()
                return player.a0
            }
            return 1f
        }
        val ctx = context
        val hasPlayServices = try {
            GoogleApiAvailability.d.f(ctx) == 0
        } catch (e: Throwable) {
            AppLog.warn()
            false
        }
        if (!hasPlayServices) return 1f
        val session = CastContext.c(ctx).b().c() ?: return 1f
        Preconditions.e("Must be called from the main thread.")
        val client = session.i
        val volume = if (client != null && client.k()) {
            client.f()
            client.v
        } else {
            0.0
        }
        return volume.toFloat()
    }

    /**
     * State 2 counts as ready along with state 3, so startProgressUpdates does not stop the ticker
     * while buffering; blocked overrides both states.
     */
    fun isReadyToPlay(): Boolean {
        val k2 = currentPlayer ?: return false
        if (!k2.g() || blocked) return false
        return when (k2.y()) {
            3 -> true
            2 -> true
            else -> false
        }
    }

    /**
     * The index is stored even when playWhenReady is false, but listeners are told only when it is
     * true. An unchanged index is skipped unless force is set, so a second call with index 2 and
     * force false does nothing.
     */
    fun updateCurrentIndex(index: Int, playWhenReady: Boolean, force: Boolean) {
        val prev = currentIndex
        if (prev == index && !force) return
        currentIndex = index
        if (playWhenReady) {
            listeners.forEach {
                mapIndex(prev)
                it.onCurrentIndexChanged(mapIndex(index))
            }
        }
    }

    /**
     * Pauses, then reschedules updateTask 500 ms ahead. Removing it first keeps at most one run
     * pending, so repeated pauses push it back instead of stacking.
     */
    fun pausePlayback() {
        localPlayback?.r(false)
        if (currentPlayer === exoPlayer) stopProgressUpdatesIfIdle()
        mainHandler.removeCallbacks(updateTask)
        mainHandler.postDelayed(updateTask, 500L)
        listeners.forEach { it.onStateChanged(PlaybackState.PAUSED) }
    }

    /**
     * Unlike pausePlayback, this posts no delayed update; onPlayerStateChanged cancels any pending
     * one once state 3 arrives with playWhenReady set.
     */
    fun startPlayback() {
        localPlayback?.r(true)
        if (currentPlayer === exoPlayer) startProgressUpdates()
        listeners.forEach { it.onStateChanged(PlaybackState.PLAYING) }
    }

    /**
     * When player.F is true, this jumps to the first entry of shuffleOrder if it is a valid index
     * into the concatenated source. In that branch an empty shuffleOrder does nothing, with no
     * fallback to index 0. Otherwise it seeks to index 0 unless the playlist is empty.
     */
    fun restartQueue() {
        val player = exoPlayer
        val shuffled = if (player != null) {
            player.O0()
            player.F
        } else {
            false
        }
        if (shuffled) {
            if (shuffleOrder.isNotEmpty()) {
                val first = shuffleOrder[0]
                if (first >= 0 && first < concatenatingMediaSource.I()) seekTo(TIME_UNSET, first, false)
            }
            return
        }
        if (playlist.size > 0) seekTo(TIME_UNSET, 0, false)
    }

    /**
     * Starts the audio service, which holds the player's notification in the foreground so
     * playback goes on while the app is in the background.
     */
    fun startService() {
        val intent = android.content.Intent(context, AudioPlayerService::class.java)
        androidx.core.content.ContextCompat.startForegroundService(context, intent)
    }

    /**
     * Pauses the player and empties the listener and view queues before the session, connectors,
     * source and player are released, so event handlers that run during teardown find empty
     * queues. The fields are nulled last, which turns later null-guarded calls into no-ops;
     * concatenatingMediaSource stays assigned.
     */
    fun release() {
        AppLog.debug()
        volumeAnimator?.cancel()
        volumeAnimator = null
        currentPlayer?.r(false)
        listeners.forEach { it.javaClass }
        listeners.clear()
        playerViewSwitchers.forEach { it.playerView?.setPlayer(null) }
        playerViewSwitchers.clear()
        queuedItems.clear()
        val timer = progressTicker
        timer.stop()
        mediaSession?.release()
        playerListenerHolder?.listener = null
        mediaSessionConnector?.setPlayer(null)
        sessionListener?.setPlayer(null)
        playlist.clear()
        concatenatingMediaSource.E()
        timer.stop()
        exoPlayer?.l(this)
        exoPlayer?.B0()
        mediaSessionConnector = null
        sessionListener = null
        exoPlayer = null
        localPlayback = null
        currentPlayer = null
    }

    /**
     * Removes every entry equal to the switcher and unbinds its view, even when it was never
     * registered.
     */
    fun removePlayerViewSwitcher(playerViewSwitcher: PlayerViewSwitcher) {
        playerViewSwitchers.removeAll { it == playerViewSwitcher }
        playerViewSwitcher.playerView?.setPlayer(null)
    }

    /**
     * Replaces the playlist with [items]. Each item becomes a media source read through the app's
     * data source factory (its mime type picks the format, so HLS items stream as HLS), the
     * concatenated source is prepared again and playback moves to [startIndex].
     */
    fun setPlaylist(items: List<PlayableItem>, playWhenReady: Boolean, startIndex: Int = 0) {
        // The list and the concatenated source are both emptied and refilled before any seek, so
        // playlist indices and source indices stay in step.
        playlist.clear()
        playlist.addAll(items)
        concatenatingMediaSource.E()
        val dataSourceFactory = DataSourceFactoryProvider.createDataSourceFactory(
            context, null, DataSourceEventListener(ConcurrentLinkedQueue<Any>())
        )
        val mediaSourceFactory = com.google.android.exoplayer2.source.DefaultMediaSourceFactory(dataSourceFactory)
        for (item in items) {
            val mediaItem = m1_2.Builder().setUri(item.uri).setMimeType(item.mimeType).build()
            concatenatingMediaSource.source.addMediaSource(mediaSourceFactory.createMediaSource(mediaItem))
        }
        // The source is handed over and prepared only on the local player; a startIndex outside
        // the new list makes seekTo return without moving.
        if (currentPlayer === exoPlayer) {
            exoPlayer?.F0(concatenatingMediaSource)
            exoPlayer?.a()
        }
        seekTo(TIME_UNSET, startIndex, playWhenReady)
    }

    fun ensureItemLoaded(index: Int, seekPosition: Long) {
        playlist.isEmpty()
    }

    /**
     * Uses the constructor's contentType and usage, so only the focus flag changes between calls.
     */
    fun applyAudioAttributes(handleFocus: Boolean) {
        val attrs = com.google.android.exoplayer2.audio.AudioAttributes.Builder()
            .setContentType(contentType).setUsage(usage).build()
        // The player keeps attributes that did not change and hands them to its focus manager
        // only when handleFocus is true.
        exoPlayer?.setAudioAttributes(attrs, handleFocus)
    }

    /**
     * Returns without effect when there is no player or the index lies outside 0 until the
     * playlist size; index 3 in a three-item list is rejected.
     */
    fun seekTo(position: Long, index: Int, playWhenReady: Boolean) {
        if (currentPlayer == null || index !in 0..<getPlaylistSize()) return
        val startPlayback = currentPlayer == null && currentPlayer?.y() == 1
        if (startPlayback) {
            ensureItemLoaded(index, position)
            return
        }
        // On the local player, an empty F() result or state 1 means nothing is prepared, so the
        // source is handed over and prepared again before the seek.
        if (currentPlayer === exoPlayer) {
            val isEmpty = exoPlayer?.F()?.isEmpty == true
            if (isEmpty || currentPlayer?.y() == 1) {
                exoPlayer?.F0(concatenatingMediaSource)
                exoPlayer?.a()
            }
        }
        // Failures from the play-when-ready and seek calls are logged, not thrown to the caller.
        try {
            localPlayback?.r(playWhenReady)
            localPlayback?.f(index, position)
        } catch (e: Throwable) {
            AppLog.error()
        }
    }

    /**
     * Carries the repeat mode, window index, position and play state over to the new player. All
     * of them are read before stopPlayback and the swap, because stopPlayback stops the old
     * player.
     */
    fun setCurrentPlayer(player: k2_2) {
        if (currentPlayer === player) return
        val previous = currentPlayer
        val loopMode = when (getRepeatMode()) {
            RepeatMode.ALL -> 2
            RepeatMode.ONE -> 1
            else -> 0
        }
        var currentIndex = getCurrentWindowIndex()
        val firstTransition = previous == null && player == exoPlayer
        // On the first attach, fall back to the last index reported to listeners
        if (firstTransition && currentIndex <= 0 && this.currentIndex > 0) currentIndex = this.currentIndex
        // A previous player in state 4, which onPlayerStateChanged reports as ENDED, gives no
        // position, so the new player starts with TIME_UNSET rather than at the end.
        val resumable = previous?.takeIf { it.y() != 4 }
        val position = resumable?.getCurrentPosition() ?: TIME_UNSET
        // The first attach, from initPlayer, never starts playback.
        val wasPlaying = if (firstTransition) false else (resumable?.g() == true)
        stopPlayback()
        currentPlayer = player
        player.B(loopMode)
        // On the local player the source is prepared only when the playlist has items; at
        // construction the playlist is empty, so initPlayer's call only sets the player. An index
        // of -1 skips the seek.
        if (player === exoPlayer) {
            if (getPlaylistSize() > 0) {
                exoPlayer?.F0(concatenatingMediaSource)
                exoPlayer?.a()
                if (currentIndex != -1) seekTo(position, currentIndex, wasPlaying)
                if (wasPlaying) {
                    val conn = mediaSessionConnector
                    conn?.invalidate()
                }
            }
        } else {
            // For any other player, the local progress ticker and the player service are stopped.
            if (currentIndex != -1) ensureItemLoaded(currentIndex, position)
            progressTicker.stop()
            PlaybackServiceHelper.stopPlayerService(true)
            AppLog.debug()
        }
        playerViewSwitchers.forEach { holder ->
            val hideAudioView = currentPlayer == null
            holder.switchPlayer(player, hideAudioView)
        }
    }

    /**
     * Passes 1, the value getRepeatMode reads back as RepeatMode.ONE.
     */
    fun setRepeatOne() {
        exoPlayer?.B(1)
        listeners.forEach { it.javaClass }
    }

    /**
     * Cancels any running fade first, so only one animator drives the volume. Without animation
     * the volume is set at once and onCancel, not onEnd, is invoked. With animation the volume
     * moves from its current value to the target over durationMs, with setVolume called on each
     * frame, so a Cast session gets one remote request per frame; VolumeAnimatorListener receives
     * both callbacks.
     */
    override fun animateVolume(
        targetVolume: Float,
        animated: Boolean,
        durationMs: Long,
        onEnd: (() -> Any?)?,
        onCancel: (() -> Any?)?
    ) {
        volumeAnimator?.cancel()
        if (!animated) {
            setVolume(targetVolume)
            onCancel?.invoke()
            volumeAnimator = null
            return
        }
        ValueAnimator.ofFloat(getVolume(), targetVolume).also {
            volumeAnimator = it
            it.duration = durationMs
            it.addUpdateListener { animation -> setVolume(animation.animatedValue as Float) }
            it.addListener(VolumeAnimatorListener(this, onEnd, onCancel))
            it.start()
        }
    }

    /**
     * The source is created first because later steps read it. The load control is rescaled before
     * the builder gets it. setCurrentPlayer runs last, after the listeners, seek parameters and
     * audio attributes are in place.
     */
    fun initPlayer() {
        concatenatingMediaSource = z7.q_2()
        val control = CustomLoadControl()
        loadControl = control
        // Rescale the buffer durations to a divisor of 2
        val minBuffer = control.minBufferUs
        val divisor = control.bufferDivisor
        // Example: a min of 50000, a max of 200000 and a divisor of 5 give 10000 and 40000 per
        // unit, so the new values are 20000 and 80000 with a divisor of 2.
        val minPerUnit = minBuffer / divisor
        val maxPerUnit = control.maxBufferUs / divisor
        control.bufferDivisor = 2
        control.minBufferUs = minPerUnit * 2
        control.maxBufferUs = 2 * maxPerUnit
        val ctx = context
        val trackSelector = com.google.android.exoplayer2.trackselection.DefaultTrackSelector(ctx)
        val builder = com.google.android.exoplayer2.ExoPlayer.Builder(ctx, com.google.android.exoplayer2.DefaultRenderersFactory(ctx))
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl!!)
            .setHandleAudioBecomingNoisy(true)
        val player = com.google.android.exoplayer2.j0_2(builder)
        exoPlayer = player

        localPlayback = LocalPlayback(this, player)
        // Registers this object, through the Player.Listener it implements, for the player's
        // events.
        player.addListener(this)
        exoPlayer?.let { exo ->
            exo.addAnalyticsListener(PlayerAnalyticsListener())
        }
        exoPlayer?.let { exo ->
            var seekParameters: s2_2? = PlayerConfig.seekMode
            exo.O0()
            if (seekParameters == null) {
                seekParameters = s2_2.DEFAULT
            }
            if (exo.getSeekParameters() != seekParameters) {
                exo.setSeekParameters(seekParameters)
            }
        }
        applyAudioAttributes(handleAudioFocus)
        val ep = exoPlayer
        setCurrentPlayer(ep!!)
        // defaultVolume is 1, so this always runs, with PlaybackParameters built with speed 1.
        if (defaultVolume > 0f) {
            currentPlayer?.c(e2_2(defaultVolume))
        }
    }

    override fun onCues(p0: com.google.android.exoplayer2.text.CueGroup) {
    }

    /**
     * Only reasons 0 and 1 update the stored index, and they pass playWhenReady true so listeners
     * hear of any changed index; other reasons leave it as is.
     */
    override fun onPositionDiscontinuity(p0: j2_2, p1: j2_2, reason: Int) {
        if (reason == 0 || reason == 1) {
            val currentWindowIndex = getCurrentWindowIndex()
            if (currentPlayer != null) {
                updateCurrentIndex(currentWindowIndex, true, false)
            }
        }
    }




    override fun onAudioAttributesChanged(p0: com.google.android.exoplayer2.audio.AudioAttributes) {
    }

    override fun onAvailableCommandsChanged(p0: g2_2) {
    }

    override fun onDeviceInfoChanged(p0: com.google.android.exoplayer2.DeviceInfo) {
    }

    override fun onEvents(p0: com.google.android.exoplayer2.Player, p1: h2_2) {}




    override fun onIsLoadingChanged(p0: Boolean) {}

    override fun onIsPlayingChanged(p0: Boolean) {}

    override fun onLoadingChanged(p0: Boolean) {}

    override fun onMediaItemTransition(p0: m1_2?, p1: Int) {}

    override fun onMediaMetadataChanged(p0: o1_2) {}

    override fun onMetadata(p0: com.google.android.exoplayer2.metadata.Metadata) {}

    override fun onPlayWhenReadyChanged(p0: Boolean, p1: Int) {}

    override fun onPlaybackParametersChanged(p0: e2_2) {}

    override fun onPlaybackStateChanged(p0: Int) {}

    override fun onPlaybackSuppressionReasonChanged(p0: Int) {}

    /**
     * Acts only when the local player is current, exo.g() holds and the error is an
     * ExoPlaybackException of type 0; every other error changes nothing here.
     */
    override fun onPlayerError(error: c2_2) {
        listeners.forEach { it.javaClass }
        val player = currentPlayer ?: return
        val exo = exoPlayer
        if (player === exo && exo != null && exo.g() && error is com.google.android.exoplayer2.ExoPlaybackException && error.type == 0) {
            // A source error on the local player: move on to the next item if there is one
            if ((player as com.google.android.exoplayer2.f_2).T() != -1 &&
                mapIndex((currentPlayer as com.google.android.exoplayer2.f_2).S()) < getPlaylistSize() - 1
            ) {
                // Reached only when T() is not -1 and the mapped current index is before the last
                // playlist slot: with 5 items, a mapped index of 3 passes and 4 does not.
                val next = currentPlayer ?: return
                val nextIndex = (next as com.google.android.exoplayer2.f_2).T()
                val shufflePlayer = exoPlayer
                val shuffled = if (shufflePlayer != null) {
                    shufflePlayer.O0()
                    shufflePlayer.F
                } else {
                    false
                }
                // With the shuffled flag set, the current shuffleOrder is reused unless it is the
                // identity order or empty; in those cases a fresh random permutation of the
                // playlist indices is built.
                val order: IntArray = if (shuffled) {
                    var reordered = false
                    for (i in shuffleOrder.indices) {
                        if (i != shuffleOrder[i]) {
                            reordered = true
                            break
                        }
                    }
                    if (reordered) {
                        shuffleOrder
                    } else {
                        // Randomize
                        val size = playlist.size
                        val randomOrder = IntArray(size)
                        // Inside-out Fisher-Yates: for each i, the entry at a random slot up to i
                        // moves to slot i and i takes its place. For size 3 with draws 0, 0, 1 the
                        // array goes [0], [1, 0], [1, 2, 0].
                        for (i in 0 until size) {
                            val swapIndex = Random.nextInt(i + 1)
                            randomOrder[i] = randomOrder[swapIndex]
                            randomOrder[swapIndex] = i
                        }
                        randomOrder
                    }
                } else {
                    shuffleOrder
                }
                val newShuffleOrder = k1_2(order, shuffleSeed)
                stopPlayback()

                // Shuffled path: the source is set again and prepared, and the seek to nextIndex
                // is deferred 300 ms to ShuffleSeekRunnable with the new order, on the calling
                // thread's looper or else the main one.
                if (shuffled) {
                    exoPlayer?.r(false)
                    exoPlayer?.h(false)
                    exoPlayer?.let {
                        it.O0()
                        it.G0(Collections.singletonList(concatenatingMediaSource), false)
                    }
                    exoPlayer?.a()
                    Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed(
                        ShuffleSeekRunnable(this, shuffled, newShuffleOrder, nextIndex),
                        300L
                    )
                    return
                }
                // Without shuffle the source is prepared again, and playback seeks to nextIndex at
                // once and plays.
                exoPlayer?.F0(concatenatingMediaSource)
                exoPlayer?.a()
                seekTo(TIME_UNSET, nextIndex, true)
                return
            }
            // With no next item, the player is paused, the source prepared again and the same
            // window index sought with TIME_UNSET, so the failed item stays current.
            val oldIndex = getCurrentWindowIndex()
            currentPlayer?.r(false)
            exoPlayer?.F0(concatenatingMediaSource)
            exoPlayer?.a()
            exoPlayer?.f(oldIndex, TIME_UNSET)
            for (l in listeners) {
                l.javaClass
            }
        }
    }

    override fun onPlayerErrorChanged(p0: c2_2?) {
    }

    /**
     * State 2 is BUFFERING, 3 is PLAYING or PAUSED depending on playWhenReady, 4 is ENDED, 1 is
     * IDLE and anything else is UNKNOWN. Every state except 2 and playing 3 stops the ticker and
     * reschedules updateTask 500 ms ahead. Playing 3 starts the ticker and cancels the pending
     * task. For example, state 3 with playWhenReady false gives PAUSED, a stopped ticker and
     * updateTask in 500 ms.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        var requestUpdate = true
        val playbackState = when (state) {
            2 -> {
                requestUpdate = false
                PlaybackState.BUFFERING
            }
            3 -> {
                if (playWhenReady) {
                    startProgressUpdates()
                    mainHandler.removeCallbacks(updateTask)
                    requestUpdate = false
                    PlaybackState.PLAYING
                } else {
                    progressTicker.stop()
                    PlaybackState.PAUSED
                }
            }
            4 -> {
                progressTicker.stop()
                PlaybackState.ENDED
            }
            1 -> {
                progressTicker.stop()
                PlaybackState.IDLE
            }
            else -> {
                progressTicker.stop()
                PlaybackState.UNKNOWN
            }
        }

        if (requestUpdate) {
            mainHandler.removeCallbacks(updateTask)
            mainHandler.postDelayed(updateTask, 500L)
        }
        listeners.forEach { it.onStateChanged(playbackState) }
    }

    override fun onPositionDiscontinuity(p0: Int) {
    }

    /**
     * Progress from the Cast client's ProgressListener goes to every listener, whether or not it
     * asked for progress.
     */
    override fun onProgressUpdated(progress: Long, duration: Long) {
        for (listener in listeners) {
            listener.onProgressChanged(progress, duration)
        }
    }

    override fun onRenderedFirstFrame() {
        listeners.forEach { it.javaClass }
    }

    override fun onRepeatModeChanged(p0: Int) {}

    /**
     * Debounces timelineTask the same way as onTimelineChanged: any pending run is dropped and a
     * new one is posted 300 ms later.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        this.shuffleModeEnabled = true
        shuffleHandler.removeCallbacks(timelineTask)
        shuffleHandler.postDelayed(timelineTask, 300L)
        listeners.forEach { it.javaClass }
    }

    override fun onSkipSilenceEnabledChanged(p0: Boolean) {
    }

    override fun onSurfaceSizeChanged(p0: Int, p1: Int) {
        listeners.forEach { it.javaClass }
    }

    /**
     * Reason 0, or any reason once shuffleModeEnabled is set, schedules timelineTask; a burst of
     * changes within 300 ms collapses into one run.
     */
    override fun onTimelineChanged(timeline: y2_2, reason: Int) {
        if (reason == 0 || shuffleModeEnabled) {
            shuffleHandler.removeCallbacks(timelineTask)
            shuffleHandler.postDelayed(timelineTask, 300L)
        }
    }

    override fun onTrackSelectionParametersChanged(p0: com.google.android.exoplayer2.trackselection.TrackSelectionParameters) {
    }

    override fun onTracksChanged(p0: a3_2) {
    }

    override fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.VideoSize) {
        for (l in listeners) {
            l.javaClass
        }
    }

    override fun onVolumeChanged(p0: Float) {
    }
}
