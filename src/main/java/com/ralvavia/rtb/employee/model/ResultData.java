package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * Response of creating an employee; val holds the new record's id.
 */
public class ResultData extends BaseResponse {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public static class ValBean {

        private String employeeId;

        public String getEmployeeId() {
            return employeeId;
        }
    }
}
