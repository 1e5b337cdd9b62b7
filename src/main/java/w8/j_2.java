package w8;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * The playback notification manager as the artwork target posts to it: g is a main-thread handler
 * whose message 1 carries a loaded bitmap, handed to the library's BitmapCallback (which posts it
 * on to ExoPlayer's PlayerNotificationManager).
 */
public final class j_2 {
    public final Handler g;

    public j_2(PlayerNotificationManager.BitmapCallback callback) {
        this.g = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1) {
                callback.onBitmap((Bitmap) message.obj);
                return true;
            }
            return false;
        });
    }
}
