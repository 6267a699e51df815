/*
 * Holds two string fields, pidx and psz, each read and written through a plain getter and setter
 * pair.
 */
package com.ralvavia.rtb.rts.model;

public class RequestRtsShopData {
    private String pidx;
    private String psz;

    public void setPidx(String pidx) {
        this.pidx = pidx;
    }

    public String getPidx() {
        return pidx;
    }

    public void setPsz(String psz) {
        this.psz = psz;
    }

    public String getPsz() {
        return psz;
    }
}
