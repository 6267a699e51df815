/*
 * Response whose val is a plain list of employees, typed by the nested Employee class of
 * EmployeeList.
 */
package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class EmployeeData extends BaseResponse {
    private List<EmployeeList.Employee> val;

    public List<EmployeeList.Employee> getVal() {
        return val;
    }

    public void setVal(List<EmployeeList.Employee> val) {
        this.val = val;
    }

}
