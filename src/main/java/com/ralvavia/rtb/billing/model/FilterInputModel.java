/*
 * Holds filter input (a sale flag, low and high price strings and a list of tag ids) as plain
 * Serializable fields with getters and setters, and keeps each tag entry in the nested BsmTagBean.
 */
package com.ralvavia.rtb.billing.model;

import java.io.Serializable;
import java.util.List;

public class FilterInputModel implements Serializable {

    /**
     * Starts as the string "0" rather than null, so calling getSaleYn before any set returns "0".
     */
    private String saleYn = "0";

    public String getSaleYn() {
        return saleYn;
    }

    public void setSaleYn(String saleYn) {
        this.saleYn = saleYn;
    }

    private String LowPrice;
    private String HighPrice;
    private List<BsmTagBean> BsmTag;

    public String getLowPrice() {
        return LowPrice;
    }

    public void setLowPrice(String LowPrice) {
        this.LowPrice = LowPrice;
    }

    public String getHighPrice() {
        return HighPrice;
    }

    public void setHighPrice(String HighPrice) {
        this.HighPrice = HighPrice;
    }

    public List<BsmTagBean> getBsmTag() {
        return BsmTag;
    }

    public void setBsmTag(List<BsmTagBean> BsmTag) {
        this.BsmTag = BsmTag;
    }

    /**
     * Also Serializable, so the BsmTag list can be written out along with the enclosing model.
     */
    public static class BsmTagBean implements Serializable{

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
