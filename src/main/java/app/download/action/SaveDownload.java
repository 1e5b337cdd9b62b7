/*
 * ConfigLoadedEvent wrapping one DownloadData to save; the reference is stored as given, null
 * included.
 */
package app.download.action;

import com.code.app.downloader.model.DownloadData;

public final class SaveDownload implements ConfigLoadedEvent {
    public final DownloadData downloadData;
    public SaveDownload(DownloadData downloadData) {
        this.downloadData = downloadData;
    }
}
