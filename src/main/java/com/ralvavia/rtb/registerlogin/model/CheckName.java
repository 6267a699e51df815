package com.ralvavia.rtb.registerlogin.model;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * Answer of the login-code check (VERIFYLOGINCODE). Only ret and msg are read: ret "0" means the
 * number may be used for the requested operation.
 */
public class CheckName extends BaseResponse {
}
