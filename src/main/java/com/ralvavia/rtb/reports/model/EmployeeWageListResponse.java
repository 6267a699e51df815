/*
 * Parsed reply listing each employee's pay for one period. WageListAdapter renders each ValBean as
 * a row from empName, gender, positionName and salary; id is not used in the row.
 */
package com.ralvavia.rtb.reports.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 某个周期内各员工的工资。
 */
public class EmployeeWageListResponse extends BaseResponse {

    /**
     * May be null if the reply carried no list; WageListAdapter shows zero rows for a null list.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        /**
         * 员工id
         */
        private String id;
        private String empName;
        private String positionName;
        /**
         * "1" 为男
         */
        private String gender;
        /**
         * 实发工资
         */
        private String salary;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        /**
         * Raw gender code; WageListAdapter maps "1" to the man icon and every other value, null
         * included, to the women icon.
         */
        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }
    }
}
