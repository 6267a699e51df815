/*
 * Mirrors a project-choice JSON payload: a top-level Price string plus ItemList, whose
 * ItemListBean entries carry sale type and item ids, a BuyCount, a per-item Price and child name
 * and group id strings. Field names keep their capitals and underscores as declared, so any mapper
 * that binds by field name must see keys spelled exactly that way.
 */
package com.ralvavia.rtb.booking.model;

import java.util.List;

public class BookingChooseProjectJsonBean {

    private String Price;
    /**
     * Null until setItemList is called; the getter returns the stored list itself, so changes made
     * through it alter this bean.
     */
    private List<ItemListBean> ItemList;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public List<ItemListBean> getItemList() {
        return ItemList;
    }

    public void setItemList(List<ItemListBean> ItemList) {
        this.ItemList = ItemList;
    }

    public static class ItemListBean {

        private String om_saletype_ID;
        private String sr_item_ID;
        /**
         * The only numeric field; it defaults to 0 when unset, while both Price fields stay
         * strings.
         */
        private int BuyCount;
        private String Price;
        private String for_child_name;
        private String for_group_id;

        public String getOm_saletype_ID() {
            return om_saletype_ID;
        }

        public void setOm_saletype_ID(String om_saletype_ID) {
            this.om_saletype_ID = om_saletype_ID;
        }

        public String getSr_item_ID() {
            return sr_item_ID;
        }

        public void setSr_item_ID(String sr_item_ID) {
            this.sr_item_ID = sr_item_ID;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getFor_child_name() {
            return for_child_name;
        }

        public void setFor_child_name(String for_child_name) {
            this.for_child_name = for_child_name;
        }

        public String getFor_group_id() {
            return for_group_id;
        }

        public void setFor_group_id(String for_group_id) {
            this.for_group_id = for_group_id;
        }
    }
}
