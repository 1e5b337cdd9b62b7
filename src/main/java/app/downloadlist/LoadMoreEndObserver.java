/*
 * Reacts to the load-more end stream. A true value, when the footer exists, stops loading, blocks
 * further loads, marks the footer endGone and notifies its removal. A false value installs a new
 * load-more listener on the RecyclerView so paging can resume.
 */
package app.downloadlist;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import loadmore.LoadMoreView;

public final class LoadMoreEndObserver implements Observer {

    public final BaseListAdapter adapter;

    public final RecyclerView recyclerView;

    public final BaseListViewModel viewModel;

    public LoadMoreEndObserver(BaseListAdapter adapter, BaseListViewModel viewModel, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.viewModel = viewModel;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        BaseListAdapter adapter = this.adapter;
        if (bool) {
            boolean gone = bool;
            // Without a footer row there is nothing to end, so the value is ignored.
            if (adapter.getLoadMoreViewCount() != 0) {
                adapter.loading = false;
                adapter.nextLoadEnabled = false;
                LoadMoreView loadMoreView = adapter.loadMoreView;
                loadMoreView.endGone = gone;
                if (gone) {
                    adapter.notifyItemRemoved(adapter.getLoadMoreViewPosition());
                } else {
                    loadMoreView.status = 4;
                    adapter.notifyItemChanged(adapter.getLoadMoreViewPosition());
                }
            }
        } else {
            // The new ListActionListener still calls the view model's fetch on each request.
            adapter.setOnLoadMoreListener(new ListActionListener(this.viewModel, 2), this.recyclerView);
        }
    }
}
