/*
 * Supplies the current item's title, artist and a bitmap by looking it up in the owner's playlist
 * at the player's window index S(). Out-of-range indices yield empty text and no lookup. The
 * bitmap method starts a Glide load whose NotificationArtworkTarget stores the result in artwork.
 * It returns the cached bitmap only when that entry belongs to the current uri, and otherwise the
 * owner's pause icon bitmap. The first call for a new item therefore returns the fallback until
 * the load result arrives through the callback.
 */
package com.code.app.mediaplayer;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.Player;

import media.PlaylistMedia;

public final class NotificationArtworkProvider implements w8.h_2 {
    public final PlayerImpl owner;
    public NotificationArtworkProvider(PlayerImpl owner) {
        this.owner = owner;
    }

    /**
     * Written by NotificationArtworkTarget on both of its result paths and read by b.
     */
    public pi.h_2 artwork;

    @Override
    public CharSequence c(Player player) {
        ya.d_2.n(player, "player");
        int windowIndex = ((com.google.android.exoplayer2.f_2) player).S();
        // Guards against -1 and stale indices beyond the playlist's current size.
        if (windowIndex >= 0 && windowIndex < owner.playlist.size()) {
            Object obj = owner.playlist.get(windowIndex);
            ya.d_2.m(obj, "get(...)");
            return ((PlaylistMedia) obj).title;
        }
        return "";
    }

    @Override
    public CharSequence e(Player player) {
        ya.d_2.n(player, "player");
        int windowIndex = ((com.google.android.exoplayer2.f_2) player).S();
        if (windowIndex >= 0 && windowIndex < owner.playlist.size()) {
            Object obj = owner.playlist.get(windowIndex);
            ya.d_2.m(obj, "get(...)");
            return ((PlaylistMedia) obj).artist;
        }
        return "";
    }

    @Override
    public PendingIntent a(Player player) {
        ya.d_2.n(player, "player");

        int windowIndex = ((com.google.android.exoplayer2.f_2) player).S();
        // The size lookup has no effect; a null is returned for every index.
        if (windowIndex >= 0) {
            owner.playlist.size();
        }

        return null;
    }

    @Override
    public void d() {
    }

    @Override
    public synchronized Bitmap b(Player player, j0.j_2 callback) {
        ya.d_2.n(player, "player");
        Bitmap bitmap;
        Object currentUri = null;

        int windowIndex = ((com.google.android.exoplayer2.f_2) player).S();
        // A new load starts on every call with a valid index, even when the cached entry already
        // matches.
        if (windowIndex >= 0 && windowIndex < owner.playlist.size()) {
            Object obj = owner.playlist.get(windowIndex);
            ya.d_2.m(obj, "get(...)");
            PlaylistMedia mediaItem = (PlaylistMedia) obj;
            currentUri = mediaItem.uri;

            PlayerImpl.loadAlbumArt(owner, mediaItem);
            Context context = owner.context;
            com.bumptech.glide.n_2 request = com.bumptech.glide.b_2.b(context).f(context).k().I(mediaItem.artwork).C(new f4.f_2().b());

            request.H(new NotificationArtworkTarget(this, mediaItem, callback, owner), request);
        }

        pi.h_2 pair = artwork;
        // For an index outside the playlist currentUri stays null, so only an entry cached with a
        // null uri can match.
        if (pair != null && java.util.Objects.equals(pair.c(), currentUri)) {
            bitmap = (Bitmap) pair.d();
            if (bitmap != null) {
                return bitmap;
            }
        }
        // Fallback used whenever no matching non-null bitmap is cached.
        bitmap = owner.getDrawableBitmap(owner.pauseIconRes);
        return bitmap;
    }
}
