/*
 * Holds four public string fields and is Java Serializable, with a fixed serialVersionUID so
 * adding fields does not change the stream identifier.
 */
package com.ralvavia.rtb.home.model;

import java.io.Serializable;

public class VerifyCouponRes implements Serializable {
    private static final long serialVersionUID = 5305219660567904919L;

    public String customerSchemeId;
    public String crmCustomerName;
    public String crmCustomerId;
    public String schemeDiscountRate;

}
