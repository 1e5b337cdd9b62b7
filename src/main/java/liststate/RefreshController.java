package liststate;

import swiperefresh.OnRefreshListener;

/**
 * Pull-to-refresh of a list.
 */
public interface RefreshController {
    void setAllowRefresh(boolean allow);

    void setRefreshListener(OnRefreshListener listener);
}
