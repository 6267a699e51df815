/*
 * Reply body for the employee-detail request: BaseResponse status fields plus a val list of
 * employees, of which the list screen uses only the first.
 */
package com.ralvavia.rtb.initialproject.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.employee.model.EmployeeList;

import java.util.List;

public class DetailEmployee extends BaseResponse {

    private List<EmployeeList.Employee> val;

    public List<EmployeeList.Employee> getVal() {
        return val;
    }

    public void setVal(List<EmployeeList.Employee> val) {
        this.val = val;
    }
}
