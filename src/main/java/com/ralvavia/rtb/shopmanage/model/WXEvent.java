/*
 * Event object for a WeChat login result, with three status constants and public message, code and
 * state fields; the constructor sets only message, so code and state start null.
 */
package com.ralvavia.rtb.shopmanage.model;

import java.io.Serializable;

public class WXEvent implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as it is left
     * unchanged.
     */
    private static final long serialVersionUID = -5454667663727378639L;
    public static final String WX_LOGIN_SUCCESS = "wechat_login_success";
    public static final String WX_LOGIN_CANCEL = "wechat_login_cancel";
    public static final String WX_LOGIN_DENIED = "wechat_login_DENIED";
    public String message;
    public String code;
    public String state;

    public WXEvent(String message) {
        this.message = message;
    }
}
