package com.code.app.downloader;

import com.code.app.downloader.manager.DownloadUpdateListener;

/**
 * A listener of the download manager bound to one command processor: the manager sends each
 * update to that processor's sinks.
 */
public class DownloadProcessorHolder implements DownloadUpdateListener {

    public final DownloadCommandProcessor processor;

    public DownloadProcessorHolder(DownloadCommandProcessor processor) {
        this.processor = processor;
    }
}
