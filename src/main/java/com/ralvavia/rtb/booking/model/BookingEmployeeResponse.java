/*
 * Holds the reply that lists the employees who can be booked on a date, as a list of ValBean rows
 * under val. Each row carries the server's employee fields, with gender read as "0" for female. It
 * also carries isDefault and checked, which only the screen sets. The setters let the screen
 * change a row or fill one in itself.
 */
package com.ralvavia.rtb.booking.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * Employees that can be booked on a date (booking/v2/BookingEmployeeResource).
 */
public class BookingEmployeeResponse extends BaseResponse {

    /**
     * Filled from the reply; getVal hands out this same list, so changes made through it show up
     * here.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    /**
     * One employee. isDefault and checked are screen state, not sent by the server: isDefault marks
     * the "现场轮排" entry (no particular employee), checked the entry shown as chosen.
     */
    public static class ValBean {
        private String employeeId;
        private String name;
        private String enName;
        private String empCode;
        private String positionName;
        /** "0" female, otherwise male. */
        private String gender;
        /**
         * Both flags stay false unless the screen sets them, because the server does not send
         * them.
         */
        private boolean isDefault;
        private boolean checked;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public boolean isDefault() {
            return isDefault;
        }

        /**
         * Named setDefault, and paired with isDefault() to read the same flag.
         */
        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Marks the entry the screen shows as chosen; which other rows get cleared is left to the
         * caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
