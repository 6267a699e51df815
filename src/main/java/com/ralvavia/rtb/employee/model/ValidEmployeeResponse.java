/*
 * Models the reply as nested holders: val is a single object rather than a list, and its employees
 * list holds one entry per employee with id, name and position name, all read through getters
 * only.
 */
package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * Response of the employees who may serve an order, those on leave included
 * (GET settling/v2/getServiceEmployeeIncludeVacation).
 */
public class ValidEmployeeResponse extends BaseResponse {

    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    /**
     * Wraps the list so that the reply's val is an object and not the array itself.
     */
    public static class ValBean {

        private List<EmployeeBean> employees;

        public List<EmployeeBean> getEmployees() {
            return employees;
        }
    }

    public static class EmployeeBean {

        private String empId;
        private String empName;
        private String positionName;

        public String getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
