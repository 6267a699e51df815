/*
 * A Serializable holder of one customer card's ids, name, end date, balances and payment amounts,
 * all kept as strings in public fields.
 */
package com.ralvavia.rtb.payingbill.model;

import java.io.Serializable;

public class CustomerCzCardBean implements Serializable {

    /**
     * Starts as "100" rather than null, unlike every other field here.
     */
    public String riscountRate = "100";

    public String cardEndDate;
    public String balanceGiftAmount;
    public String balanceCardAmount;
    public String systempaymentmethodId;
    public String companypaymentmethodId;
    public String customerCardId;
    public String cardName;
    public String  total_amount;
    public String  current_card_payment_amount;
    public String cardId;
}
