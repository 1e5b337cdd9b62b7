package listadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * Row holder of DownloadAdapter: looks child views up once and keeps the ids of the child views
 * whose taps go to the adapter's child click listener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public final LinkedHashSet<Integer> clickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * The child view with this id, or null when the row has none.
     */
    public View findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }

    /**
     * Taps on these child views go to the adapter's child click listener. Only ids registered
     * before the holder is handed to the list are wired.
     */
    public BaseViewHolder addClickableView(int... ids) {
        for (int id : ids) {
            clickViewIds.add(id);
        }
        return this;
    }
}
