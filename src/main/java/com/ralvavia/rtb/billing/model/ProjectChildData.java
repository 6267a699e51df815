/*
 * Holds a response that extends BaseResponse and carries a list of project groups, each group
 * listing its projects and each project listing its tags. ProjectParent is a static nested class,
 * while ProjectChild is an inner class of ProjectParent and ProjectChildTag an inner class of
 * ProjectChild, so every child or tag instance is bound to an enclosing instance of the class
 * around it. Besides the data fields, groups and projects carry selection flags and a count that
 * callers change through setters as the user picks items.
 */
package com.ralvavia.rtb.billing.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectChildData extends BaseResponse {

    /**
     * Top-level list of groups; null until setVal is called, and getVal hands back the same list
     * object rather than a copy.
     */
    private ArrayList<ProjectParent> val;

    public ArrayList<ProjectParent> getVal() {
        return val;
    }

    public void setVal(ArrayList<ProjectParent> val) {
        this.val = val;
    }

    //父级
    public static class ProjectParent {
        private String id;
        /**
         * Projects in this group; getItem returns this list itself, so changes made through it
         * affect the group.
         */
        private ArrayList<ProjectChild> item;

        private String name;
        /**
         * Kept as a String; nothing in this class parses or orders by it.
         */
        private String printSeq;

        /**
         * Selection state starts as false, 0 and false and changes only through setSelect,
         * setSelectNum and setCheck; selectNum is stored exactly as given, and nothing here counts
         * the group's checked projects to derive it.
         */
        private boolean isSelect = false;
        private int selectNum = 0;//选中数量
        private boolean isCheck = false;

        public String getId() {
            return id;
        }

        public ArrayList<ProjectChild> getItem() {
            return item;
        }

        public String getName() {
            return name;
        }

        public String getPrintSeq() {
            return printSeq;
        }

        public int getSelectNum() {
            return selectNum;
        }


        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItem(ArrayList<ProjectChild> item) {
            this.item = item;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrintSeq(String printSeq) {
            this.printSeq = printSeq;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }


        /**
         * Being non-static, each instance holds a reference to its enclosing ProjectParent, so
         * creating one outside that class needs an existing group, as in group.new ProjectChild().
         */
        public class ProjectChild {

            private String id;
            private String companyUniqueCode;
            private String groupId;
            private String name;
            private String iconUrl;
            /**
             * Price is stored as text exactly as received; any arithmetic must parse it first.
             */
            private String currentPrice;

            private String iconUrl2;
            private String iconUrl3;
            /**
             * "0" while the project is on sale; any other value marks it as taken off sale.
             */
            private String saleYn;


            private int itemNumber;


            /**
             * Field name starts with a capital letter, while its accessors are getItemTaglist and
             * setItemTaglist.
             */
            private List<ProjectChildTag> ItemTaglist;
            private boolean isCheck = false;

            public String getCompanyUniqueCode() {
                return companyUniqueCode;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getIconUrl2() {
                return iconUrl2;
            }

            public String getIconUrl3() {
                return iconUrl3;
            }

            public String getId() {
                return id;
            }

            /**
             * No setter is declared for saleYn, so the methods of this class can read it but never
             * assign it.
             */
            public String getSaleYn() {
                return saleYn;
            }

            public int getItemNumber() {
                return itemNumber;
            }

            public List<ProjectChildTag> getItemTaglist() {
                return ItemTaglist;
            }

            public String getName() {
                return name;
            }

            //标签的类
            public class ProjectChildTag {
                /**
                 * Tag instances belong to an enclosing ProjectChild, as the tag class is an inner,
                 * non-static class.
                 */
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Per-project check flag, false by default and independent of the group's own isCheck.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;

            }

            public void setCompanyUniqueCode(String companyUniqueCode) {
                this.companyUniqueCode = companyUniqueCode;
            }

            public void setCurrentPrice(String currentPrice) {
                this.currentPrice = currentPrice;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIconUrl2(String iconUrl2) {
                this.iconUrl2 = iconUrl2;
            }

            public void setIconUrl3(String iconUrl3) {
                this.iconUrl3 = iconUrl3;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItemNumber(int itemNumber) {
                this.itemNumber = itemNumber;
            }

            public void setItemTaglist(List<ProjectChildTag> itemTaglist) {
                ItemTaglist = itemTaglist;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
