package com.ralvavia.rtb.initialproject.setempcommission;

import com.ralvavia.rtb.initialproject.model.SetBonusCardListResponse;
import com.ralvavia.rtb.initialproject.model.SetBonusItemListResponse;

/**
 * Host of the commission list fragments: gives them the employee id and receives the card or item
 * row picked, each delivered with its group key.
 */
public interface CommissionSetCallback {

    String getEmployeeId();

    void showCardCommission(String key, SetBonusCardListResponse response);

    void showItemCommission(String key, SetBonusItemListResponse response);
}
