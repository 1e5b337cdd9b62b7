/*
 * A list view model whose fetch and reload do nothing; MoreTabFragment fills the list by pushing
 * rows into the inherited reset LiveData.
 */
package com.code.app.view.more;

import app.downloadlist.BaseListViewModel;

public final class MoreMenuViewModel extends BaseListViewModel {
    @Override
    public void fetch() {}

    @Override
    public void reload() {}
}
