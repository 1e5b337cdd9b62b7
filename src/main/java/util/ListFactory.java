package util;

import android.os.Handler;
import android.os.Looper;

import com.code.app.mediaplayer.MediaPlayerController;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Downloader;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers: lists, main-thread delays, a player's volume fade and the downloader's request.
 */
public final class ListFactory {

    private ListFactory() {
    }

    /** A fixed-size list backed by the given array. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }

    /** Index of the last element, -1 for an empty list. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    /**
     * Fades the player's volume to volume (the player's animateVolume with Kotlin default
     * arguments): defaultsMask bit 1 set means animated takes its default (true), bit 2 set that
     * durationMs takes its default (600 ms).
     */
    public static void setVolume(MediaPlayerController player, float volume, boolean animated, long durationMs, int defaultsMask) {
        player.animateVolume(volume, (defaultsMask & 2) != 0 || animated, (defaultsMask & 4) != 0 ? 600L : durationMs, null, null);
    }

    /** The downloader's request for download, made with the given HTTP method. */
    public static Downloader.ServerRequest getServerRequest(Download download, String method) {
        return new Downloader.ServerRequest(download.getId(), download.getUrl(), download.getHeaders(),
                download.getFile(), method);
    }

    /** Runs action on the main thread after delayMillis. */
    public static void runDelayed(long delayMillis, Function0<Unit> action) {
        new Handler(Looper.getMainLooper()).postDelayed(action::invoke, delayMillis);
    }
}
