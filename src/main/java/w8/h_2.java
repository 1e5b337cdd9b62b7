package w8;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * ExoPlayer's PlayerNotificationManager.MediaDescriptionAdapter under the short names the app's
 * adapter implements: a is createCurrentContentIntent, b getCurrentLargeIcon, c
 * getCurrentContentTitle and e getCurrentContentText. The library's calls hand on to them.
 */
public interface h_2 extends PlayerNotificationManager.MediaDescriptionAdapter {
    PendingIntent a(Player player);

    Bitmap b(Player player, j0.j_2 callback);

    CharSequence c(Player player);

    void d();

    CharSequence e(Player player);

    @Override
    default CharSequence getCurrentContentTitle(Player player) {
        return c(player);
    }

    @Override
    default PendingIntent createCurrentContentIntent(Player player) {
        return a(player);
    }

    @Override
    default CharSequence getCurrentContentText(Player player) {
        return e(player);
    }

    @Override
    default Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        return b(player, new j0.j_2(callback));
    }
}
