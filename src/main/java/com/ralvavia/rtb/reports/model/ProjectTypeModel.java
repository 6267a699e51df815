/*
 * Uses the same response envelope as EmployeeTypeModel (msg, ret and val), but the payload holds
 * per-project amount groups, a breakdown by payment type and a total amount. Every setter stores
 * the reference it is given and every getter returns it, so lists stay null until set and are
 * shared with the caller. Amounts are decimal strings that callers must parse.
 */
package com.ralvavia.rtb.reports.model;

import java.util.List;

public class ProjectTypeModel  {

        /**
         * msg :
         * ret : 1
         */

        private String msg;
        /**
         * Result code kept as text; the sample shows it as 1, and nothing here checks it.
         */
        private String ret;
        /**
         * Payload list, null until setVal is called.
         */
        private List<ValBean> val;

        public String getMsg() {
            return msg;
        }

        public String getRet() {
            return ret;
        }

        public List<ValBean> getVal() {
            return val;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRet(String ret) {
            this.ret = ret;
        }

        public void setVal(List<ValBean> val) {
            this.val = val;
        }

        /**
         * One payload entry: per-project groups, payment channel totals and an overall total, all
         * stored as given.
         */
        public static class ValBean {
            private List<EachProjectItemFixAmountBean> eachProjectItemFixAmount;
            private List<PaymentTypeBean> paymentType;
            /**
             * Text total that is neither computed from nor checked against the two lists.
             */
            private String totalAmount;

            public List<EachProjectItemFixAmountBean> getEachProjectItemFixAmount() {
                return eachProjectItemFixAmount;
            }

            public List<PaymentTypeBean> getPaymentType() {
                return paymentType;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setEachProjectItemFixAmount(List<EachProjectItemFixAmountBean> eachProjectItemFixAmount) {
                this.eachProjectItemFixAmount = eachProjectItemFixAmount;
            }

            public void setPaymentType(List<PaymentTypeBean> paymentType) {
                this.paymentType = paymentType;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * One payment channel's name and its amount as text; nothing here ties these amounts
             * to totalAmount.
             */
            public static class PaymentTypeBean {
                /**
                 * amount : 1523.00
                 * name : 支付宝
                 */

                private String amount;
                private String name;

                public String getAmount() {
                    return amount;
                }

                public String getName() {
                    return name;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Unlike the Object sequence in EmployeeTypeModel, sequence is a primitive int here,
             * so a missing value reads as 0 rather than null and cannot be told apart from a real
             * 0.
             */
            public static class EachProjectItemFixAmountBean {
                /**
                 * fixAmount : 5496.67
                 * projectName : 面部项目
                 * sequence : 3
                 */

                private String fixAmount;
                private String projectName;
                /**
                 * Defaults to 0 when never set.
                 */
                private int sequence;
                /**
                 * Not listed in the sample comment above, and null when no list has been set.
                 */
                private List<FinancialStatementsItemListBean> financialStatementsItemList;

                public String getFixAmount() {
                    return fixAmount;
                }

                public String getProjectName() {
                    return projectName;
                }

                public int getSequence() {
                    return sequence;
                }

                public List<FinancialStatementsItemListBean> getFinancialStatementsItemList() {
                    return financialStatementsItemList;
                }

                public void setFixAmount(String fixAmount) {
                    this.fixAmount = fixAmount;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public void setFinancialStatementsItemList(List<FinancialStatementsItemListBean> financialStatementsItemList) {
                    this.financialStatementsItemList = financialStatementsItemList;
                }

                /**
                 * The sample comment lists only fixAmount and wd, so name may stay null for these
                 * rows.
                 */
                public static class FinancialStatementsItemListBean {
                    /**
                     * fixAmount : 2160.00
                     * wd :
                     */

                    private String fixAmount;
                    /**
                     * Can be null when the data carries no name for the row.
                     */
                    private String name;
                    private String wd;

                    public String getFixAmount() {
                        return fixAmount;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getWd() {
                        return wd;
                    }

                    public void setFixAmount(String fixAmount) {
                        this.fixAmount = fixAmount;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setWd(String wd) {
                        this.wd = wd;
                    }
                }
            }
        }
    }
