package com.ralvavia.rtb.customer.fragment;

/**
 * Tab 静止客 of CustomerSystemActivity: customers who have not come for a long time.
 */
public class DormantCustomersFragment extends RefreshableTabFragment {

    public DormantCustomersFragment() {
        super(CustomerListType.STILL);
    }
}
