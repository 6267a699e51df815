/*
 * Models the user-info reply: on top of BaseResponse it carries val, a list of ValBean rows, each
 * a plain set of string fields with getters and setters. The two constants give the text values
 * that a ValBean's wxBindStatus is compared with to tell whether WeChat is bound.
 */
package com.ralvavia.rtb.usermanager.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 描述: 获取用户信息
 */
public class UserInfoResponse extends BaseResponse {

    /**
     * 微信未绑定
     */
    public static final String WX_UNBINDED = "0";

    /**
     * 微信已绑定
     */
    public static final String WX_BINDED = "1";

    /**
     * Null until set from the response. The server answers with a list holding the user's row.
     */
    private List<ValBean> val;

    /**
     * Returns the stored list itself, so callers may get null or an empty list and must check
     * before reading the first row.
     */
    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * One user's record. Every field is a String, including salary, birth date and the
     * numeric-looking IDs, and each setter stores what it is given without checking.
     */
    public static class ValBean {
        private String portraitId;
        private String wxOpenId;
        private String portraitUrl;
        private String specialtySkill;
        private String userId;
        /**
         * Salary is kept as text; nothing here checks that it is a number.
         */
        private String basicSalary;
        private String idNumber;
        private String empId;
        private String positionId;
        private String positionName;
        private String empEnName;
        private String cellPhone;
        /**
         * Holds the text form of WX_UNBINDED or WX_BINDED, so compare with equals, e.g.
         * WX_BINDED.equals(bean.getWxBindStatus()), which gives false rather than failing when the
         * status is null.
         */
        private String wxBindStatus;
        /**
         * Separate from userId and empId; each of the three is read and written only through its
         * own accessor pair.
         */
        private String id;
        private String url;
        /**
         * yyyyMMdd; empty when not set.
         */
        private String birthDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Separate from portraitUrl; the two are stored and returned independently.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getPortraitId() {
            return portraitId;
        }

        public void setPortraitId(String portraitId) {
            this.portraitId = portraitId;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getSpecialtySkill() {
            return specialtySkill;
        }

        public void setSpecialtySkill(String specialtySkill) {
            this.specialtySkill = specialtySkill;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBasicSalary() {
            return basicSalary;
        }

        public void setBasicSalary(String basicSalary) {
            this.basicSalary = basicSalary;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getEmpEnName() {
            return empEnName;
        }

        public void setEmpEnName(String empEnName) {
            this.empEnName = empEnName;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public String getWxBindStatus() {
            return wxBindStatus;
        }

        public void setWxBindStatus(String wxBindStatus) {
            this.wxBindStatus = wxBindStatus;
        }
    }
}
