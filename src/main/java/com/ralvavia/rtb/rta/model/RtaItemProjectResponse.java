/*
 * Read-only holder for one item: it has no setters, so val and its fields stay null unless
 * deserialization fills them, and getVal can return null.
 */
package com.ralvavia.rtb.rta.model;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * One service item with its pictures (POST rtb/item/getItemAndTag).
 */
public class RtaItemProjectResponse extends BaseResponse {

    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public static class ValBean {
        private String itemName;
        private String companyUniqueCode;
        private String currentPrice;
        private String iconUrl;
        /**
         * Up to three picture URLs; any of them can be null.
         */
        private String iconUrl2;
        private String iconUrl3;

        public String getItemName() {
            return itemName;
        }

        public String getCompanyUniqueCode() {
            return companyUniqueCode;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIconUrl2() {
            return iconUrl2;
        }

        public String getIconUrl3() {
            return iconUrl3;
        }
    }
}
