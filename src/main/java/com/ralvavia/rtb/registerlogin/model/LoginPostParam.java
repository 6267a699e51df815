/*
 * Carries a user id, password and shop id for a login request; each starts as an empty string, so
 * a getter returns null only after its setter was given null.
 */
package com.ralvavia.rtb.registerlogin.model;

public class LoginPostParam {
    private String UID = "";
    private String PWD = "";
    private String shopId = "";

    public String getPWD() {
        return PWD;
    }

    public String getShopId() {
        return shopId;
    }

    public String getUID() {
        return UID;
    }

    public void setPWD(String PWD) {
        this.PWD = PWD;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
