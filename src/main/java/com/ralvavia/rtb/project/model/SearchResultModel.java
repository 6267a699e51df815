/*
 * Holds one search result row with its id, name, company code and current price, all kept as
 * strings. The same type also wraps the whole reply, whose rows are instances of this class nested
 * in val.
 */
package com.ralvavia.rtb.project.model;

import java.util.List;

public class SearchResultModel {

    private String id;
    private String name;

    private String companyUniqueCode;

    private String currentPrice;

    /**
     * The search reply is read into this class as a whole, so the result rows arrive in val.
     */
    private List<SearchResultModel> val;

    /**
     * There is no setter, so val is only filled by something that writes the field directly;
     * otherwise it stays null.
     */
    public List<SearchResultModel> getVal() {
        return val;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyUniqueCode() {
        return companyUniqueCode;
    }

    public void setCompanyUniqueCode(String companyUniqueCode) {
        this.companyUniqueCode = companyUniqueCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
