/*
 * Holds three fields, a msg string, a ret string and a val list of any element type, each read and
 * written only through plain getters and setters with no checks.
 */
package com.ralvavia.rtb.employee.model;

import java.util.List;

public class CheckItemModel {

    private String msg;
    private String ret;
    private List<?> val;

    public String getMsg() {
        return msg;
    }

    public String getRet() {
        return ret;
    }

    public List<?> getVal() {
        return val;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setVal(List<?> val) {
        this.val = val;
    }
}
