package com.ralvavia.rtb.customer.fragment;

/**
 * Tab 优质客 of CustomerSystemActivity: customers who come regularly.
 */
public class QualityCustomersFragment extends RefreshableTabFragment {

    public QualityCustomersFragment() {
        super(CustomerListType.HIGH);
    }
}
