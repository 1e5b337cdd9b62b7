/*
 * Lets a list switch pull-to-refresh on or off and choose who handles a pull.
 */
package liststate;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Pull-to-refresh of a list.
 */
public interface RefreshController {
    void setAllowRefresh(boolean allow);

    void setRefreshListener(OnRefreshListener listener);
}
