// Stand-in for XRecyclerView's footer callback (com.jcodecraeer.xrecyclerview, jianghejie/XRecyclerView):
// tells the owner of a custom footer view (XRecyclerView.setFootView) what the footer should show.
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {
    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
