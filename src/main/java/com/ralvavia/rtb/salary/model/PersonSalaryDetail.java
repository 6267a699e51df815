/*
 * A data holder for one person's salary detail: an outer value carries two daily totals and a list
 * of entries, and each entry carries the amounts, names and a cancel flag for one record. Every
 * amount, name and flag is kept as a String, with no parsing or checking here, and the nested
 * types are reached through getVal and then getDetailList.
 */
package com.ralvavia.rtb.salary.model;

import com.ralvavia.rtb.base.http.BaseResponseS;

import java.util.List;

public class PersonSalaryDetail extends BaseResponseS {

    /**
     * Null until setVal is called; nothing here creates a ValBean, so callers must check for null
     * before reading the totals.
     */
    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean {
        private String daliyTotalBonusAmount;
        private String daliyTotalCommisionAmount;
        /**
         * Stored exactly as passed to setDetailList and returned as is, so changes a caller makes
         * to that list show through getDetailList; it stays null until set.
         */
        private List<DetailBean> detailList;

        public String getDaliyTotalCommisionAmount() {
            return daliyTotalCommisionAmount;
        }

        public void setDaliyTotalCommisionAmount(String daliyTotalCommisionAmount) {
            this.daliyTotalCommisionAmount = daliyTotalCommisionAmount;
        }


        public String getDaliyTotalBonusAmount() {
            return daliyTotalBonusAmount;
        }

        public void setDaliyTotalBonusAmount(String daliyTotalBonusAmount) {
            this.daliyTotalBonusAmount = daliyTotalBonusAmount;
        }

        public List<DetailBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailBean> detailList) {
            this.detailList = detailList;
        }


        public static class DetailBean {
            private String bonusAmount;
            private String commisionAmount;
            private String customerName;
            /**
             * A String rather than a boolean, so its values are not fixed here; a reader must
             * compare its text, and it may be null.
             */
            private String ifCancel;
            private String name;

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCommisionAmount() {
                return commisionAmount;
            }

            public void setCommisionAmount(String commisionAmount) {
                this.commisionAmount = commisionAmount;
            }


            public String getBonusAmount() {
                return bonusAmount;
            }

            public void setBonusAmount(String bonusAmount) {
                this.bonusAmount = bonusAmount;
            }

            public String getIfCancel() {
                return ifCancel;
            }

            public void setIfCancel(String ifCancel) {
                this.ifCancel = ifCancel;
            }

        }
    }
}
