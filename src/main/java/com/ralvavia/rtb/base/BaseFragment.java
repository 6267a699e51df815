/*
 * Base fragment that inflates the layout from getLayoutId and builds a non-cancelable loading
 * dialog. Subclasses override getLayoutId, initView and initData, which run in lifecycle order:
 * onCreate prepares the context and dialog, onCreateView inflates rootView and calls initView, and
 * onActivityCreated calls initData once the host activity exists.
 */
package com.ralvavia.rtb.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvavia.rtb.widget.dialog.DialogAppLoading;

/**
 * Fragment 基类，提供加载对话框以及视图、数据初始化的模板方法
 */
public abstract class BaseFragment extends Fragment {
    /**
     * FragmentActivity
     */
    public Context context;
    public View rootView;
    public DialogAppLoading.Builder loadingBuilder;
    public DialogAppLoading loadingDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog builder runs, because the builder needs a context and this
        // fragment is attached to its activity by now.
        context = getActivity();
        // Built once per fragment instance, so showLoading and hideLoading always act on this same
        // dialog.
        loadingBuilder = new DialogAppLoading.Builder(context).setMessage("加载中...")
                .setCancelable(false).setCancelOutside(false);
        loadingDialog = loadingBuilder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself; rootView must be assigned before initView so overrides can look up
        // child views.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initData can rely on rootView and on views prepared in
        // initView.
        initData();

    }

    public View getRootView() {
        return rootView;
    }

    public void showLoading() {
        // Skips showing when the fragment is detached or its activity is finishing, since a dialog
        // needs a live window.
        if (getActivity() == null) return;
        if (!getActivity().isFinishing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (getActivity() == null) return;
        if (!getActivity().isFinishing()) loadingDialog.dismiss();
    }

    //返回fragment要加载的布局文件
    public int getLayoutId() {
        // onCreateView inflates whatever id this returns, so a subclass must return a real layout
        // resource id.
        return 0;
    }

    public void initView() {

    }

    public void initData() {

    }

}
