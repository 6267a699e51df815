/*
 * Models the body of a home-data response: what BaseResponse holds, plus one ValBean under val.
 * ValBean keeps every value as a String, including counts, amounts and status flags. Callers
 * therefore parse numbers themselves and must handle null for any field never set. Nested
 * ShopPiorItemBean entries and their ListTagBean tags form a two-level list. ValBean and both
 * nested types implement Serializable, so the payload can be passed between components, for
 * example as an Intent extra, as long as the list implementations are serializable too.
 */
package com.ralvavia.rtb.rta.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the val payload to what BaseResponse already holds.
 */
public class RtaHomeDataResponse extends BaseResponse {


    /**
     * Private with a getter and setter, unlike RtaMyResponse, which exposes val as a public field.
     * It stays null until set.
     */
    private ValBean val;

    /**
     * Returns the stored instance itself, so changes made through it are seen by every holder of
     * this response.
     */
    public ValBean getVal() {
        return val;
    }

    /**
     * Replaces the whole payload; nothing is merged with a previous ValBean.
     */
    public void setVal(ValBean val) {
        this.val = val;
    }

    /**
     * Implements Serializable without a declared serialVersionUID, so the Java runtime computes
     * one from the class shape. Adding or removing a field then breaks reading instances
     * serialized before the change.
     */
    public static class ValBean implements Serializable {

        /**
         * Amounts here are Strings and no arithmetic happens in this class, so formatting and
         * parsing are left to callers.
         */
        private String allBonusAmount;
        private String shopAddress;
        private String shopName;
        private String type;
        private String url;
        private String positionName;
        private String todayTurnover;
        /**
         * Status and flag fields hold raw String values; this class defines no allowed set of
         * values.
         */
        private String taskCompleteStatus;
        private String taskCompleteQuantity;
        private String customerCount;
        private String ifHaveSchemeHistory;
        private String allCardAmount;
        private String smSchemeType;
        private String environment;
        private String positionId;  //职位id
        /**
         * May be null when never set, so callers check before iterating.
         */
        private List<ShopPiorItemBean> shopPiorItem;
        private String empId; //员工id
        private String empcode;
        private String settingCompleteStatus;
        /**
         * Profile fields such as this one are passed through unchanged; nothing is normalized
         * here.
         */
        private String gender;
        private String empenname;
        private String todayPerformance;
        private String contestCompleteStatus;
        private String allCommisionAmount;

        /**
         * The accessors below only read and write fields, with no validation or defaulting.
         */
        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getSmSchemeType() {
            return smSchemeType;
        }

        public void setSmSchemeType(String smSchemeType) {
            this.smSchemeType = smSchemeType;
        }

        public String getAllCommisionAmount() {
            return allCommisionAmount;
        }

        public void setAllCommisionAmount(String allCommisionAmount) {
            this.allCommisionAmount = allCommisionAmount;
        }

        public String getSettingCompleteStatus() {
            return settingCompleteStatus;
        }

        public void setSettingCompleteStatus(String settingCompleteStatus) {
            this.settingCompleteStatus = settingCompleteStatus;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAllCardAmount() {
            return allCardAmount;
        }

        public void setAllCardAmount(String allCardAmount) {
            this.allCardAmount = allCardAmount;
        }

        public String getEmpenname() {
            return empenname;
        }

        public void setEmpenname(String empenname) {
            this.empenname = empenname;
        }

        public String getTodayPerformance() {
            return todayPerformance;
        }

        public void setTodayPerformance(String todayPerformance) {
            this.todayPerformance = todayPerformance;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContestCompleteStatus() {
            return contestCompleteStatus;
        }

        public void setContestCompleteStatus(String contestCompleteStatus) {
            this.contestCompleteStatus = contestCompleteStatus;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getEnvironment() {
            return environment;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getIfHaveSchemeHistory() {
            return ifHaveSchemeHistory;
        }

        public void setIfHaveSchemeHistory(String ifHaveSchemeHistory) {
            this.ifHaveSchemeHistory = ifHaveSchemeHistory;
        }

        public String getEmpcode() {
            return empcode;
        }

        public void setEmpcode(String empcode) {
            this.empcode = empcode;
        }

        public String getAllBonusAmount() {
            return allBonusAmount;
        }

        public void setAllBonusAmount(String allBonusAmount) {
            this.allBonusAmount = allBonusAmount;
        }

        public String getTodayTurnover() {
            return todayTurnover;
        }

        public void setTodayTurnover(String todayTurnover) {
            this.todayTurnover = todayTurnover;
        }

        public String getTaskCompleteStatus() {
            return taskCompleteStatus;
        }

        public void setTaskCompleteStatus(String taskCompleteStatus) {
            this.taskCompleteStatus = taskCompleteStatus;
        }

        public String getTaskCompleteQuantity() {
            return taskCompleteQuantity;
        }

        public void setTaskCompleteQuantity(String taskCompleteQuantity) {
            this.taskCompleteQuantity = taskCompleteQuantity;
        }

        public String getCustomerCount() {
            return customerCount;
        }

        public void setCustomerCount(String customerCount) {
            this.customerCount = customerCount;
        }

        /**
         * Returns the same list instance that was stored, so adding or removing items through it
         * changes this bean.
         */
        public List<ShopPiorItemBean> getShopPiorItem() {
            return shopPiorItem;
        }

        /**
         * Stores the given list as is, so later changes to the caller's list show up here.
         */
        public void setShopPiorItem(List<ShopPiorItemBean> shopPiorItem) {
            this.shopPiorItem = shopPiorItem;
        }

        /**
         * One entry of shopPiorItem. Every field, including price and seq, is a String, so
         * comparing seq values as text puts "10" before "2".
         */
        public static class ShopPiorItemBean implements Serializable {

            private String itemName;
            private String companyUniqueCode;
            private String currentPrice;
            private String id;
            private String shopPiorId;
            private String iconUrl;
            private String itemGroupID;
            private String seq;
            /**
             * Tags for this entry. Null until set, and returned by reference from getListTag.
             */
            private List<ListTagBean> listTag;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getCompanyUniqueCode() {
                return companyUniqueCode;
            }

            public void setCompanyUniqueCode(String companyUniqueCode) {
                this.companyUniqueCode = companyUniqueCode;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            /**
             * The price is kept as text, so a value like "19.90" keeps its trailing zero until a
             * caller parses it.
             */
            public void setCurrentPrice(String currentPrice) {
                this.currentPrice = currentPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopPiorId() {
                return shopPiorId;
            }

            public void setShopPiorId(String shopPiorId) {
                this.shopPiorId = shopPiorId;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getItemGroupID() {
                return itemGroupID;
            }

            public void setItemGroupID(String itemGroupID) {
                this.itemGroupID = itemGroupID;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public List<ListTagBean> getListTag() {
                return listTag;
            }

            public void setListTag(List<ListTagBean> listTag) {
                this.listTag = listTag;
            }

            /**
             * Tag holding only a name. It is Serializable like its enclosing types, so a whole
             * ShopPiorItemBean list can be serialized.
             */
            public static class ListTagBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
