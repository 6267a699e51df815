/*
 * Holds a response whose val carries two public string fields, id and sendSmsYn.
 */
package com.ralvavia.rtb.home.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class SMSNotificationResponse extends BaseResponse {


    public ValBean val;

    public static class ValBean {

        public String id;
        public String sendSmsYn;
    }
}
