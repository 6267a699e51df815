/*
 * Times-card counterpart of the stored-value picker. It wires the base to the times-card request
 * and JcCardListAdapter, and keeps the Jc handle and old-card slots of CustomerInfoSingleton apart
 * by isHandle.
 */
package com.ralvavia.rtb.customer.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.customer.adapter.JcCardListAdapter;
import com.ralvavia.rtb.customer.bean.CustomerInfoSingleton;

import java.util.ArrayList;

/**
 * 选择计次卡（办卡 / 补录老卡）; see CustomerHandleCardSelectActivity.
 */
public class CustomerHandleCardSelectJcActivity extends CustomerHandleCardSelectActivity<ResponseJcCardListModel> {

    /**
     * Assigned in createAdapter; showCards and getSelectedCard use it afterwards.
     */
    private JcCardListAdapter adapter;

    public CustomerHandleCardSelectJcActivity() {
        // The list comes from RxHttpRequests.loadTimesCards, passed as a method reference.
        super("选择计次卡", RxHttpRequests::loadTimesCards);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        adapter = new JcCardListAdapter(this);
        // The card picked on an earlier visit starts checked.
        adapter.setSelectedCard(isHandle ? CustomerInfoSingleton.getInstance().getCheckedJcHandleCardModel()
                : CustomerInfoSingleton.getInstance().getCheckedJcOldCardModel());
        return adapter;
    }

    @Override
    protected void showCards(ArrayList<ResponseJcCardListModel> cards) {
        adapter.setCardList(cards);
    }

    @Override
    protected ResponseJcCardListModel getSelectedCard() {
        return adapter.getSelectedCard();
    }

    @Override
    protected void storeCard(ResponseJcCardListModel card) {
        // Same slot choice as in createAdapter, so the stored card is the one preselected when the
        // screen is opened again in the same mode.
        if (isHandle) {
            CustomerInfoSingleton.getInstance().setCheckedJcHandleCardModel(card);
        } else {
            CustomerInfoSingleton.getInstance().setCheckedJcOldCardModel(card);
        }
    }
}
