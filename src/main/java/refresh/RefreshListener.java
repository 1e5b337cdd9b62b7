package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Reloads a list when it is pulled down.
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
