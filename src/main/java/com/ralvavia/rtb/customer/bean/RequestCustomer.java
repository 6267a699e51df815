/*
 * Request body for creating a member. Plain String fields are set one at a time through setters
 * and read back through getters, with no validation or defaults, so any field left unset stays
 * null.
 */
package com.ralvavia.rtb.customer.bean;

/**新增会员
 */
public class RequestCustomer {
    /**
     * Field names start with a capital letter while the accessors use camel case, so anything that
     * maps fields by name sees the capitalised spelling, e.g. CellPhone.
     */
    private String CompanyUniqueCode;//    公司的唯一code
    private String Name;
    /**
     * Spelled Gener, matching the gener field in CustomerDetailBean and CustomerNewResponse.
     */
    private String Gener;
    private String BirthYear;
    private String BirthMonth;
    private String BirthDay;
    private String CellPhone;
    private String Remark;//    备注
    private String StarYn;//是否加星  1 加星，0未加星
    private String OmSaleID;//    推荐人的编号

    public String getCompanyUniqueCode() {
        return CompanyUniqueCode;
    }

    /**
     * Each parameter name differs from its field only in case, so the assignments need no this.
     * prefix.
     */
    public void setCompanyUniqueCode(String companyUniqueCode) {
        CompanyUniqueCode = companyUniqueCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGener() {
        return Gener;
    }

    public void setGener(String gener) {
        Gener = gener;
    }

    public String getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(String birthYear) {
        BirthYear = birthYear;
    }

    public String getBirthMonth() {
        return BirthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        BirthMonth = birthMonth;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getStarYn() {
        return StarYn;
    }

    public void setStarYn(String starYn) {
        StarYn = starYn;
    }

    public String getOmSaleID() {
        return OmSaleID;
    }

    public void setOmSaleID(String omSaleID) {
        OmSaleID = omSaleID;
    }

}
