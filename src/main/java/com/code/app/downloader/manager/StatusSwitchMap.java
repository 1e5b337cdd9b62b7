/*
 * Builds, once at class load, an int table indexed by DownloadStatus ordinal that gives QUEUED,
 * STARTED, CONNECTING, DOWNLOADING, PAUSED and ERROR the codes 1 to 6 in that order. Statuses not
 * listed, such as ADDED or COMPLETED, keep 0. Code that switches on a DownloadStatus can look its
 * ordinal up here and branch on the small code.
 */
package com.code.app.downloader.manager;

import com.code.app.downloader.model.DownloadStatus;

import engine.EngineStatus;
import enginehelpers.EngineStatusCompanion;

public abstract class StatusSwitchMap {
    /**
     * For example DOWNLOADING, ordinal 4, reads 4; PAUSED, ordinal 6, reads 5; CANCELLED, ordinal
     * 8, reads 0.
     */
    public static final int[] $SwitchMap$engine$EngineStatus;

    static {
        // The engine status table is filled but only the DownloadStatus table is published.
        int[] engineMap = new int[EngineStatus.values().length];
        // Each assignment has its own try, so a NoSuchFieldError raised for one entry leaves the
        // rest of the table filled.
        try {
            engineMap[9] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[4] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[6] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[3] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[8] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[7] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[2] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            EngineStatusCompanion companion = EngineStatus.companion;
            engineMap[0] = 10;
        } catch (NoSuchFieldError ignored) {}
        // Sized from the enum at run time, so new DownloadStatus constants widen the table and
        // read 0 until given a code below.
        int[] statusMap = new int[DownloadStatus.values().length];
        try {
            statusMap[DownloadStatus.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[DownloadStatus.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[DownloadStatus.CONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[DownloadStatus.DOWNLOADING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[DownloadStatus.PAUSED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[DownloadStatus.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$engine$EngineStatus = statusMap;
    }
}
