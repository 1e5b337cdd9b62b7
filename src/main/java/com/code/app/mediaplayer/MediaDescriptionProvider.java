/*
 * Gives the media session a description for each queue index, read from the PlayerImpl's playlist.
 * An out-of-range index yields a description with every field unset. A valid index yields the
 * item's ID, title, artist as subtitle, URI, and extras with duration and artist. Artwork loading
 * for that item is requested first.
 */
package com.code.app.mediaplayer;

import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

import media.PlaylistMedia;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

public final class MediaDescriptionProvider extends TimelineQueueNavigator {
    public final PlayerImpl playbackManager;

    public MediaDescriptionProvider(PlayerImpl playbackManager, MediaSessionCompat mediaSession) {
        super(mediaSession);
        this.playbackManager = playbackManager;
    }

    @Override
    public final MediaDescriptionCompat getMediaDescription(Player player, int i) {
        MediaDescriptionCompat description;
        // Valid indices run from 0 to size - 1. With 3 items, index 3 or -1 gets the empty
        // description.
        if (i < 0 || i >= playbackManager.playlist.size()) {
            description = describe(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
        } else {
            Object obj = playbackManager.playlist.get(i);
            PlaylistMedia mediaData = (PlaylistMedia) obj;
            PlayerImpl playerImpl = playbackManager;
            // Artwork loading is requested each time a description is asked for, not once per
            // item.
            playerImpl.loadArtworkInto(mediaData, i, null);
            Bundle bundle = new Bundle();
            // The cast to int keeps only the low 32 bits, so a duration above Integer.MAX_VALUE
            // would wrap.
            bundle.putInt(
                    "android.media.metadata.DURATION",
                    (int) mediaData.duration
            );
            bundle.putString("android.media.metadata.ARTIST", mediaData.artist);
            // The media ID is the numeric ID as text, so 42 becomes "42".
            description = describe(
                    String.valueOf(mediaData.id),
                    mediaData.title,
                    mediaData.artist,
                    null,
                    null,
                    null,
                    bundle,
                    mediaData.uri
            );
        }
        return description;
    }

    /** The description with these values; null leaves a value unset. */
    private static MediaDescriptionCompat describe(String mediaId, CharSequence title,
            CharSequence subtitle, CharSequence text, android.graphics.Bitmap icon,
            android.net.Uri iconUri, Bundle extras, android.net.Uri mediaUri) {
        return new MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(text)
                .setIconBitmap(icon)
                .setIconUri(iconUri)
                .setExtras(extras)
                .setMediaUri(mediaUri)
                .build();
    }
}
