/*
 * Serializable record of one card transaction entry: sale type id and description, card type, and
 * balance and transaction values, all as strings, with accountingDate kept as a long.
 */
package com.ralvavia.rtb.customer.bean;

import java.io.Serializable;

public class CustomerCardLogRes implements Serializable {

    /**
     * OmSaletypeId : saletype_consume
     * saleTypeDesc : 消费
     * cardType : 6
     * balanceValue : 1645
     * transValue : 650
     * accountingDate : 1486011370000
     */

    public String omSaletypeId;
    public String saleTypeDesc;
    public String cardType;
    public String balanceValue;
    public String transValue;
    public long accountingDate;

}
