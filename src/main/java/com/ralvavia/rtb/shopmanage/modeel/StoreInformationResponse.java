/*
 * Models the shop record the server answers on top of BaseResponse: val carries a list of ValBean,
 * each a flat set of string fields with getters and setters. Every field is kept as text,
 * including the working hours and the setup progress, so callers parse or compare the values
 * themselves.
 */
package com.ralvavia.rtb.shopmanage.modeel;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 门店信息（shop/v2/ShopById）。val is a list; the screens read its first entry.
 */
public class StoreInformationResponse extends BaseResponse {

    /**
     * Null until set. The class does not guard against a missing or empty list, so callers must
     * check it before reading the first entry.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * One shop record. No field is checked here, so any of them may be null.
     */
    public static class ValBean {
        private String shopName;
        /**
         * 所在地区名称
         */
        private String name;
        private String address;
        private String tel;
        /**
         * "1" 美发，其他为美甲
         */
        private String businessType;
        /**
         * The working hours are kept as the server's text, and their format is not checked here.
         */
        private String workStartTime;
        private String workEndTime;
        /**
         * 初始设置进度，数字文本
         */
        private String completeStatus;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * The value is a string, so callers compare it as text. A null value falls on the same
         * side as any value other than "1".
         */
        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(String workStartTime) {
            this.workStartTime = workStartTime;
        }

        public String getWorkEndTime() {
            return workEndTime;
        }

        public void setWorkEndTime(String workEndTime) {
            this.workEndTime = workEndTime;
        }

        /**
         * Returns the raw text, so callers must turn it into a number and handle null or
         * non-numeric values themselves.
         */
        public String getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }
    }
}
