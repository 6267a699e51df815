/*
 * Holds the shop rating reply: BaseResponse's common fields plus a ValBean carrying two strings,
 * haveSchemeYn and rating, through plain getters and setters.
 */
package com.ralvavia.rtb.rta.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class RtaShopRatingResponse extends BaseResponse {

    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean {
        /**
         * Both values stay raw strings, and nothing in this class parses or checks them.
         */
        private String haveSchemeYn;
        private String rating;

        public String getHaveSchemeYn() {
            return haveSchemeYn;
        }

        public void setHaveSchemeYn(String haveSchemeYn) {
            this.haveSchemeYn = haveSchemeYn;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }
    }
}
