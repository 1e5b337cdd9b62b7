/*
 * Registers which layout each view type id maps to, based on the given type. Type 1 maps ids 0 and
 * 1 to the more-list item layouts. Any other type maps each download layout id to itself.
 */
package com.code.app.view.download;

import com.code.app.view.more.MoreItemType;
import com.videodownloader.imgurvideodownloader.R;
import app.ui.state.SparseIntStore;

public final class DownloadItemAdapter extends SparseIntStore {
    public final int type;

    public DownloadItemAdapter(int type) {
        this.type = type;
        if (type != 1) {
            put(R.layout.list_item_download, R.layout.list_item_download);
            put(R.layout.list_item_download_completed, R.layout.list_item_download_completed);
        } else {
            MoreItemType itemType = MoreItemType.ITEM;
            put(0, R.layout.list_item_more);
            put(1, R.layout.list_item_more_app);
        }
    }
}
