package callbacks;

import com.code.app.downloader.manager.DownloadManagerImpl;
import com.tonyodev.fetch2core.Func;

import notification.NotificationUtils;

/**
 * Runs when the downloader has queued a failed download again: its failure notification is
 * removed.
 */
public final class RetryCallback implements Func<Object> {

    public final DownloadManagerImpl manager;
    public final int downloadId;

    public RetryCallback(DownloadManagerImpl manager, int downloadId) {
        this.manager = manager;
        this.downloadId = downloadId;
    }

    @Override
    public void call(Object result) {
        NotificationUtils.cancelDownloadNotification(manager.context, downloadId);
    }
}
