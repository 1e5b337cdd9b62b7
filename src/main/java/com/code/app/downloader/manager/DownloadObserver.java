package com.code.app.downloader.manager;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface DownloadObserver {
}
