/*
 * Builds and posts the downloader's system notifications: a per-download completion notice, a
 * per-download failure notice with a retry action, and one summary notice with progress and
 * pause-all and resume-all actions. Each goes through buildNotification, which sets icons, text,
 * grouping, sound, vibration and lights from DownloadConfig, and then adds its own tap intent,
 * actions and light colour. Completion and failure notices use the download id as notification id,
 * so a later one for the same download replaces the earlier; the summary always reuses one fixed
 * id. Tapping opens the app's launch activity with an action string, and buttons send broadcasts
 * to DownloadNotificationControlReceiver.
 */
package com.code.app.downloader.manager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.code.app.downloader.model.DownloadConfig;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.data.datastore.MultiLogger;
import com.videodownloader.imgurvideodownloader.R;

import app.download.helpers.DownloadHelper;
import logging.AppLogHolder;

import java.util.List;
import java.util.Objects;

public final class DownloadNotifications {

    /**
     * Posts the completion notice for one download, with the config's completion ringtone, an
     * optional big picture and a tap intent carrying the item and group ids.
     */
    public static final void sendDownloadComplete(
            final DownloadNotifications downloadNotifications,
            final Context context,
            final DownloadConfig downloadConfig,
            final DownloadUpdate download,
            final String title,
            final String body,
            final Bitmap largeImage) {

        String _roomNotification = downloadConfig.getRingtoneComplete();

        String _itemId = download.getDownloadUid();

        String _groupID = download.getDownloadGroupUid();

        // requireNonNull throws NullPointerException when the package has no launch intent, so no
        // notice is posted then.
        @SuppressLint("IntentReset") Intent _folderIntent = Objects.requireNonNull(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        _folderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        _folderIntent.setAction("action_download_completed");
        // Setting the type to the item id makes each item's intent distinct under
        // Intent.filterEquals; since no FLAG_UPDATE_CURRENT is passed, a matching PendingIntent
        // would otherwise be returned with the earlier item's extras.
        _folderIntent.setType(_itemId);
        _folderIntent.putExtra("data_item_id", _itemId);
        _folderIntent.putExtra("data_collection_id", _groupID);

        PendingIntent contentIntent = PendingIntent.getActivity(context, -72159235, _folderIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);

        NotificationCompat.Builder mBuilder = DownloadNotifications.buildNotification(context,
                downloadConfig,
                false,
                title,
                body,
                true,
                _roomNotification,
                largeImage,
                contentIntent,
                "download_complete");

        // This light colour replaces the one buildNotification set when lights are enabled.
        if (downloadConfig.getEnableLight())
            mBuilder.setLights(-65281, 500, 500);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Using the download id means a later failure notice for the same download replaces this
        // one.
        notificationManager.notify(download.getDownloadId(), mBuilder.build());
    }

    /**
     * Builds, without posting, the summary notice: fixed status title, list-opening tap intent, a
     * progress bar out of 1000 and pause-all and resume-all buttons; it is silent because sound is
     * false.
     */
    public static Notification buildSummaryNotification(final Context context,
                                                        final DownloadConfig downloadConfig,
                                                        final boolean ongoing,
                                                        final String body,
                                                        final int downloadProgress) {
        final String title = context.getString(R.string.title_notification_download_status);

        final NotificationCompat.Builder mBuilder = DownloadNotifications.buildNotification(context,
                downloadConfig,
                ongoing,
                title,
                body,
                false,
                null,
                null,
                createListPendingIntent(context),
                "download_summary");

        // Progress is given in tenths of a percent
        mBuilder.setProgress(1000, downloadProgress, false);

        // Pause all downloads
        final String _titlePause = context.getString(R.string.btn_pause_all);
        Intent _pauseIntent = new Intent("download_action_pause_all");
        _pauseIntent.setClass(context, DownloadNotificationControlReceiver.class);
        // Both buttons use request code 0, but their intents have different actions, so they
        // resolve to separate PendingIntents.
        PendingIntent _pausePendingIntent = PendingIntent.getBroadcast(context, 0, _pauseIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
        mBuilder.addAction(R.drawable.ic_pause_20px, _titlePause, _pausePendingIntent);

        // Resume all
        final String _titleResume = context.getString(R.string.btn_resume_all);
        Intent _resumeIntent = new Intent("download_action_resume_all");
        _resumeIntent.setClass(context, DownloadNotificationControlReceiver.class);

        PendingIntent _resumePendingIntent = PendingIntent.getBroadcast(context, 0, _resumeIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);

        mBuilder.addAction(R.drawable.ic_download_black_20dp, _titleResume, _resumePendingIntent);

        return mBuilder.build();
    }

    /**
     * Tap intent that opens the launch activity with the download-list action; request code 0 and
     * an action shared by all callers mean one PendingIntent serves them all.
     */
    public static PendingIntent createListPendingIntent(final Context context) {
        @SuppressLint("IntentReset") Intent resultIntent = Objects.requireNonNull(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        resultIntent.setAction("action_download_list");
        return PendingIntent.getActivity(context, 0, resultIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    /**
     * Returns a builder with the shared settings; callers add their own actions or light colour
     * before building. groupKey serves as channel id, group and sort key at once, so on Android 8
     * and later a channel with that id has to exist for the notice to show.
     */
    public static NotificationCompat.Builder buildNotification(final Context context,
                                           final DownloadConfig downloadConfig,
                                           final boolean ongoing,
                                           final String title,
                                           final String body,
                                           final boolean sound,
                                           final String alertRingtone,
                                           final Bitmap largeImage,
                                           final PendingIntent pendingIntent,
                                           final String groupKey) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, groupKey);
        try {
            int _smallIcon = 0;
            // getIdentifier returns 0 when no resource matches and a failed lookup leaves 0 too;
            // any failure of setSmallIcon is caught and logged by the outer try, so building
            // continues.
            try {
                _smallIcon = context.getResources().getIdentifier("ic_stat_onesignal_default", "drawable", context.getPackageName());
            } catch (Exception unused) {
                MultiLogger logger = AppLogHolder.logger;
                logger.getClass();
                MultiLogger.logError();
            }
            int smallIcon = _smallIcon;
            builder.setSmallIcon(smallIcon);
        } catch (Throwable e) {
            MultiLogger logger = AppLogHolder.logger;
            logger.getClass();
            MultiLogger.logError();
        }

        try {
            Resources res = context.getResources();
            int _largeIcon = 0;
            try {
                _largeIcon = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
            } catch (Exception unused) {
                MultiLogger logger = AppLogHolder.logger;
                logger.getClass();
                MultiLogger.logError();
            }
            int largeIcon = _largeIcon;
            // Any failure decoding or setting the large icon is caught below and logged, leaving
            // the builder without it.
            builder.setLargeIcon(BitmapFactory.decodeResource(res, largeIcon));
        } catch (Throwable e) {
            MultiLogger logger = AppLogHolder.logger;
            logger.getClass();
            MultiLogger.logError();
        }

        builder.setGroup(groupKey);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setSortKey(groupKey);
        // Only the first post of this notification id alerts; updates such as new summary progress
        // stay silent.
        builder.setOnlyAlertOnce(true);

        builder.setContentIntent(pendingIntent);

        builder.setOngoing(ongoing);
        // An ongoing notice cannot be swiped away and stays after a tap; a finished one is removed
        // when tapped.
        builder.setAutoCancel(!ongoing);

        // With an image the expanded view shows it, repeating title and body as big title and
        // summary text.
        if (largeImage != null) {
            NotificationCompat.BigPictureStyle plate = new NotificationCompat.BigPictureStyle();
            plate.bigPicture(largeImage);
            plate.setBigContentTitle(title);
            plate.setSummaryText(body);
            builder.setStyle(plate);
        }

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        if (sound) {
            Uri defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // An empty or null ringtone string falls back to the default notification sound.
            builder.setSound(!TextUtils.isEmpty(alertRingtone) ? Uri.parse(alertRingtone) : defaultRingtone);
            // Pattern entries alternate wait and vibrate in milliseconds: no wait, 500 on, 500
            // off, 300 on, 150 off.
            if (downloadConfig.getEnableVibration())
                builder.setVibrate(new long[]{0, 500, 500, 300, 150});
        } else {
            // setSound(null) clears any sound on the builder, so summary notices make no sound.
            builder.setSound(null);
        }
        if (downloadConfig.getEnableLight())
            builder.setLights(-16776961, 500, 500);
        return builder;
    }

    /**
     * Aggregates all updates into one summary notice posted under fixed id 3495, so each call
     * replaces the previous summary; an empty list returns without posting or clearing it.
     */
    public static void updateSummaryNotification(final Context context,
                                                 final DownloadConfig downloadConfig,
                                                 final List<DownloadUpdate> downloads) {
        if (downloads.isEmpty()) {
            return;
        }

        int total = downloads.size();
        long downloadedSoFar = 0, totalDownloads = 0;
        int completed = 0, downloading = 0, paused = 0, error = 0;

        for (final DownloadUpdate wSDownload : downloads) {
            downloadedSoFar += wSDownload.getDownloadedBytes();
            totalDownloads += wSDownload.getTotalSize();

            DownloadStatus _status = wSDownload.getStatus();
            // Statuses other than these four are counted only through the remainder passed below;
            // a null status throws NullPointerException at the switch.
            switch (_status) {
                case COMPLETED: completed++; break;
                case PAUSED: paused++; break;
                case DOWNLOADING: downloading++; break;
                case ERROR: error++; break;
            }
        }

        // The fourth count is every download in none of the four counted statuses: 6 downloads
        // with 1 completed, 1 paused, 2 downloading and 0 errors give 2.
        String value = DownloadHelper.buildDownloadSummary(context, downloading, paused, total - completed - paused - downloading - error, error, completed, downloadedSoFar, totalDownloads);

        // Progress in tenths of a percent: 300 of 1200 bytes gives 300*1000/1200 = 250, a quarter
        // of the bar; a zero total gives 0 instead of dividing by zero.
        int completedEntryProgress = totalDownloads > 0 ? (int) ((double) (downloadedSoFar * 1000) / totalDownloads) : 0;

        // The summary is ongoing, and so not dismissible, while any download is running.
        final Notification notification = buildSummaryNotification(context, downloadConfig, downloading > 0, value, completedEntryProgress);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(3495, notification);
    }

    /**
     * Posts a failure notice only when notifications and failure notifications are both enabled,
     * with the fail ringtone, the download title as body and a retry button.
     */
    public static void showFailNotification(final Context context,
                                            final DownloadConfig downloadConfig,
                                            final DownloadUpdate download) {
        if (downloadConfig.getShowNotification() && downloadConfig.getShowNotificationFailed()) {
            final String title = context.getString(R.string.title_download_fail);
            final NotificationCompat.Builder mBuilder = DownloadNotifications.buildNotification(context,
                    downloadConfig,
                    false,
                    title,
                    download.getDownloadTitle(),
                    true,
                    downloadConfig.getRingtoneFail(),
                    null,
                    createListPendingIntent(context),
                    "download_fail");

            if (downloadConfig.getEnableLight())
                mBuilder.setLights(-65536, 500, 500);

            int notificationId = download.getDownloadId();
            String _titlePause = context.getString(R.string.btn_retry);

            // add the download action
            int downloadId = download.getDownloadId();
            Intent _downloadIntent = new Intent("download_action_retry");
            // Using the id as type keeps each download's retry intent distinct, since every one is
            // requested with code 0.
            _downloadIntent.setType(String.valueOf(downloadId));
            _downloadIntent.putExtra("download_id", downloadId);
            _downloadIntent.putExtra("notification_id", notificationId);
            _downloadIntent.setClass(context, DownloadNotificationControlReceiver.class);

            PendingIntent _downloadPendingIntent = PendingIntent.getBroadcast(context, 0, _downloadIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);

            mBuilder.addAction(R.drawable.ic_download_black_20dp, _titlePause, _downloadPendingIntent);

            MultiLogger logger = AppLogHolder.logger;
            Object[] logArgs = new Object[]{download.getDownloadId()};
            logger.getClass();
            MultiLogger.logVerbose(logArgs);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Reusing the download id replaces a completion notice for the same download.
            notificationManager.notify(notificationId, mBuilder.build());
        }
    }
}
