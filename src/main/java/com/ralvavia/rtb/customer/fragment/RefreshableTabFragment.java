package com.ralvavia.rtb.customer.fragment;

import android.content.Context;
import android.os.Bundle;

import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;

/**
 * A customer list tab of CustomerSystemActivity: the list of one CustomerListType, which the host
 * can reload with refreshData. A picked customer goes to the host, which must implement
 * CustomerListFragment.CustomerSelectListener.
 */
public abstract class RefreshableTabFragment extends CustomerListFragment {

    protected RefreshableTabFragment(CustomerListType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        setArguments(bundle);
    }

    @Override
    public void onAttach(Context context) {
        // The host's customer code must be in the arguments before onCreate reads them; the ALL list
        // scrolls to that customer.
        if (context instanceof CustomerSystemActivity) {
            getArguments().putString("unicode", ((CustomerSystemActivity) context).companyUniqueCode);
        }
        super.onAttach(context);
    }

    /**
     * Reloads the list when the tab is shown and its view exists; otherwise the lazy load runs once
     * it becomes visible.
     */
    public void refreshData() {
        if (shouldLoad(true)) {
            loadData();
        }
    }
}
