package listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.state.SparseIntStore;
import loadmore.LoadMoreView;

/**
 * The app's list adapter: rows from items, inflated from one layout (or, per view type, from
 * itemAdapter), plus a load-more footer after the last row while paging is on. Reaching the
 * footer asks the load-more listener for the next page once; the list owner then resets the
 * footer (status 1) or ends paging (status 4).
 */
public abstract class DownloadAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int LOAD_MORE_VIEW = 0x222;

    public final int layoutResId;

    public List items = new ArrayList();

    /** Layout per view type; a type it does not name uses layoutResId. */
    public SparseIntStore itemAdapter;

    public OnItemClickListener itemClickListener;

    public OnItemChildClickListener itemChildClickListener;

    public LoadMoreView loadMoreView = new LoadMoreView();

    /** A page request is running. */
    public boolean loading;

    /** More pages may come. */
    public boolean nextLoadEnabled;

    /** Paging is switched on. */
    public boolean loadMoreAllowed;

    private ItemClickListener loadMoreListener;

    private RecyclerView recyclerView;

    public DownloadAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void bindViewHolder(BaseViewHolder holder, Object item);

    public abstract BaseViewHolder createViewHolder(View view);

    /**
     * The item at position, or null for the footer or a position outside the list.
     */
    public Object getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /** The same as getItem: null for the footer or a position outside the list. */
    public Object getItemOrNull(int position) {
        return getItem(position);
    }

    /**
     * Turns paging on with this listener. Page requests are posted to the list view.
     */
    public void setOnLoadMoreListener(ItemClickListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.nextLoadEnabled = true;
        this.loadMoreAllowed = true;
        this.loading = false;
    }

    public boolean isLoadMore() {
        return loadMoreAllowed;
    }

    /**
     * Switches paging on or off, adding or removing the footer row.
     */
    public void setLoadMore(boolean enabled) {
        int oldCount = getLoadMoreViewCount();
        this.loadMoreAllowed = enabled;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1) {
            if (newCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newCount == 1) {
            this.loadMoreView.status = 1;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * 1 while the footer row is in the list: paging is on, the list is not empty, and paging has
     * not ended with the footer removed.
     */
    public int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreAllowed) {
            return 0;
        }
        if (!nextLoadEnabled && loadMoreView.endGone) {
            return 0;
        }
        return items.isEmpty() ? 0 : 1;
    }

    public int getLoadMoreViewPosition() {
        return items.size();
    }

    /**
     * When the rows just added are the whole list, the list is redrawn as a whole.
     */
    public void onDataSizeChanged(int size) {
        if (items.size() == size) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return LOAD_MORE_VIEW;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW) {
            return new BaseViewHolder(loadMoreView.createView(parent.getContext()));
        }
        int layout = layoutResId;
        if (itemAdapter != null && itemAdapter.values != null) {
            layout = itemAdapter.values.get(viewType, layoutResId);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        final BaseViewHolder holder = createViewHolder(view);
        if (itemClickListener != null) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                    itemClickListener.onItemClick(this, v, position);
                }
            });
        }
        for (Integer id : holder.clickViewIds) {
            View child = holder.findView(id);
            if (child != null) {
                if (!child.isClickable()) {
                    child.setClickable(true);
                }
                child.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && itemChildClickListener != null) {
                        itemChildClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        requestMoreIfAtFooter(position);
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            loadMoreView.bind(holder.itemView);
        } else {
            bindViewHolder(holder, items.get(position));
        }
    }

    /**
     * Binding the last row or the footer asks for the next page, once until the owner resets the
     * footer. The request is posted so it does not run inside the layout pass.
     */
    private void requestMoreIfAtFooter(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        if (loadMoreView.status != 1) {
            return;
        }
        loadMoreView.status = 2;
        if (!loading) {
            loading = true;
            final ItemClickListener listener = loadMoreListener;
            recyclerView.post(listener::onLoadMoreRequested);
        }
    }
}
