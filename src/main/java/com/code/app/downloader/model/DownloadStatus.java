/*
 * Lists every lifecycle state a download can report, from ADDED through UNKNOWN; StatusSwitchMap
 * reads these ordinals at run time, so reordering the constants changes no code there.
 */
package com.code.app.downloader.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadStatus {
    ADDED,
    QUEUED,
    STARTED,
    CONNECTING,
    DOWNLOADING,
    COMPLETED,
    PAUSED,
    CANCELLING,
    CANCELLED,
    DELETED,
    REMOVED,
    ERROR,
    PROCESSING,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
