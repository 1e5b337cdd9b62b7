/*
 * Takes a numeric free-space value, such as mode 0's `Long`, and hands it to the fragment's label
 * update.
 */
package com.code.app.view.download;

import functions.ValueConsumer;

public final class DownloadProgressConsumer implements ValueConsumer {
    public final DownloadListFragment fragment;

    @Override
    public final void accept(Object obj) {
        long freeSpaceByte = ((Number) obj).longValue();
        fragment.updateFreeSpaceLabel(freeSpaceByte);
    }

    public DownloadProgressConsumer(DownloadListFragment fragment) {
        this.fragment = fragment;
    }
}
