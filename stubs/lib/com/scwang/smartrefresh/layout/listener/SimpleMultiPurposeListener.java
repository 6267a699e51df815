// Stand-in for SmartRefreshLayout v1's SimpleMultiPurposeListener (com.scwang.smartrefresh.layout.listener):
// a listener with empty callbacks to override. Only onRefresh is used by the app.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener {
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
