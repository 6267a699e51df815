/*
 * Plain data holder of public string fields describing one employee: a commission flag, identity
 * and position, gender, phone, birth date and work status; it has no behaviour.
 */
package com.ralvavia.rtb.initialproject.setempcommission.model;

public class EmpCommissionSetOneResponse {

    /**
     * 是否提成
     */
    public String isSet;
    public String employeeId;
    public String empCode;
    /**
     * 员工英文名
     */
    public String empEnName;
    /**
     * 编号
     */
    public String positionId;
    /**
     * 职务
     */
    public String positionName;
    /**
     * 性别
     */
    public String gender;
    /**
     * 手机
     */
    public String cellPhone;
    /**
     * 生日
     */
    public String birthDate;
    /**
     * 员工状态
     */
    public String workStatus;
}
