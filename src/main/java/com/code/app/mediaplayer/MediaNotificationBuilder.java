/*
 * Builds the playback notification for PlayerImpl. On API 23 and lower it creates a custom
 * notification from two RemoteViews layouts, collapsed and expanded. These layouts carry artwork,
 * title, artist, previous, play/pause and next buttons, plus extra action buttons supplied by
 * PlaylistMediaLoader. It returns null when there is no valid current item or the player is idle
 * with an empty timeline. On newer API levels it leaves everything to PlayerNotificationManager.
 */
package com.code.app.mediaplayer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.google.android.exoplayer2.Player;
import com.videodownloader.imgurvideodownloader.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import media.PlaylistMedia;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class MediaNotificationBuilder extends PlayerNotificationManager {
    public final String channelId;
    public final PlaylistMediaLoader actionFactory;
    public final PlayerImpl playbackManager;

    public MediaNotificationBuilder(String channelId, NotificationListener mediaDescriptionAdapter, PlaylistMediaLoader actionFactory, PlayerImpl playbackManager, Context context, NotificationArtworkProvider artworkProvider, int smallIconRes) {

        // The notification ID is fixed at 1876, so each update replaces the same notification.
        super(context, channelId,
                1876,
                artworkProvider,
                mediaDescriptionAdapter,
                actionFactory,
                smallIconRes,
                R.drawable.exo_notification_play,
                R.drawable.exo_notification_pause,
                R.drawable.exo_notification_stop,
                R.drawable.exo_notification_rewind,
                R.drawable.exo_notification_fastforward,
                R.drawable.exo_notification_previous,
                R.drawable.exo_notification_next,
                null
        );
        this.channelId = channelId;
        this.actionFactory = actionFactory;
        this.playbackManager = playbackManager;
    }

    @Override
    public final NotificationCompat.Builder createNotification(Player player,
                                                        NotificationCompat.Builder notificationBuilder,
                                                        boolean ongoing, Bitmap bitmap) {
        // Devices on API 23 and below take the custom layout path. Everything newer uses the
        // library's default notification.
        if (Build.VERSION.SDK_INT <= 23) {
            if (bitmap == null) {
                super.createNotification(player, notificationBuilder, ongoing, bitmap);
            }
            PlayerImpl playbackManager = this.playbackManager;
            int playlistSize = playbackManager.getPlaylistSize();
            boolean artistEmpty = false;
            // The index is -1 when no player exists. With 5 items, only indices 0 to 4 count as a
            // current item, and anything else returns null.
            int currentIndex = playbackManager.currentPlayer == null ? -1 : playbackManager.getCurrentWindowIndex();
            boolean hasCurrentItem = currentIndex >= 0 && currentIndex < playlistSize;
            // ExoPlayer's state 1 is idle. An idle player with an empty timeline gets no
            // notification even if the index is valid.
            if (hasCurrentItem && !(player.getPlaybackState() == 1 && player.getCurrentTimeline().isEmpty())) {
                // A new builder is made here instead of using the one passed in, so nothing the
                // caller set on that builder carries over.
                NotificationCompat.Builder messageNotificationBuilder = new NotificationCompat.Builder(
                        playbackManager.context,
                        channelId
                );
                int currentWindowIndex = playbackManager.currentPlayer != null ? playbackManager.getCurrentWindowIndex() : -1;
                Object obj = playbackManager.playlist.get(currentWindowIndex);
                PlaylistMedia mediaData = (PlaylistMedia) obj;
                String packageName = playbackManager.context.getPackageName();
                // Both layouts receive the same artwork, click intents, icon and text. Only the
                // expanded one gets extra buttons.
                RemoteViews remoteViews = new RemoteViews(packageName, R.layout.notification_view);
                String packageName2 = playbackManager.context.getPackageName();
                RemoteViews remoteViews2 = new RemoteViews(packageName2, R.layout.notification_view_expanded);
                if (bitmap != null) {
                    remoteViews.setImageViewBitmap(R.id.status_bar_album_art, bitmap);
                    remoteViews2.setImageViewBitmap(R.id.status_bar_album_art, bitmap);
                }
                // The same instance ID goes into every intent's extra and is also used as the
                // request code.
                int instanceId = actionFactory.index;
                // The flag set changes at API 31, the level from which Android requires
                // PendingIntents to declare mutability.
                int flag = Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728;
                Context context = playbackManager.context;
                String str = "com.google.android.exoplayer.prev";
                // These are the action strings and the extra key that ExoPlayer's
                // PlayerNotificationManager uses for its own buttons. setPackage keeps the
                // broadcast inside this app.
                Intent setPackage= new Intent(str).setPackage(context.getPackageName());
                setPackage.putExtra("INSTANCE_ID", instanceId);
                // All three PendingIntents share a request code but differ in action, so they do
                // not replace one another.
                PendingIntent broadcast = PendingIntent.
                        getBroadcast(context, instanceId, setPackage, flag);
                com.google.android.exoplayer2.f_2 basePlayer = (com.google.android.exoplayer2.f_2) player;
                boolean b = basePlayer.b0();
                String str2 = "com.google.android.exoplayer.play";
                // When b0 returns true the button sends pause, otherwise play. The icon below
                // follows the same test.
                if (b) {
                    str2 = "com.google.android.exoplayer.pause";
                }

                Intent setPackage2 = new Intent(str2).setPackage(
                        context.getPackageName());
                setPackage2.putExtra("INSTANCE_ID", instanceId);
                PendingIntent broadcast2 = PendingIntent.
                        getBroadcast(context, instanceId, setPackage2, flag);
                String str3 = "com.google.android.exoplayer.next";
                Intent setPackage3 = new Intent(str3).setPackage(
                        context.getPackageName());
                setPackage3.putExtra("INSTANCE_ID", instanceId);
                PendingIntent broadcast3 = PendingIntent.
                        getBroadcast(context, instanceId, setPackage3, flag);
                remoteViews.setOnClickPendingIntent(R.id.status_bar_play, broadcast2);
                remoteViews2.setOnClickPendingIntent(R.id.status_bar_play, broadcast2);
                remoteViews.setOnClickPendingIntent(R.id.status_bar_next, broadcast3);
                remoteViews2.setOnClickPendingIntent(R.id.status_bar_next, broadcast3);
                remoteViews.setOnClickPendingIntent(R.id.status_bar_prev, broadcast);
                remoteViews2.setOnClickPendingIntent(R.id.status_bar_prev, broadcast);
                int playIcon = basePlayer.b0() ? R.drawable.exo_notification_pause : R.drawable.exo_notification_play;
                remoteViews.setImageViewResource(R.id.status_bar_play, playIcon);
                remoteViews2.setImageViewResource(R.id.status_bar_play, playIcon);
                remoteViews.setTextViewText(R.id.status_bar_track_name, mediaData.title);
                remoteViews2.setTextViewText(R.id.status_bar_track_name, mediaData.title);
                String str4 = mediaData.artist;
                // A null or empty artist leaves the artist text as the layout defines it.
                if (str4 == null || str4.length() == 0) {
                    artistEmpty = true;
                }
                if (!artistEmpty) {
                    remoteViews.setTextViewText(R.id.status_bar_artist_name, str4);
                    remoteViews2.setTextViewText(R.id.status_bar_artist_name, str4);
                }
                // Extra buttons are built only when the command list is non-empty. The expanded
                // container is cleared first, then each map entry whose key is in the list adds
                // one button in map iteration order.
                ArrayList presetCommands = this.actionFactory.buildMediaQueue(player);
                if (true ^ presetCommands.isEmpty()) {
                    remoteViews2.removeAllViews(R.id.button_extras);
                    for (Map.Entry entry : (Set<Map.Entry>) this.actionFactory.buildMediaMap(
                            context,
                            instanceId
                    ).entrySet()) {
                        if (presetCommands.contains(entry.getKey())) {
                            String packageName3 = context.getPackageName();
                            RemoteViews remoteViews3 = new RemoteViews(packageName3, R.layout.notification_button);
                            IconCompat icon = ((NotificationCompat.Action) entry.getValue()).getIconCompat();
                            // An action without an icon still gets a button with its click intent,
                            // just without an image.
                            if (icon != null) {
                                remoteViews3.setImageViewResource(R.id.button, icon.getResId());
                            }
                            remoteViews3.setOnClickPendingIntent(R.id.button, ((NotificationCompat.Action) entry.getValue()).actionIntent);
                            remoteViews2.addView(R.id.button_extras, remoteViews3);
                        }
                    }
                }

                int playIconRes = playbackManager.playIconRes;
                NotificationCompat.Builder notificationBuilder2 = messageNotificationBuilder;
                notificationBuilder2.setSmallIcon(playIconRes);

                notificationBuilder2.setCustomContentView(remoteViews);
                notificationBuilder2.setCustomBigContentView(remoteViews2);
                // With no content intent, tapping the notification body opens nothing.
                notificationBuilder2.setContentIntent(null);

                notificationBuilder2.setOngoing(ongoing);
                return messageNotificationBuilder;
            }
            // Returned on API 23 and below when there is no valid current item or the
            // idle-and-empty check fails, so no notification is built.
            return null;
        }


        return super.createNotification(player, notificationBuilder,
                ongoing, bitmap);


    }
}
