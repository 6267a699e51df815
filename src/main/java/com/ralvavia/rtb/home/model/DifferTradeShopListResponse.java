/*
 * Paged shop-list response: pageInfo carries the paging counters and val holds the shops, each
 * with its own list of hot items. Every scalar is a public String, numbers included, so callers
 * must parse counts, distances, rates and prices themselves.
 */
package com.ralvavia.rtb.home.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class DifferTradeShopListResponse extends BaseResponse {

    public PageInfoBean pageInfo;
    public List<ValBean> val;

    /**
     * Paging counters kept as Strings exactly as received.
     */
    public static class PageInfoBean {

        public String pageSize;
        public String pageIndex;
        public String totalPage;
        public String count;
    }

    public static class ValBean {

        public String shopId;
        public String shopName;
        public String address;
        public String businessType;
        public String shopImageUrl;
        public String followers;
        public String discountRate;
        public String rating;
        public String city;
        public String district;
        public String distance;
        public String schemeId;
        public String distanceFormat;
        /**
         * Nested list of featured items for this shop, each with id, name and current price.
         */
        public List<ShopHotItemListBean> shopHotItemList;
        public String companyId;


        public static class ShopHotItemListBean {

            public String itemId;
            public String itemName;
            public String currentPrice;
        }
    }
}
