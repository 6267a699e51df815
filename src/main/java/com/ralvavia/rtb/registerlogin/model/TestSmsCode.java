package com.ralvavia.rtb.registerlogin.model;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * Answer of the SMS code test (TESTSMSCODE). Only ret and msg are read: ret "0" means the typed
 * code matches the code token.
 */
public class TestSmsCode extends BaseResponse {
}
