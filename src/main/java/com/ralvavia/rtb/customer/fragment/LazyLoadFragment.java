/*
 * Delays a fragment's loadData until the fragment is visible to the user and has a created view,
 * and loads at most once per view unless forceReload is set. The content view is built once by
 * createView and reused when the fragment's view is recreated. In that case loaded is set back to
 * true, so the reused view keeps its data without reloading.
 */
package com.ralvavia.rtb.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean loaded; // 加载完毕
    private boolean viewCreated; // view已加载完毕
    private View contentView;
    private boolean forceReload;

    public void setForceReload(boolean force) {
        forceReload = force;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Once a view exists it is returned again, so createView runs only once per fragment
        // instance.
        if (contentView==null) {
            contentView = createView(inflater, container);
        }  else if (!forceReload) {

            //已经初始化过了，不需要进行初始化获取数据
            loaded = true;
        }

        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化完成
        viewCreated = true;
        if (shouldLoad(forceReload)) {
            loadData();
            loaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 表示UI被摧毁，需要重新加载
        viewCreated = false;
        // Both flags reset here; the next onCreateView decides whether the reused view counts as
        // loaded.
        loaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before or after onViewCreated; whichever of the two comes
        // last with both conditions met performs the load.
        if (shouldLoad(forceReload)) {
            loadData();
            loaded = true;
        }
    }

    protected boolean shouldLoad(boolean force) {
        // Example: visible, view created and already loaded gives false unless force is true; a
        // hidden fragment never loads, even when forced.
        return getUserVisibleHint() && viewCreated && (!loaded || force);
    }

    protected abstract void loadData();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

}
