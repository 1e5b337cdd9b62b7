/*
 * A snapshot of download counts (total, queued, paused, downloading, failed) and of downloaded and
 * total byte counts, with no setters. The constructor stores the numbers as given, and equals and
 * hashCode cover all seven fields, so two summaries with the same numbers compare equal.
 */
package com.code.app.downloader.model;

import app.download.helpers.ReportFormatter;

import com.applovin.exoplayer2.e.c0_2;

import java.io.Serializable;

public final class DownloadSummary implements Serializable {
    private int total;
    private int queue;
    private int pause;
    private int downloading;
    private int fail;
    /**
     * Byte totals are longs, so values past Integer.MAX_VALUE fit.
     */
    private long downloaded;
    private long downloadSize;

    public final long getDownloadSize() {
        return this.downloadSize;
    }

    public final long getDownloaded() {
        return this.downloaded;
    }

    public final int getDownloading() {
        return this.downloading;
    }

    public final int getFail() {
        return this.fail;
    }

    public final int getPause() {
        return this.pause;
    }

    public final int getQueue() {
        return this.queue;
    }

    public final int getTotal() {
        return this.total;
    }

    // The count forms the list screen reads. The manager (DownloadManagerImpl.getSummary) passes
    // its completed count in the third constructor slot, and counts no paused downloads, so the
    // screen's "paused" figure shows the queued ones.
    public final int getTotalCount() {
        return this.total;
    }

    public final int getCompletedCount() {
        return this.pause;
    }

    public final int getDownloadingCount() {
        return this.downloading;
    }

    public final int getPausedCount() {
        return this.queue;
    }

    public final int getFailedCount() {
        return this.fail;
    }

    public final long getDownloadedBytes() {
        return this.downloaded;
    }

    public final long getTotalBytes() {
        return this.downloadSize;
    }

    /**
     * Arguments are stored by position, with no check that the counts add up to total or that byte
     * values are non-negative.
     */
    public DownloadSummary(int total, int queue, int pause, int downloading, int fail, long downloaded,
            long downloadSize) {
        this.total = total;
        this.queue = queue;
        this.pause = pause;
        this.downloading = downloading;
        this.fail = fail;
        this.downloaded = downloaded;
        this.downloadSize = downloadSize;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ReportFormatter.concatToBuilder("DownloadSummary(total=", this.total, ", queue=",
                this.queue, ", pause=");
        c0_2.z(builder, this.pause, ", downloading=", this.downloading, ", fail=");
        builder.append(this.fail);
        builder.append(", downloaded=");
        builder.append(this.downloaded);
        builder.append(", downloadSize=");
        builder.append(this.downloadSize);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadSummary)) {
            return false;
        }

        DownloadSummary summary = (DownloadSummary) obj;
        // Compares field by field and stops at the first difference; the instanceof test above
        // also returns false for null.
        if (this.total != summary.total) {
            return false;
        }
        if (this.queue != summary.queue) {
            return false;
        }
        if (this.pause != summary.pause) {
            return false;
        }
        if (this.downloading != summary.downloading) {
            return false;
        }
        if (this.fail != summary.fail) {
            return false;
        }
        if (this.downloaded != summary.downloaded) {
            return false;
        }
        return this.downloadSize == summary.downloadSize;
    }

    @Override
    public final int hashCode() {
        // Folds the five counts with multiplier 31; with total 1 and the rest 0, i is 31^5 =
        // 28629151 and the final hash is 31^6 = 887503681. Larger values wrap on int overflow.
        int i = ((((((((this.total * 31) + this.queue) * 31) + this.pause) * 31) + this.downloading) * 31) + this.fail) * 31;
        long downloaded = this.downloaded;
        long downloadSize = this.downloadSize;
        // Each long is folded to an int by XORing its high and low halves; for downloaded = 2^32 +
        // 5 that is (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        return (((i + ((int) (downloaded ^ (downloaded >>> 32)))) * 31) + ((int) (downloadSize ^ (downloadSize >>> 32))));
    }
}
