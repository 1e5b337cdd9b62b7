/*
 * Receives the bitmap of the load started by NotificationArtworkProvider and caches it with the
 * item's uri on the provider. It then posts the bitmap to the handler of the manager held in the
 * callback. The d path caches and posts the owner's buffering icon bitmap instead in the same way,
 * and does nothing when that bitmap is null.
 */
package com.code.app.mediaplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import media.PlaylistMedia;

public final class NotificationArtworkTarget extends g4.c_2 {

    public final NotificationArtworkProvider holder;
    public final PlaylistMedia mediaItem;
    public final j0.j_2 notificationHolder;
    public final PlayerImpl owner;

    public NotificationArtworkTarget(NotificationArtworkProvider holder, PlaylistMedia mediaItem, j0.j_2 notificationHolder, PlayerImpl owner) {
        super(500, 500);

        this.holder = holder;
        this.mediaItem = mediaItem;
        this.notificationHolder = notificationHolder;
        this.owner = owner;
    }

    @Override
    public final void c(Object bitmap, h4.d_2 transition) {
        Bitmap bitmap2 = (Bitmap) bitmap;

        Uri artUri = mediaItem.uri;
        // Cached before posting, so a later b call for the same uri can return this bitmap
        // directly.
        holder.artwork = new pi.h_2(artUri, bitmap2);

        // Hands the bitmap to the notification manager's handler.
        j0.j_2 callback = this.notificationHolder;
        w8.j_2 manager = (w8.j_2) callback.c;
        int tag = callback.b;
        // The message has what 1, arg1 the callback's b value, arg2 -1 and the bitmap as obj;
        // sendToTarget queues it on that handler's looper instead of running it inline.
        manager.g.obtainMessage(1, tag, -1, bitmap2).sendToTarget();
    }

    @Override
    public final void d(Drawable errorDrawable) {
        PlayerImpl owner = this.owner;
        Bitmap defaultArt = owner.getDrawableBitmap(owner.bufferingIconRes);
        // Without a fallback bitmap nothing is cached or posted.
        if (defaultArt != null) {
            Uri artUri = mediaItem.uri;
            holder.artwork = new pi.h_2(artUri, defaultArt);
            j0.j_2 callback = this.notificationHolder;
            w8.j_2 manager = (w8.j_2) callback.c;
            int tag = callback.b;
            manager.g.obtainMessage(1, tag, -1, defaultArt).sendToTarget();
        }
    }

    @Override
    public final void i(Drawable drawable) {
    }
}
