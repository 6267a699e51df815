/*
 * Plain holder for a Groupid and a q string, each read and set through its own getter and setter,
 * with no checks made.
 */
package com.ralvavia.rtb.fastbilling.model;

public class ProjectItemRequest {

    private String Groupid;
    private String q;

    public String getGroupid() {
        return Groupid;
    }

    public void setGroupid(String Groupid) {
        this.Groupid = Groupid;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
