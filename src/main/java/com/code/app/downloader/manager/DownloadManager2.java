package com.code.app.downloader.manager;

/**
 * The download manager as its users hold it: the process-wide one comes from
 * {@code DownloadManagerProvider.get}; {@link DownloadManagerImpl} is the one implementation.
 */
public interface DownloadManager2 {
}
