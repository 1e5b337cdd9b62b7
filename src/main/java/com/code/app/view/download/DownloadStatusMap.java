package com.code.app.view.download;

import com.code.app.downloader.model.DownloadStatus;

/**
 * Maps each `DownloadStatus` ordinal to a case number from 1 to 5 for switch statements, and any
 * status not listed maps to 0.
 */
public abstract class DownloadStatusMap {
    public static final int[] $SwitchMap$com$code$app$downloader$model$DownloadStatus;

    static {
        int[] map = new int[DownloadStatus.values().length];
        try {
            // Each entry catches `NoSuchFieldError`, so a constant missing at runtime leaves 0
            // instead of making class setup fail.
            map[DownloadStatus.ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.DELETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadStatus.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$code$app$downloader$model$DownloadStatus = map;
    }
}
