/*
 * Holds a report response as plain getter and setter beans: a top-level msg and ret pair plus a
 * list of ValBean entries, each carrying amount lists for two groups of staff. Nothing here
 * computes or validates anything. Every setter stores the reference it is given and every getter
 * returns that same reference, so lists are shared with whoever set them and stay null until set.
 * Amounts and wd keys are kept as strings, so callers must parse them and handle blank values such
 * as the empty wd in the sample rows below.
 */
package com.ralvavia.rtb.reports.model;

import java.util.List;

/**
 * 员工分析实体类
 */
public class EmployeeTypeModel  {

        /**
         * Response message text, kept exactly as received with no default value.
         */
        private String msg;
        /**
         * Result code kept as a string, so a check against it must compare text with equals rather
         * than numbers; this class never interprets it.
         */
        private String ret;
        /**
         * Payload list, null until setVal is called; it may hold several ValBean entries, each
         * with its own type string.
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
         * One payload entry made of two lists of flat rows (fixAmount, name, wd), two lists of
         * grouped rows that each carry their own item list, a total average price and a type
         * string.
         */
        public static class ValBean {
            private List<EachDayNonTechnicianFixAmountBean> eachDayNonTechnicianFixAmount;
            private List<EachDayTechnicianFixAmountBean> eachDayTechnicianFixAmount;
            private List<EachNonTechnicianAveragePriceBean> eachNonTechnicianAveragePrice;
            private List<EachTechnicianFixAmountBean> eachTechnicianFixAmount;
            /**
             * Stored as text like every amount here, so it is neither summed from nor checked
             * against the four lists.
             */
            private String totalAveragePrice;
            /**
             * Free-form string; nothing in this class restricts its values.
             */
            private String type;

            public List<EachDayNonTechnicianFixAmountBean> getEachDayNonTechnicianFixAmount() {
                return eachDayNonTechnicianFixAmount;
            }

            public List<EachDayTechnicianFixAmountBean> getEachDayTechnicianFixAmount() {
                return eachDayTechnicianFixAmount;
            }

            public List<EachNonTechnicianAveragePriceBean> getEachNonTechnicianAveragePrice() {
                return eachNonTechnicianAveragePrice;
            }

            public List<EachTechnicianFixAmountBean> getEachTechnicianFixAmount() {
                return eachTechnicianFixAmount;
            }

            public String getTotalAveragePrice() {
                return totalAveragePrice;
            }

            public String getType() {
                return type;
            }

            public void setEachDayNonTechnicianFixAmount(List<EachDayNonTechnicianFixAmountBean> eachDayNonTechnicianFixAmount) {
                this.eachDayNonTechnicianFixAmount = eachDayNonTechnicianFixAmount;
            }

            public void setEachDayTechnicianFixAmount(List<EachDayTechnicianFixAmountBean> eachDayTechnicianFixAmount) {
                this.eachDayTechnicianFixAmount = eachDayTechnicianFixAmount;
            }

            public void setEachNonTechnicianAveragePrice(List<EachNonTechnicianAveragePriceBean> eachNonTechnicianAveragePrice) {
                this.eachNonTechnicianAveragePrice = eachNonTechnicianAveragePrice;
            }

            public void setEachTechnicianFixAmount(List<EachTechnicianFixAmountBean> eachTechnicianFixAmount) {
                this.eachTechnicianFixAmount = eachTechnicianFixAmount;
            }

            public void setTotalAveragePrice(String totalAveragePrice) {
                this.totalAveragePrice = totalAveragePrice;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Flat row of fixAmount, name and wd. The name is typed Object rather than String, so
             * a deserializer may put a number or a string there, and callers must convert it with
             * toString or a type check.
             */
            public static class EachDayTechnicianFixAmountBean {
                /**
                 * fixAmount : 800.00
                 * name : 1470627670
                 * wd : 7
                 */

                private String fixAmount;
                private Object name;
                /**
                 * Kept as text; the sample values are small integers, so ordering rows by wd needs
                 * parsing first, because as text "16" sorts before "7".
                 */
                private String wd;

                public String getFixAmount() {
                    return fixAmount;
                }

                public Object getName() {
                    return name;
                }

                public String getWd() {
                    return wd;
                }

                public void setFixAmount(String fixAmount) {
                    this.fixAmount = fixAmount;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setWd(String wd) {
                    this.wd = wd;
                }
            }

            /**
             * Same three fields as EachDayTechnicianFixAmountBean but declared as a separate
             * class, so rows of the two lists cannot be mixed without copying field by field.
             */
            public static class EachDayNonTechnicianFixAmountBean {
                /**
                 * fixAmount : 1230.00
                 * name : Test01Test01Test01Test01
                 * wd : 1
                 */

                private String fixAmount;
                private Object name;
                private String wd;

                public String getFixAmount() {
                    return fixAmount;
                }

                public Object getName() {
                    return name;
                }

                public String getWd() {
                    return wd;
                }

                public void setFixAmount(String fixAmount) {
                    this.fixAmount = fixAmount;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setWd(String wd) {
                    this.wd = wd;
                }
            }

            /**
             * Grouped row: a total fixAmount with its item list of per-wd rows, plus projectName
             * and sequence. The sample comment below shows sequence as null and has no projectName
             * entry, so both may be absent.
             */
            public static class EachTechnicianFixAmountBean {
                /**
                 * financialStatementsItemList : [{"fixAmount":"4500.00","name":"1470627670","wd":""},{"fixAmount":"800.00","name":"1470627670","wd":"7"},{"fixAmount":"900.00","name":"1470627670","wd":"9"},{"fixAmount":"2734.00","name":"1470627670","wd":"11"},{"fixAmount":"3000.00","name":"1470627670","wd":"13"},{"fixAmount":"1720.00","name":"1470627670","wd":"14"},{"fixAmount":"900.00","name":"1470627670","wd":"16"}]
                 * fixAmount : 15554.00
                 * sequence : null
                 */

                private List<FinancialStatementsItemListBeanX> financialStatementsItemList;
                private String fixAmount;
                private String projectName;
                /**
                 * Typed Object so it can hold null or a number; a cast or unboxing must come after
                 * a null check.
                 */
                private Object sequence;

                public List<FinancialStatementsItemListBeanX> getFinancialStatementsItemList() {
                    return financialStatementsItemList;
                }

                public String getFixAmount() {
                    return fixAmount;
                }

                public String getProjectName() {
                    return projectName;
                }

                public Object getSequence() {
                    return sequence;
                }

                public void setFinancialStatementsItemList(List<FinancialStatementsItemListBeanX> financialStatementsItemList) {
                    this.financialStatementsItemList = financialStatementsItemList;
                }

                public void setFixAmount(String fixAmount) {
                    this.fixAmount = fixAmount;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public void setSequence(Object sequence) {
                    this.sequence = sequence;
                }

                /**
                 * Item row with the same fields as the day beans, except that name is a String
                 * here. The first sample row has an empty wd, which Integer.parseInt would reject
                 * with a NumberFormatException, so blank keys must be handled before parsing.
                 */
                public static class FinancialStatementsItemListBeanX {
                    /**
                     * fixAmount : 4500.00
                     * name : 1470627670
                     * wd :
                     */

                    private String fixAmount;
                    private String name;
                    /**
                     * May be an empty string, as in the first sample row, rather than null.
                     */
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

            /**
             * Same shape as EachTechnicianFixAmountBean, with its own item class. Here the sample
             * comment shows sequence as a number rather than null, so its Object type has to cover
             * both cases.
             */
            public static class EachNonTechnicianAveragePriceBean {
                /**
                 * financialStatementsItemList : [{"fixAmount":"2650.00","name":"Test01","wd":""},{"fixAmount":"106.18","name":"Test01","wd":"1"},{"fixAmount":"68.15","name":"Test01","wd":"2"},{"fixAmount":"462.50","name":"Test01","wd":"3"},{"fixAmount":"49.00","name":"Test01","wd":"4"},{"fixAmount":"275.80","name":"Test01","wd":"5"},{"fixAmount":"472.33","name":"Test01","wd":"6"},{"fixAmount":"266.00","name":"Test01","wd":"7"},{"fixAmount":"278.00","name":"Test01","wd":"9"},{"fixAmount":"240.00","name":"Test01","wd":"10"},{"fixAmount":"28.00","name":"Test01","wd":"11"},{"fixAmount":"200.00","name":"Test01","wd":"12"},{"fixAmount":"315.00","name":"Test01","wd":"13"},{"fixAmount":"280.00","name":"Test01","wd":"14"},{"fixAmount":"285.50","name":"Test01","wd":"16"}]
                 * fixAmount : 3657.99
                 * projectName : Test01
                 * sequence : 36
                 */

                private List<FinancialStatementsItemListBean> financialStatementsItemList;
                private String fixAmount;
                private String projectName;
                /**
                 * Holds null or a number depending on the data, so read it with a type check
                 * rather than a fixed cast.
                 */
                private Object sequence;

                public List<FinancialStatementsItemListBean> getFinancialStatementsItemList() {
                    return financialStatementsItemList;
                }

                public String getFixAmount() {
                    return fixAmount;
                }

                public String getProjectName() {
                    return projectName;
                }

                public Object getSequence() {
                    return sequence;
                }

                public void setFinancialStatementsItemList(List<FinancialStatementsItemListBean> financialStatementsItemList) {
                    this.financialStatementsItemList = financialStatementsItemList;
                }

                public void setFixAmount(String fixAmount) {
                    this.fixAmount = fixAmount;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public void setSequence(Object sequence) {
                    this.sequence = sequence;
                }

                /**
                 * Item row for the non-technician groups; fixAmount holds a decimal string, and wd
                 * may be empty as in the first sample row.
                 */
                public static class FinancialStatementsItemListBean {
                    /**
                     * fixAmount : 2650.00
                     * name : Test01
                     * wd :
                     */

                    private String fixAmount;
                    private String name;
                    /**
                     * Blank in the first sample row and numeric text in the others.
                     */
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
