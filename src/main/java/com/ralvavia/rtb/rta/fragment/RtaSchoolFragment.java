/*
 * Shows the school page through data binding, with an EventConfigViewModel built from the fragment
 * and its binding supplying the content. Once the activity exists, it loads the list items and
 * then requests the event configuration. Pending requests tied to the host activity are disposed
 * when the fragment is destroyed.
 */
package com.ralvavia.rtb.rta.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.ActivityListBinding;
import com.ralvavia.rtb.rta.shopedit.EventConfigViewModel;

/**
 * <p>学堂页</p>
 * className: RtaSchoolFragment
 */
public class RtaSchoolFragment extends BaseFragment {

    @BindView(R.id.rv_activity_list)
    RecyclerView rvActivityList;

    private EventConfigViewModel presenter;
    private ActivityListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated through data binding, and its root becomes the fragment's root
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rta_school,container,false);
        presenter = new EventConfigViewModel(this, binding);
        binding.setViewModel(presenter);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is created in onCreateView, so these calls depend on that having run
        // first.
        presenter.loadItems();
        presenter.requestEventConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are disposed at onDestroy here rather than at onDestroyView.
        RxHttpRequests.disposeAll(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
