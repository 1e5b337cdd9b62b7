package com.code.app.downloader.manager;

/**
 * The interface {@link DownloadManagerImpl} declares; the same thing as {@link DownloadManager2}.
 */
public interface DownloadManager extends DownloadManager2 {
}
