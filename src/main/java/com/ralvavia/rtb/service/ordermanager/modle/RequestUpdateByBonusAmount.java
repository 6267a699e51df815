/*
 * Builds a request that pairs one ID with a list of employee entries. Each entry carries an
 * hr_employee_ID, its own id, a bonus amount and a commission amount, all as strings. The list is
 * stored and returned by reference, so changes made through the getter's result show up in the
 * request.
 */
package com.ralvavia.rtb.service.ordermanager.modle;

import java.util.ArrayList;

public class RequestUpdateByBonusAmount {

    private String ID;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only that class. The field name
     * keeps its capital letter, which is the key any mapper binding by field name would use.
     */
    private ArrayList<OmSaleorderServiceEmployeeBean> OmSaleorderServiceEmployee;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public ArrayList<OmSaleorderServiceEmployeeBean> getOmSaleorderServiceEmployee() {
        return OmSaleorderServiceEmployee;
    }

    public void setOmSaleorderServiceEmployee(ArrayList<OmSaleorderServiceEmployeeBean> OmSaleorderServiceEmployee) {
        this.OmSaleorderServiceEmployee = OmSaleorderServiceEmployee;
    }

    public static class OmSaleorderServiceEmployeeBean {
        private String hr_employee_ID;
        private String bonusAmount;
        private String commisionAmount;
        private String id;

        public void setHr_employee_ID(String hr_employee_ID) {
            this.hr_employee_ID = hr_employee_ID;
        }

        public String getHr_employee_ID() {
            return hr_employee_ID;
        }

        public void setBonusAmount(String bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }

        public void setCommisionAmount(String commisionAmount) {
            this.commisionAmount = commisionAmount;
        }

        public String getCommisionAmount() {
            return commisionAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
