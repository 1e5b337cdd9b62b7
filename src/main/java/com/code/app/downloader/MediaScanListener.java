/*
 * Handles MediaScannerConnection scan-completion callbacks by writing one verbose log entry; path
 * and uri are not kept, and the uri's text is not passed to the logger.
 */
package com.code.app.downloader;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.code.data.datastore.MultiLogger;

import java.util.Objects;

import logging.AppLogHolder;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{
        @Override
        public final void onScanCompleted(String path, Uri uri) {
                MultiLogger multiLogger = AppLogHolder.logger;
                Objects.toString(uri);
                Object[] args = new Object[0];
                MultiLogger.logVerbose(args);
            }
        
    }
