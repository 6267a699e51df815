package com.ralvavia.rtb.customer.fragment;

/**
 * Tab 星级客 of CustomerSystemActivity: starred customers.
 */
public class StarCustomersFragment extends RefreshableTabFragment {

    public StarCustomersFragment() {
        super(CustomerListType.STAR);
    }
}
