/*
 * Holds the reply of the quick-billing project list as plain parsed data. val is a list of
 * entries, each with two ids, the project's display data (name, current price, icon URL, company
 * code) and a list of tags.
 */
package com.ralvavia.rtb.fastbilling.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 首页快捷开单项目 (sales/v2/ShopPiorItem): val holds the chosen projects in their order.
 */
public class HomeProjectSetResponse extends BaseResponse {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    /**
     * One quick-billing entry; its two ids differ, so deleting an entry must use shopPiorId and
     * not the project id.
     */
    public static class ValBean {
        /**
         * id is the project (sr_item) id; shopPiorId is the id of this quick-billing entry, used
         * to delete it.
         */
        private String id;
        private String shopPiorId;
        private String itemName;
        private String companyUniqueCode;
        private String currentPrice;
        private String iconUrl;
        private List<ListTagBean> listTag;

        public String getId() {
            return id;
        }

        public String getShopPiorId() {
            return shopPiorId;
        }

        /**
         * The only setter in the entry, so after parsing only the entry id can be changed; every
         * other field stays as received.
         */
        public void setShopPiorId(String shopPiorId) {
            this.shopPiorId = shopPiorId;
        }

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

        public List<ListTagBean> getListTag() {
            return listTag;
        }

        /**
         * Each tag keeps only its name.
         */
        public static class ListTagBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
