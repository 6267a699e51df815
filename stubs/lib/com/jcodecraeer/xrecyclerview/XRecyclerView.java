// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, jianghejie/XRecyclerView): a RecyclerView
// that calls LoadingListener.onRefresh() on a pull down at the top and onLoadMore() when scrolled to the
// last item (or pulled up at the bottom), and shows a custom footer view after the items.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 0.5f; // a pull counts half the finger's travel

    private final int threshold; // pull distance in px that starts a refresh / load
    private final ArrowRefreshHeader header;
    private FooterAdapter footerAdapter = new FooterAdapter();
    private LoadingListener loadingListener;
    private CustomFooterViewCallBack footerCallBack;
    private View footView;
    private int progressStyle;
    private boolean refreshing, loadingMore, noMore;
    private float topY = Float.NaN, bottomY = Float.NaN; // finger y seen while at the top / the bottom

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = new ArrowRefreshHeader(context);
    }

    public void setLoadingListener(LoadingListener listener) { loadingListener = listener; }

    public void setRefreshProgressStyle(int style) { progressStyle = style; }

    public void setArrowImageView(int resId) { header.arrow.setImageResource(resId); }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() { return header; }

    /** Shows view after the items; it is hidden (GONE) unless loading more or out of data. */
    public void setFootView(View view, CustomFooterViewCallBack callBack) {
        footerCallBack = callBack;
        if (view == footView) return;
        if (footView != null) footerAdapter.notifyItemRemoved(0);
        footView = view;
        if (view != null) {
            view.setVisibility(loadingMore || noMore ? VISIBLE : GONE);
            footerAdapter.notifyItemInserted(0);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(Adapter adapter) {
        footerAdapter = new FooterAdapter();
        super.setAdapter(adapter == null ? null : new ConcatAdapter(adapter, footerAdapter));
    }

    public void refreshComplete() {
        refreshing = false;
        header.refreshed(System.currentTimeMillis());
        if (noMore) setNoMore(false); // a fresh first page may have more after it
    }

    public void loadMoreComplete() {
        loadingMore = false;
        if (footView != null) {
            if (!noMore) footView.setVisibility(GONE);
            if (footerCallBack != null) footerCallBack.onLoadMoreComplete(footView);
        }
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        if (footView != null) {
            footView.setVisibility(noMore ? VISIBLE : GONE);
            if (footerCallBack != null) footerCallBack.onSetNoMore(footView, noMore);
        }
    }

    /** Drops the listener and the footer callback; nothing is called after this. */
    public void destroy() {
        loadingListener = null;
        footerCallBack = null;
    }

    private void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (loadingListener != null) loadingListener.onRefresh();
    }

    private void startLoadMore() {
        if (refreshing || loadingMore || noMore || loadingListener == null || itemCount() == 0) return;
        loadingMore = true;
        if (footView != null) {
            footView.setVisibility(VISIBLE);
            if (footerCallBack != null) footerCallBack.onLoadingMore(footView);
        }
        loadingListener.onLoadMore();
    }

    /** Number of the caller's items (the footer not counted). */
    private int itemCount() {
        Adapter<?> a = getAdapter();
        return a == null ? 0 : a.getItemCount() - footerAdapter.getItemCount();
    }

    private int lastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        int last = NO_POSITION;
        if (lm instanceof StaggeredGridLayoutManager) {
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        }
        return last;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && itemCount() > 0 && lastVisiblePosition() >= itemCount() - 1) startLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                topY = bottomY = Float.NaN;
                track(y);
                break;
            case MotionEvent.ACTION_MOVE:
                track(y);
                break;
            case MotionEvent.ACTION_UP:
                track(y);
                if ((y - topY) * DRAG_RATE >= threshold) startRefresh();
                else if ((bottomY - y) * DRAG_RATE >= threshold) startLoadMore();
                topY = bottomY = Float.NaN;
                break;
            case MotionEvent.ACTION_CANCEL:
                topY = bottomY = Float.NaN;
                break;
        }
        return handled;
    }

    /** Keeps the smallest finger y seen while at the top and the largest while at the bottom; pulls are measured from them. */
    private void track(float y) {
        topY = canScrollVertically(-1) ? Float.NaN : Float.isNaN(topY) ? y : Math.min(topY, y);
        bottomY = canScrollVertically(1) ? Float.NaN : Float.isNaN(bottomY) ? y : Math.max(bottomY, y);
    }

    /** One item after the caller's items: the footer view, when there is one. */
    private final class FooterAdapter extends Adapter<ViewHolder> {
        @Override public int getItemCount() { return footView == null ? 0 : 1; }

        @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = footView;
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            if (v.getLayoutParams() == null) {
                v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(v) { };
        }

        @Override public void onBindViewHolder(ViewHolder holder, int position) { }
    }
}
