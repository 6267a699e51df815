package com.ralvavia.rtb.registerlogin.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * The cities a shop can be registered in. val lists them; it stays null until filled from the
 * response.
 */
public class LoginShopAreaResponse extends BaseResponse {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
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
