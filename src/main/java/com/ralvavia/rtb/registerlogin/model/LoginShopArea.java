package com.ralvavia.rtb.registerlogin.model;

/**
 * The same city list as LoginShopAreaResponse, under the name the string-callback screens parse
 * it with.
 */
public class LoginShopArea extends LoginShopAreaResponse {
}
