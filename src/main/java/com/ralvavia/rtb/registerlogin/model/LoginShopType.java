/*
 * Holds the shop types offered at registration as val, which wraps a tbl list of entries that pair
 * a type id with its name. Every field stays null until its setter is called or it is filled from
 * a response.
 */
package com.ralvavia.rtb.registerlogin.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * The shop (business) types offered at registration. The types sit in val.tbl.
 */
public class LoginShopType extends BaseResponse {

    /**
     * Null until set, so a caller needs val, and then tbl, before it can reach the types.
     */
    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean {
        private List<TblBean> tbl;

        public List<TblBean> getTbl() {
            return tbl;
        }

        public void setTbl(List<TblBean> tbl) {
            this.tbl = tbl;
        }

        /**
         * Each type is one id and its display name.
         */
        public static class TblBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
