package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Reloads a list when it is pulled down.
 */
public interface RefreshListener extends OnRefreshListener {
}
