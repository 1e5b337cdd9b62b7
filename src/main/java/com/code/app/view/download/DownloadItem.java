/*
 * Wraps one DownloadUpdate for the download list and ties its identity to the download URL, so
 * items for the same download compare equal across updates.
 */
package com.code.app.view.download;

import com.code.app.downloader.model.DownloadUpdate;
import intrinsics.Intrinsics;

public final class DownloadItem {
    public String aspectRatio;

    public DownloadUpdate update;

    public DownloadItem(DownloadUpdate downloadUpdate) {
        Intrinsics.n(downloadUpdate, "update");
        this.update = downloadUpdate;
        // Every item starts at 1:1 until something assigns a real ratio.
        this.aspectRatio = "1:1";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DownloadItem ? Intrinsics.d(((DownloadItem) obj).update.getDownloadUrl(), this.update.getDownloadUrl()) : super.equals(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object url = this.update.getDownloadUrl();
        // Hashes the same URL that equals compares, using 0 for a null URL.
        return url == null ? 0 : url.hashCode();
    }
}
