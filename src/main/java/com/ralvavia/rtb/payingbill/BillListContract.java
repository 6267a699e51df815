package com.ralvavia.rtb.payingbill;

import com.ralvavia.rtb.payingbill.model.ResponseOrderDetailModel;

/**
 * Contract between the bill details screen (BillListDetailsNewActivity) and BillListPresenter.
 */
public final class BillListContract {

    private BillListContract() {
    }

    /**
     * What the presenter asks of the bill details screen.
     */
    public interface BillListView {

        /**
         * An order has loaded, or was settled or emptied; isFinish asks the screen to close.
         */
        void onOrderLoaded(ResponseOrderDetailModel.ValBean order, boolean isFinish);

        /**
         * Opens the count and amount panel for the item at position.
         */
        void onItemEdit(int position);

        /**
         * Loading the order failed; message is the server's or the network's text.
         */
        void onError(Object message);
    }
}
