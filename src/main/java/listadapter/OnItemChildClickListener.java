package listadapter;

import android.view.View;

/**
 * A tap on a child view that the row's holder registered with addClickableView.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(DownloadAdapter adapter, View view, int position);
}
