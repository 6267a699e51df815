/*
 * Request body that applies one item's commission to a list of employees. It carries the item and
 * item group ids, a bonus type with a fixed amount and a commission rate, a flag, a type and the
 * employee id list. Its item, group and bonus fields line up with what the fragments send in a
 * "keyboard_project" event.
 */
package com.ralvavia.rtb.employee.model;

import java.util.List;

public class RequestUpdateByItemBonus {

    private String Flag;
    private String BonusType;
    private String SrItemId;
    private String SrItemgroupId;
    private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Keeps both amount and rate, unlike the event's single bonus value, so a caller may fill
     * either or both.
     */
    private String FixAmount;
    private String CommissionRate;

    public String getSrItemgroupId() {
        return SrItemgroupId;
    }

    public void setSrItemgroupId(String srItemgroupId) {
        SrItemgroupId = srItemgroupId;
    }

    private List<String> EmployeeIdList;

    public void setSrItemId(String SrItemId) {
        this.SrItemId = SrItemId;
    }

    public String getSrItemId() {
        return SrItemId;
    }

    public void setBonusType(String BonusType) {
        this.BonusType = BonusType;
    }

    public String getBonusType() {
        return BonusType;
    }

    public void setFixAmount(String FixAmount) {
        this.FixAmount = FixAmount;
    }

    public String getFixAmount() {
        return FixAmount;
    }

    public void setCommissionRate(String CommissionRate) {
        this.CommissionRate = CommissionRate;
    }

    public String getCommissionRate() {
        return CommissionRate;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getFlag() {
        return Flag;
    }

    public void setEmployeeIdList(List<String> EmployeeIdList) {
        this.EmployeeIdList = EmployeeIdList;
    }

    public List<String> getEmployeeIdList() {
        return EmployeeIdList;
    }

}
