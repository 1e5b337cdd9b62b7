/*
 * Holds the downloader's settings: save folder, concurrency limit, parallel and Wi-Fi-only flags,
 * notification, ringtone, vibration and light choices, gallery sync and a hostname list. Callers
 * read and change it through plain getters and setters, and the alias methods at the end return
 * the same fields under other names.
 */
package com.code.app.downloader.model;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import ya.d_2;

public final class DownloadConfig {
    private boolean downloadFileParallel;
    /**
     * Starts null; the setter stores the caller's ArrayList itself, so later changes to that list
     * show through the getter.
     */
    private List<String> downloadWhitelistHostnames;

    /**
     * Both ringtone fields stay null until their setters run.
     */
    private String ringtoneComplete;
    private String ringtoneFail;

    private boolean showNotification;
    private boolean showNotificationCompleted;
    private boolean showNotificationFailed;

    private boolean syncGallery;
    private boolean useWifiOnly;
    private boolean enableVibration;
    private boolean enableLight;

    private String downloadLocation;
    private int maxConcurrentDownloads;

    /**
     * Defaults: the public Downloads folder's absolute path, at most 3 concurrent downloads, and
     * notifications, gallery sync, failure notifications, vibration and light switched on.
     * Parallel download, Wi-Fi only and completion notifications start false, and the hostname
     * list and ringtones start null.
     */
    public DownloadConfig() {
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath();
        d_2.m(absolutePath, "getAbsolutePath(...)");
        downloadLocation = absolutePath;
        maxConcurrentDownloads = 3;
        showNotification = true;
        syncGallery = true;
        showNotificationFailed = true;
        enableVibration = true;
        enableLight = true;
    }

    public final boolean getDownloadFileParallel() {
        return this.downloadFileParallel;
    }

    public final String getDownloadLocation() {
        return this.downloadLocation;
    }

    public final List getDownloadWhitelistHostnames() {
        return this.downloadWhitelistHostnames;
    }

    public final boolean getEnableLight() {
        return this.enableLight;
    }

    public final boolean getEnableVibration() {
        return this.enableVibration;
    }

    /**
     * Returned as stored; the setter accepts any int, including 0 or a negative value.
     */
    public final int getMaxConcurrentDownloads() {
        return this.maxConcurrentDownloads;
    }

    public final String getRingtoneComplete() {
        return this.ringtoneComplete;
    }

    public final String getRingtoneFail() {
        return this.ringtoneFail;
    }

    public final boolean getShowNotification() {
        return this.showNotification;
    }

    public final boolean getShowNotificationCompleted() {
        return this.showNotificationCompleted;
    }

    public final boolean getShowNotificationFailed() {
        return this.showNotificationFailed;
    }

    public final boolean getSyncGallery() {
        return this.syncGallery;
    }

    public final boolean getUseWifiOnly() {
        return this.useWifiOnly;
    }

    public final void setDownloadFileParallel(boolean downloadFileParallel) {
        this.downloadFileParallel = downloadFileParallel;
    }

    /**
     * Stores any string as given, including null, replacing the Downloads path chosen in the
     * constructor.
     */
    public final void setDownloadLocation(String downloadLocation) {
        this.downloadLocation = downloadLocation;
    }

    public final void setDownloadWhitelistHostnames(ArrayList downloadWhitelistHostnames) {
        this.downloadWhitelistHostnames = downloadWhitelistHostnames;
    }

    public final void setEnableLight(boolean enableLight) {
        this.enableLight = enableLight;
    }

    public final void setEnableVibration(boolean enableVibration) {
        this.enableVibration = enableVibration;
    }

    public final void setMaxConcurrentDownloads(int maxConcurrentDownloads) {
        this.maxConcurrentDownloads = maxConcurrentDownloads;
    }

    public final void setRingtoneComplete(String ringtoneComplete) {
        this.ringtoneComplete = ringtoneComplete;
    }

    public final void setRingtoneFail(String ringtoneFail) {
        this.ringtoneFail = ringtoneFail;
    }

    /**
     * Takes no argument and only sets the flag to true; none of the shown methods turns it back
     * off.
     */
    public final void enableShowNotification() {
        this.showNotification = true;
    }

    public final void setShowNotificationCompleted(boolean showNotificationCompleted) {
        this.showNotificationCompleted = showNotificationCompleted;
    }

    public final void setShowNotificationFailed(boolean showNotificationFailed) {
        this.showNotificationFailed = showNotificationFailed;
    }

    public final void setSyncGallery(boolean syncGallery) {
        this.syncGallery = syncGallery;
    }

    public final void setUseWifiOnly(boolean useWifiOnly) {
        this.useWifiOnly = useWifiOnly;
    }

    /** Same as {@link #getSyncGallery()}: finished files are handed to the media scanner. */
    public final boolean isMediaScanEnabled() {
        return getSyncGallery();
    }

    /** Same as {@link #getShowNotification()}. */
    public final boolean isNotificationEnabled() {
        return getShowNotification();
    }

    /** Same as {@link #getShowNotificationCompleted()}. */
    public final boolean isCompleteNotificationEnabled() {
        return getShowNotificationCompleted();
    }

    /** Same as {@link #getDownloadFileParallel()}. */
    public final boolean isParallelDownload() {
        return getDownloadFileParallel();
    }

    /** Same as {@link #getUseWifiOnly()}. */
    public final boolean isWifiOnly() {
        return getUseWifiOnly();
    }

    /** Same as {@link #getDownloadLocation()}. */
    public final String getSaveDirectory() {
        return getDownloadLocation();
    }

    /** Same as {@link #getDownloadWhitelistHostnames()}: hosts that skip the hostname check. */
    public final List<String> getTrustedHosts() {
        // An unchecked cast of the raw list; it returns null until setDownloadWhitelistHostnames
        // has run.
        return (List<String>) getDownloadWhitelistHostnames();
    }
}
