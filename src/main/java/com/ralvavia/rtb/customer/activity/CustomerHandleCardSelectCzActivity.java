/*
 * Fills the card-picking base with the stored-value card request and CzCardAdapter. isHandle
 * chooses between the handle slot and the old-card slot of CustomerInfoSingleton, both for the
 * preselected card and for the stored pick.
 */
package com.ralvavia.rtb.customer.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.customer.adapter.CzCardAdapter;
import com.ralvavia.rtb.customer.bean.CustomerInfoSingleton;

import java.util.ArrayList;

/**
 * 选择储值卡（办卡 / 补录老卡）; see CustomerHandleCardSelectActivity.
 */
public class CustomerHandleCardSelectCzActivity extends CustomerHandleCardSelectActivity<ResponseCzCardListModel> {

    /**
     * Set in createAdapter; showCards and getSelectedCard depend on that call having run during
     * initViews.
     */
    private CzCardAdapter adapter;

    public CustomerHandleCardSelectCzActivity() {
        // The request function is RxHttpRequests.loadStoredValueCards, used as a method reference.
        super("选择储值卡", RxHttpRequests::loadStoredValueCards);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        adapter = new CzCardAdapter(this);
        // The card picked on an earlier visit starts checked.
        adapter.setSelectedCard(isHandle ? CustomerInfoSingleton.getInstance().getCheckedCzHandleCardModel()
                : CustomerInfoSingleton.getInstance().getCheckedCzOldCardModel());
        return adapter;
    }

    @Override
    protected void showCards(ArrayList<ResponseCzCardListModel> cards) {
        adapter.setCardList(cards);
    }

    @Override
    protected ResponseCzCardListModel getSelectedCard() {
        return adapter.getSelectedCard();
    }

    @Override
    protected void storeCard(ResponseCzCardListModel card) {
        // Uses the same isHandle test as createAdapter, so a card saved here comes back checked on
        // the next visit in the same mode.
        if (isHandle) {
            CustomerInfoSingleton.getInstance().setCheckedCzHandleCardModel(card);
        } else {
            CustomerInfoSingleton.getInstance().setCheckedCzOldCardModel(card);
        }
    }
}
