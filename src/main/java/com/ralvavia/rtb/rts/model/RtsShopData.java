/*
 * Holds one page of partner shops as read from the list answer, together with the server's paging
 * values. Each shop carries its location, discount, follower count and a short hot-item list.
 */
package com.ralvavia.rtb.rts.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * One page of partner shops (POST scheme/v2/listShops {pidx, psz}).
 */
public class RtsShopData extends BaseResponse {

    /**
     * Position of this page and the page count, as the server sends them.
     */
    private PageInfo pageInfo;
    private List<ValBean> val;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<ValBean> getVal() {
        return val;
    }

    /**
     * Paging values arrive as strings.
     */
    public static class PageInfo {
        private String pageIndex;
        private String totalPage;
        private String count;

        public String getPageIndex() {
            return pageIndex;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public String getCount() {
            return count;
        }
    }

    public static class ValBean {
        /**
         * Named like the "companyId" extra that RtsShopDetailActivity reads to load one partner
         * shop's offer.
         */
        private String companyId;
        private String shopName;
        private String shopImageUrl;
        private String city;
        private String district;
        private String address;
        /**
         * Discount, follower count and the other values stay strings, as they arrive.
         */
        private String discountRate;
        private String followers;
        private List<HotItems> hotItems;

        public String getCompanyId() {
            return companyId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopImageUrl() {
            return shopImageUrl;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public String getFollowers() {
            return followers;
        }

        public List<HotItems> getHotItems() {
            return hotItems;
        }
    }

    /**
     * Only a name and a current price per item, fewer fields than the hot items of the shop scheme
     * answer, which also carry an id and a picture.
     */
    public static class HotItems {
        private String name;
        private String currentPrice;

        public String getName() {
            return name;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }
    }
}
