/*
 * Describes a sale listing as a three-level tree: status strings at the top, then item groups,
 * each holding items, and each item holding tags. Every level implements Serializable, so the
 * whole tree can be passed as one serialized object.
 */
package com.ralvavia.rtb.cardmanage.model;

import java.io.Serializable;
import java.util.List;

public class ProjectSaleRes implements Serializable {
    private static final long serialVersionUID = 8921607705702041630L;

    public String allCompleteStatus;
    public String currentCompleteStatus;
    public List<ItemGroupListModel> itemGroupList;

    public static class ItemTaglistModel implements Serializable {
        public String id;
        public String name;
    }

    public static class ItemModel implements Serializable {
        public String companyUniqueCode;
        public String currentPrice;
        public String groupId;
        public String iconUrl;
        public String iconUrl2;
        public String iconUrl3;
        public String id;
        public String name;
        public String saleYn;
        /**
         * Spelled with a capital first letter, unlike the other fields, so any code that maps
         * fields by name must use this exact spelling.
         */
        public List<ItemTaglistModel> ItemTaglist;
    }

    public static class ItemGroupListModel implements Serializable {
        public String id;
        public String name;
        public String printSeq;
        public List<ItemModel> item;
    }
}
