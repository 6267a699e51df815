/*
 * A BaseResponse whose val payload holds setupYn and uploadYn, both as strings.
 */
package com.ralvavia.rtb.shopmanage.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class ScheduleResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {

        public String setupYn;
        public String uploadYn;

    }
}
