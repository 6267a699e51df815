package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * Plain response envelope (ret, msg) for requests whose payload the caller does not read, or
 * parses a second time into its own model once ret is "0".
 */
public class ResponseModel extends BaseResponse {
}
