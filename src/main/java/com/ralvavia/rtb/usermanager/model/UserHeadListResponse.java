package com.ralvavia.rtb.usermanager.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * The head portraits a user can pick from. val is null until filled from the response.
 */
public class UserHeadListResponse extends BaseResponse {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        private String id;
        private String url;
        /**
         * Local selection mark of the picker grid; the server does not send it.
         */
        private transient boolean type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }
    }
}
