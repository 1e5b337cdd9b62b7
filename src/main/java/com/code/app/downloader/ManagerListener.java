package com.code.app.downloader;

/**
 * The processor's own listener of the download manager (registered on attach, removed on detach).
 */
public final class ManagerListener extends DownloadProcessorHolder {

    public ManagerListener(DownloadCommandProcessor processor) {
        super(processor);
    }
}
