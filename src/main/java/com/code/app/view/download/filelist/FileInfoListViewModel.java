/*
 * A BaseListViewModel whose fetch and reload overrides are empty, so calling either does nothing.
 */
package com.code.app.view.download.filelist;

import app.downloadlist.BaseListViewModel;

public final class FileInfoListViewModel extends BaseListViewModel {
    @Override
    public void fetch() {
    }

    @Override
    public void reload() {
    }
}
