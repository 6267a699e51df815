/*
 * A monthly salary summary for one employee, with its totals and the split between limited-count
 * card amounts and single-use/retail amounts, all as public String fields.
 */
package com.ralvavia.rtb.salary.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class PersonSalaryResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {
        public String employeeId;//员工id
        public String employeeName;//员工名字

        /**
         * Every amount field starts as "0.0", so one that is never assigned reads as zero text
         * instead of null; employeeId and employeeName have no default.
         */
        public String basicSalary = "0.0";//基本的月薪
        public String monthlyCommisionAmount = "0.0";//月提成总和
        public String monthlyBonusAmount = "0.0";//月提奖总和
        public String totalReward = "0.0";//月奖励总和
        public String totalSalary = "0.0";//月薪总和

        public String cardCommisionAmount = "0.0";//限次卡划卡的提成金额
        public String cardBonusAmount = "0.0";//限次卡划卡的奖励金额
        public String serviceCommisionAmount = "0.0";//单次划卡和零售的提成金额
        public String serviceBonusAmount = "0.0";//单次划卡和零售的奖励金额
    }
}
