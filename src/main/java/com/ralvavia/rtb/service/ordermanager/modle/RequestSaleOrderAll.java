/*
 * Holds the parameters of a sale-order query as plain strings. Each is set through its own setter,
 * with no defaults, checks or links between them, so any field left unset stays null.
 */
package com.ralvavia.rtb.service.ordermanager.modle;

public class RequestSaleOrderAll {

    /**
     * type:查询类型
     * customerId:顾客Id
     */

    private String saleDateC;
    private String saleDateO;
    /**
     * pidx and psz are strings, not numbers, so callers holding integers must convert them first.
     */
    private String pidx;
    private String psz;
    private String type;
    private String customerId;

    public void setSaleDateC(String saleDateC) {
        this.saleDateC = saleDateC;
    }

    public String getSaleDateC() {
        return saleDateC;
    }

    public void setSaleDateO(String saleDateO) {
        this.saleDateO = saleDateO;
    }

    public String getSaleDateO() {
        return saleDateO;
    }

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

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * The argument is never read; this returns whatever setCustomerId last stored, or null.
     */
    public String getCustomerId(String customerId) {
        return this.customerId;
    }
}
