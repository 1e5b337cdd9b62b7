/*
 * Forwards list callbacks to a BaseListViewModel: a load-more request calls fetch and a refresh
 * calls reload, whatever $r8$classId holds.
 */
package app.downloadlist;

import listadapter.ItemClickListener;
import refresh.RefreshListener;

public final class ListActionListener implements ItemClickListener, RefreshListener {
    public final int $r8$classId;
    public final BaseListViewModel viewModel;

    public ListActionListener(BaseListViewModel baseListViewModel, int i) {
        this.$r8$classId = i;
        this.viewModel = baseListViewModel;
    }

    @Override
    public final void onLoadMoreRequested() {
        this.viewModel.fetch();
    }

    @Override
    public final void onRefresh() {
        this.viewModel.reload();
    }
}
