package com.ralvavia.rtb.rta.model;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * Answer of the shop logo upload (PUT rtb/shop/upLoadShopLogo): where the stored picture can be
 * read and the file name the server gave it.
 */
public class RtaUpLoadShopLogoResponse extends BaseResponse {

    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public static class ValBean {
        private String url;
        private String imageName;

        public String getUrl() {
            return url;
        }

        public String getImageName() {
            return imageName;
        }
    }
}
