/*
 * A BaseResponse whose val payload holds a city id and a district id, both as strings.
 */
package com.ralvavia.rtb.shopmanage.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class CityIdAndDistrictIdResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {

        public String cityId;
        public String districtId;

    }
}
