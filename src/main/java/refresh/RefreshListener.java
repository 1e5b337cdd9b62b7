package refresh;

import swiperefresh.OnRefreshListener;

/**
 * Reloads a list when it is pulled down.
 */
public interface RefreshListener extends OnRefreshListener {
}
