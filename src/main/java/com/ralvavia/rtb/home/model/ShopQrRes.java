/*
 * Holds five public string fields and is Java Serializable, with a fixed serialVersionUID so the
 * serialized form does not depend on a computed class hash.
 */
package com.ralvavia.rtb.home.model;

import java.io.Serializable;

public class ShopQrRes implements Serializable {
    private static final long serialVersionUID = 1336534310326514086L;

    public String shopName;
    public String qrCodeUrl;
    public String shopImageUrl;
    public String cityName;
    public String districtName;

}
