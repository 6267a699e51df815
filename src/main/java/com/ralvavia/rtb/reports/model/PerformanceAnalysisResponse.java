/*
 * Parsed reply for an employee's performance summary. Each ValBean carries the day's commission
 * and three PerformanceItem sections with identical fields. A section's type is what a detail
 * request needs to fetch that section's rows. All values stay Strings as received.
 */
package com.ralvavia.rtb.reports.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 员工绩效分析：当天提成以及服务项目、售卡、续卡三部分的单数、业绩和提成。
 */
public class PerformanceAnalysisResponse extends BaseResponse {

    /**
     * Null when the reply has no val; readers must check before taking an entry.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        /**
         * The day's commission total, kept apart from the three sections' bonusAmount values;
         * nothing here sums them.
         */
        private String todayBonusAmount;
        /**
         * 服务项目
         */
        private PerformanceItem serviceItem;
        /**
         * 售卡
         */
        private PerformanceItem salesCard;
        /**
         * 续卡
         */
        private PerformanceItem renewalCard;

        public String getTodayBonusAmount() {
            return todayBonusAmount;
        }

        public void setTodayBonusAmount(String todayBonusAmount) {
            this.todayBonusAmount = todayBonusAmount;
        }

        /**
         * Any section object may be null if it is absent from the reply, so each one needs its own
         * check.
         */
        public PerformanceItem getServiceItem() {
            return serviceItem;
        }

        public void setServiceItem(PerformanceItem serviceItem) {
            this.serviceItem = serviceItem;
        }

        public PerformanceItem getSalesCard() {
            return salesCard;
        }

        public void setSalesCard(PerformanceItem salesCard) {
            this.salesCard = salesCard;
        }

        public PerformanceItem getRenewalCard() {
            return renewalCard;
        }

        public void setRenewalCard(PerformanceItem renewalCard) {
            this.renewalCard = renewalCard;
        }

        /**
         * One section. type is passed on as the "Type" parameter of the detail request.
         */
        public static class PerformanceItem {
            private String type;
            /**
             * The section's order count, as text.
             */
            private String number;
            /**
             * Uses the same names as the detail rows, where DetailRowAdapter shows bonusAmount in
             * the commission column and commisionAmount in the achievement column.
             */
            private String bonusAmount;
            private String commisionAmount;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getBonusAmount() {
                return bonusAmount;
            }

            public void setBonusAmount(String bonusAmount) {
                this.bonusAmount = bonusAmount;
            }

            public String getCommisionAmount() {
                return commisionAmount;
            }

            public void setCommisionAmount(String commisionAmount) {
                this.commisionAmount = commisionAmount;
            }
        }
    }
}
