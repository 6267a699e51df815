// Stand-in for SmartRefreshLayout v1's RefreshLayout interface (com.scwang.smartrefresh.layout.api):
// the refresh layout as the listener sees it. Only the members the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Starts a refresh after delayed ms (at once when 0); false if one is already running. */
    boolean autoRefresh(int delayed);

    RefreshLayout finishRefresh();
}
