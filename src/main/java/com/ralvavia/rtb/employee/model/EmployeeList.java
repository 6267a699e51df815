package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of the employee list and of one employee's detail (val then holds that one record).
 */
public class EmployeeList extends BaseResponse {

    private ArrayList<Employee> val;

    public ArrayList<Employee> getVal() {
        return val;
    }

    /**
     * One employee. Serializable because screens pass it on in the "employee" intent extra. Codes
     * are text: gender "0" 女 / "1" 男, workStatus "0" 在职 / "1" 休假 / "-1" 离职, birthDate yyyyMMdd.
     */
    public static class Employee implements Serializable {

        private String employeeId;
        private String empCode;
        private String empName;
        private String empEnName;
        private String gender;
        private String birthDate;
        private String idNumber;
        private String cellPhone;
        private String positionId;
        private String positionName;
        private String workStatus;
        private String basicSalary;

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEmpCode() {
            return empCode;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpEnName() {
            return empEnName;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public String getPositionId() {
            return positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public String getBasicSalary() {
            return basicSalary;
        }
    }
}
