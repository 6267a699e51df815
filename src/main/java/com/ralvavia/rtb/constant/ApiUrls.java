/*
 * Holds only string constants: backend paths grouped by feature, each starting with "/". Several
 * names are aliases that point at another constant rather than holding their own text, so changing
 * the base constant moves every alias with it. The paths fall under different prefixes, such as
 * "/rtb/auth", "/rtb/user", "/hr/v2", "/sales/v2" and "/report/v2".
 */
package com.ralvavia.rtb.constant;

/**
 * Request paths of the backend, relative to the host. Callers build the full URL as
 * RtbApplication.getInstance().getHostUrl() + ApiUrls.X; the host has no trailing "/", so every
 * path starts with one.
 */
public final class ApiUrls {

    /**
     * Never instantiated; the class only holds constants.
     */
    private ApiUrls() {
    }

    // 登录、注册、账号
    public static final String LOGIN_URL = "/rtb/auth/login";
    /**
     * Alias of LOGIN_URL; both names reach the same endpoint.
     */
    public static final String LOGIN = LOGIN_URL;
    public static final String REGISTER = "/rtb/auth/register";
    /** 手机号是否已注册 {LoginCode, Oper} */
    public static final String VERIFYLOGINCODE = "/rtb/auth/checkName";
    public static final String SEND_SMS_CODE = "/rtb/auth/sendSmsCode";
    public static final String SENDSMSCODE = SEND_SMS_CODE;
    public static final String CHECK_SMS_CODE = "/rtb/auth/checkSmsCode";
    /**
     * VERIFY_SMS_CODE and TESTSMSCODE both resolve to CHECK_SMS_CODE, so all three name one
     * endpoint.
     */
    public static final String VERIFY_SMS_CODE = CHECK_SMS_CODE;
    public static final String TESTSMSCODE = CHECK_SMS_CODE;
    public static final String FIND_PASSWORD = "/rtb/auth/passwordForget";
    /** 公司下的门店列表 {CompanyId} */
    public static final String SHOP_LIST_URL = "/rtb/auth/getShopName";
    public static final String GETSHOPNAME = SHOP_LIST_URL;
    /** 保存当前登录的门店 {ShopId} */
    public static final String SAVE_SHOP_URL = "/rtb/auth/saveShopName";
    public static final String SAVESHOPNAME = SAVE_SHOP_URL;

    // 注册资料
    public static final String SHOP_AREA_LIST = "/rtb/auth/getCities";
    public static final String SHOP_AREA_URL = SHOP_AREA_LIST;
    public static final String SHOP_TYPE_LIST = "/rtb/auth/getBusinessType";
    /**
     * Unlike the other paths in this group, this one uses the "/shop/v2" prefix.
     */
    public static final String CHECK_SHOP_NAME = "/shop/v2/CheckShopName";

    // 个人信息
    public static final String USER_INFO = "/rtb/user/userInfo";
    public static final String SAVE_USER_INFO = "/rtb/user/updateUserInfo";
    public static final String USER_HEAD_LIST = "/user/v2/getSystemUserPortrait";
    /**
     * Lower-camel alias of USER_HEAD_LIST.
     */
    public static final String userHeadList = USER_HEAD_LIST;
    /** 修改手机号 {CellPhone} */
    public static final String MODIFY_CELLPHONE = "/rtb/user/updateCellPhone";
    /** 个人业绩（按月） */
    public static final String PERFORMANCE_LIST = "/report/v2/employeePerformanceList";
    /** 个人业绩的订单明细 */
    public static final String PERFORMANCE_DETAIL = "/report/v2/employeePerformanceDetail";

    // 员工、职位、权限
    public static final String EMPLOYEE = "/hr/v2/Employee";
    public static final String EMPLOYEE_LIST = "/hr/v2/EmployeeList";
    public static final String POSITION = "/hr/v2/Position";
    /**
     * Listing positions and working on a single position share one path.
     */
    public static final String POSITION_LIST = POSITION;
    public static final String SYSTEM_ROLE_PERMISSION = "/hr/v2/SystemRolePermission";
    public static final String CUSTOM_ROLE_PERMISSION = "/hr/v2/CustomRolePermission";
    public static final String CHECK_CELLPHONE = "/hr/v2/CheckCellPhone";
    public static final String CHECK_EMP_NICKNAME = "/hr/v2/CheckEmpEnName";
    public static final String CHECK_EMP_NAME = "/hr/v2/CheckEmpName";
    public static final String CHECK_ID_NUMBER = "/hr/v2/CheckIdNumber";
    public static final String SET_ITEM_COMMISSION = "/hr/v2/ItemBonus";
    public static final String SET_CARD_COMMISSION = "/hr/v2/CardBonus";

    // 项目
    public static final String PROJECT_GROUP_LIST = "/sales/v2/ItemGroup";
    /**
     * Project lists and project group lists share one path, so editing one constant changes both
     * requests.
     */
    public static final String PROJECT_LIST = PROJECT_GROUP_LIST;
}
