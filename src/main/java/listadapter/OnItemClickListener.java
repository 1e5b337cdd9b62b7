package listadapter;

import android.view.View;

/**
 * A tap on a whole row.
 */
public interface OnItemClickListener {
    void onItemClick(DownloadAdapter adapter, View view, int position);
}
