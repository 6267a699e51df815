/*
 * Request body that applies the open-side commission of one card to a list of employees. It
 * carries the bonus type, fixed amount, commission rate, card id, a flag and a type as strings,
 * plus the employee id list. Field names start with capitals.
 */
package com.ralvavia.rtb.employee.model;

import java.util.List;

public class RequestUpdateByCardBonus {

    private String OpenBonusType;
    private String FixOpenAmount;
    private String OpenCommissionRate;
    private String PrCardId;
    /**
     * Employee ids the update applies to; the list is stored by reference exactly as passed in.
     */
    private List<String> EmployeeIdList;
    private String Flag;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    private String Type;

    public void setPrCardId(String prCardId) {
        PrCardId = prCardId;
    }

    public String getPrCardId() {
        return PrCardId;
    }

    public void setOpenBonusType(String OpenBonusType) {
        this.OpenBonusType = OpenBonusType;
    }

    public String getOpenBonusType() {
        return OpenBonusType;
    }

    public void setFixOpenAmount(String FixOpenAmount) {
        this.FixOpenAmount = FixOpenAmount;
    }

    public String getFixOpenAmount() {
        return FixOpenAmount;
    }

    public void setOpenCommissionRate(String OpenCommissionRate) {
        this.OpenCommissionRate = OpenCommissionRate;
    }

    public String getOpenCommissionRate() {
        return OpenCommissionRate;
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
