package com.code.app.downloader.manager;

/**
 * What the download manager keeps in its listener list; each one hands the manager's updates on
 * to one command processor.
 */
public interface DownloadUpdateListener {
}
