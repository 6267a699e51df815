package com.ralvavia.rtb.customer.fragment;

/**
 * Tab 全部 of CustomerSystemActivity: all customers.
 */
public class AllCustomersFragment extends RefreshableTabFragment {

    public AllCustomersFragment() {
        super(CustomerListType.ALL);
    }
}
