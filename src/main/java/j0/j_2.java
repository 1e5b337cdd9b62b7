package j0;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * ExoPlayer's PlayerNotificationManager.BitmapCallback as the app's artwork target reaches it:
 * c is the manager side whose handler g takes message 1 with the bitmap, b the notification tag
 * sent with it. The handler hands the bitmap to the library's callback, which updates the
 * notification it was asked for.
 */
public final class j_2 {
    public final Object c;
    public final int b;

    public j_2(PlayerNotificationManager.BitmapCallback callback) {
        this.c = new w8.j_2(callback);
        this.b = 0;
    }
}
