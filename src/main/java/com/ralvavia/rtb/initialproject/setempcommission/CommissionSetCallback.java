package com.ralvavia.rtb.initialproject.setempcommission;

import com.ralvavia.rtb.initialproject.model.SetBonusCardListResponse;
import com.ralvavia.rtb.initialproject.model.SetBonusItemListResponse;

/**
 * Receives loaded card and item commission lists, each delivered with a key string.
 */
public interface CommissionSetCallback {

    String getKey();

    void onCardListLoaded(String key, SetBonusCardListResponse response);

    void onItemListLoaded(String key, SetBonusItemListResponse response);
}
