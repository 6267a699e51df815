/*
 * Response type that adds nothing to BaseResponse, so only its inherited members carry the result.
 */
package com.ralvavia.rtb.registerlogin.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class RtaCheckNameResponse extends BaseResponse {
}
