package sync;

import android.content.Context;

import com.code.app.mediaplayer.MediaPlayerConfig;
import com.code.app.mediaplayer.PlayerImpl;

/**
 * Holds the app's one shared player: the first getInstance builds it, every later call gets the
 * same one. Building it sets the player's cache directory to the context's cache directory first,
 * then makes an audio player (usage 1, audio focus handled, progress only while in the
 * foreground) on the application context, with the configured content type.
 */
public class SharedLock {
    private volatile PlayerImpl instance;

    public PlayerImpl getInstance(Context context) {
        PlayerImpl player = instance;
        if (player != null) {
            return player;
        }
        synchronized (this) {
            if (instance == null) {
                MediaPlayerConfig.cacheDir = context.getCacheDir();
                instance = new PlayerImpl(context.getApplicationContext(), MediaPlayerConfig.repeatMode, 1, true, false);
            }
            return instance;
        }
    }

    /** The shared player, as getInstance gives it. */
    public PlayerImpl getPlayer(Context context) {
        return getInstance(context);
    }
}
