/*
 * Holds the values a user enters across the registration screens in one process-wide object, so
 * each screen writes its part through setters and a later step can read them all. getInstance
 * builds the object lazily with double-checked locking. resetInstance drops the object, so the
 * next getInstance starts over with every field set to the empty string. The getters and setters
 * do no checks and no locking on the fields themselves.
 */
package com.ralvavia.rtb.registerlogin.model;

public class RegisterData {
    /**
     * volatile makes a fully built instance visible to other threads once it is assigned, which
     * the unlocked first check in getInstance relies on.
     */
    private static volatile RegisterData instance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private RegisterData() {

    }

    public static RegisterData getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RegisterData.class) {
                if (instance == null) instance = new RegisterData();
            }
        }
        return instance;
    }

    /**
     * 销毁单例
     */
    public static void resetInstance() {
        // Only the static reference is cleared. Code still holding the old object keeps its
        // values, and the next getInstance returns a new, empty one; the null check does not
        // change the result.
        if (instance != null) instance = null;
    }

    /**
     * Every field starts as "", so a getter returns an empty string rather than null until its
     * setter runs; a setter given null stores null.
     */
    private String LoginCode = "";  //用户名

    private String Password = "";   //密码

    private String ConfirmPassword = "";    //确认密码

    private String CompanyName = "";    //公司名称

    private String EmpEnName = "";  //销售名称

    private String ShopTel = "";    //门店电话

    private String ShopAddress = "";    //门店地址

    private String Gender = "";     //性別

    private String BusinessType = "";   //业务类型

    private String Province_bsm_dictdata_ID = ""; //省份id

    private String districtID="";  //城市id

    private String OpenTime = "";   //开始营业时间

    private String CloseTime = "";  //结束营业时间

    private String SmsCode = "";    //短信验证码

    private String CodeToken = "";  //验证tocken

    private String ShopName = "";   //门店名

    private String ShopArea = "";   //门店面积

    private String ShopType = "";   //门店类型

    private String UserName = "";   //姓名

    public void setLoginCode(String loginCode) {
        LoginCode = loginCode;
    }

    public String getLoginCode() {
        return LoginCode;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getPassword() {
        return Password;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setEmpEnName(String empEnName) {
        EmpEnName = empEnName;
    }

    public String getEmpEnName() {
        return EmpEnName;
    }

    public void setShopTel(String shopTel) {
        ShopTel = shopTel;
    }

    public String getShopTel() {
        return ShopTel;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getGender() {
        return Gender;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setProvince_bsm_dictdata_ID(String province_bsm_dictdata_ID) {
        Province_bsm_dictdata_ID = province_bsm_dictdata_ID;
    }

    public String getProvince_bsm_dictdata_ID() {
        return Province_bsm_dictdata_ID;
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }

    public String getSmsCode() {
        return SmsCode;
    }

    public void setCodeToken(String codeToken) {
        CodeToken = codeToken;
    }

    public String getCodeToken() {
        return CodeToken;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopArea(String shopArea) {
        ShopArea = shopArea;
    }

    public String getShopArea() {
        return ShopArea;
    }

    public void setShopType(String shopType) {
        ShopType = shopType;
    }

    public String getShopType() {
        return ShopType;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserName() {
        return UserName;
    }
}
