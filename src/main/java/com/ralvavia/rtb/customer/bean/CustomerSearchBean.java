/*
 * Copies six fields of a CustomerNewResponse.CustomerBean into final fields, so a picked customer
 * can travel as a Serializable extra that offers getters only.
 */
package com.ralvavia.rtb.customer.bean;

import java.io.Serializable;

/**
 * The customer a picker screen (CustomerSystem, CustomerSearch) hands back under the "customer"
 * extra with result code 2.
 */
public class CustomerSearchBean implements Serializable {
    /**
     * A fixed id keeps deserialization from depending on a computed class id.
     */
    private static final long serialVersionUID = 1L;

    private final String id;
    private final String name;
    private final String gener;
    private final String staryn;
    private final String constellation;
    private final String companyuniquecode;

    /**
     * Reads the bean's fields directly; a null customer throws a NullPointerException.
     */
    public CustomerSearchBean(CustomerNewResponse.CustomerBean customer) {
        this.id = customer.id;
        this.name = customer.name;
        this.gener = customer.gener;
        this.staryn = customer.staryn;
        this.constellation = customer.constellation;
        this.companyuniquecode = customer.companyuniquecode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** "1" male, otherwise female. */
    public String getGener() {
        return gener;
    }

    /** "1" when the customer is starred. */
    public String getStaryn() {
        return staryn;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCompanyuniquecode() {
        return companyuniquecode;
    }
}
