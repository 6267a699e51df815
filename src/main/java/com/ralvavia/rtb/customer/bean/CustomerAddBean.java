package com.ralvavia.rtb.customer.bean;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * Reply of adding a customer (POST crm/v2/customer); only ret and msg are read.
 */
public class CustomerAddBean extends BaseResponse {
}
