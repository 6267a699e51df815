package com.ralvavia.rtb.customer.bean;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * Reply of changing a customer (PUT crm/v2/customer): the changed customers' id and star flag.
 */
public class CustomerModify extends BaseResponse {

    private List<ModifyStarReturnBean> val;

    public List<ModifyStarReturnBean> getVal() {
        return val;
    }
}
