/*
 * Serializable view of one Jc card held by a member: ids, names, price and buyCount as strings,
 * count as an int and dueTime as a long.
 */
package com.ralvavia.rtb.customer.bean;

import java.io.Serializable;

public class  CustomerJcCardBean implements Serializable {


    private static final long serialVersionUID = 1696089338790025448L;


    public long dueTime;
    public String customerCardId;
    public String itemName;
    public int count;
    public String cardId;
    public String itemId;
    public String customerCardCode;
    public String buyCount;
    public String price;
    public String cardName;
}
