/*
 * Write-only bean: each field has only a setter and goes into the body as it was set. A field that
 * is never set stays null, and Gson by default leaves null fields out of the JSON, so a request
 * carries only the fields its caller filled in.
 */
package com.ralvavia.rtb.rta.model;

import java.util.List;

/**
 * Body of the shop detail save (POST rtb/shop/shopDetail). Serialized with Gson, so the field
 * names are the JSON names.
 */
public class RtaShopDetailRequest {

    private String address;
    /**
     * City and district are sent as ids, not names.
     */
    private String cityId;
    private String districtId;
    private String remark;
    private String shopId;
    private String mapNaviLongitude;
    private String mapNaviLatitude;
    private String shopName;
    private String tel;
    private String workDay;
    private String workStartTime;
    private String workEndTime;
    /**
     * The setter stores the caller's list itself, so changes the caller makes to it before
     * serialization appear in the body.
     */
    private List<String> itemIdList;
    /**
     * Null leaves the stored shop images as they are.
     */
    private List<ShopImageListBean> shopImageList;

    /**
     * The setters return nothing, so calls cannot be chained.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setMapNaviLongitude(String mapNaviLongitude) {
        this.mapNaviLongitude = mapNaviLongitude;
    }

    public void setMapNaviLatitude(String mapNaviLatitude) {
        this.mapNaviLatitude = mapNaviLatitude;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public void setItemIdList(List<String> itemIdList) {
        this.itemIdList = itemIdList;
    }

    public void setShopImageList(List<ShopImageListBean> shopImageList) {
        this.shopImageList = shopImageList;
    }

    /**
     * One shop picture; mainImageYn "0" marks the logo.
     */
    public static class ShopImageListBean {
        private String imageName;
        private String imageUrl;
        /**
         * Sent as the string given; this bean does not check it.
         */
        private String mainImageYn;

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMainImageYn(String mainImageYn) {
            this.mainImageYn = mainImageYn;
        }
    }
}
