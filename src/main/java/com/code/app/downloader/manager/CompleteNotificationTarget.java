/*
 * A Glide target that waits for a finished download's thumbnail, then posts the completion
 * notification through DownloadNotifications.sendDownloadComplete with the notifier, context,
 * config, update, title and name it was built with. A loaded drawable is turned into a bitmap
 * first, and a failed load posts the same notification with a null bitmap. Nothing from the
 * resource is kept, so clearing needs no work.
 */
package com.code.app.downloader.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.code.app.downloader.model.DownloadConfig;
import com.code.app.downloader.model.DownloadUpdate;

/**
 * Receives the thumbnail of a finished download, loaded at the given size, and posts the
 * completion notification with it; when the thumbnail cannot be loaded the notification is posted
 * without a picture.
 */
public final class CompleteNotificationTarget extends CustomTarget<Drawable> {

    public final DownloadNotifications notifier;
    public final Context context;
    public final DownloadConfig config;
    public final DownloadUpdate update;
    public final String title;
    public final String name;

    public CompleteNotificationTarget(int width, int height, DownloadNotifications notifier, Context context,
            DownloadConfig config, DownloadUpdate update, String title, String name) {
        super(width, height);
        this.notifier = notifier;
        this.context = context;
        this.config = config;
        this.update = update;
        this.title = title;
        this.name = name;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        DownloadNotifications.sendDownloadComplete(notifier, context, config, update, title, name, toBitmap(resource));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        DownloadNotifications.sendDownloadComplete(notifier, context, config, update, title, name, null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * A BitmapDrawable that holds a bitmap is returned as it is; any other drawable is drawn onto
     * a new ARGB_8888 bitmap at its intrinsic size.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size (such as a plain color) report -1, and createBitmap
        // fails on sizes below 1, so such a drawable yields a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw() paints into the drawable's bounds, so without this call the canvas would stay
        // empty.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
