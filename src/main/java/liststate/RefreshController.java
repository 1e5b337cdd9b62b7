package liststate;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a list.
 */
public interface RefreshController {
    void setAllowRefresh(boolean allow);

    void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener);
}
