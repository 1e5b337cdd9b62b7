package com.code.app.downloader.manager;

import app.download.action.ConfigLoadedEvent;

/**
 * The downloader as the screens see it: they hand it commands.
 */
public interface DownloadObserver {
    void dispatch(ConfigLoadedEvent command);
}
