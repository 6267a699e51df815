/*
 * Monthly salary figures for a shop: one total plus one entry per employee with position and pay
 * amounts, all as public String fields.
 */
package com.ralvavia.rtb.salary.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class ShopSalaryResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {
        public String monthlyTotalSalary;
        public List<EmployeeListBean> employeeList;

        public static class EmployeeListBean {
            public String employeeId;
            public String employeeName;
            public String positionName;
            /**
             * The five pay amounts default to "0.0" so an unset one reads as zero text; id, name
             * and position default to null.
             */
            public String basicSalary = "0.0";//月薪
            public String monthlyCommisionAmount = "0.0";//月提成
            public String monthlyBonusAmount = "0.0";//月奖励
            public String totalReward = "0.0";//总奖励
            public String totalSalary = "0.0";//总计薪资
        }
    }
}
