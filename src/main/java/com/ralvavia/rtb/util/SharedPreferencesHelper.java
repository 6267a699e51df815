/*
 * Keeps the app's settings and session values in one private SharedPreferences file named
 * "SharedPreUtils", with a typed getter and setter for each fixed key. Every setter writes through
 * one shared editor and commits at once, so values are on disk before it returns. Many getters are
 * aliases that read the same key under another name, so one write shows up under each alias.
 * String lists are stored as Gson JSON text. clearPreservingLoginState wipes the file but first
 * saves, and then writes back, the guide flags, the login code and the login time.
 */
package com.ralvavia.rtb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.registerlogin.model.LoginResponse;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * description: SharedPreferences操作类
 */
@NBSInstrumented
public class SharedPreferencesHelper {
    /**
     * Both are created once in the constructor, and the one editor is reused by every setter in
     * this object. Edits on it stay pending until commit is called.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    /**
     * Singleton pattern
     */
    private static SharedPreferencesHelper instance = null;

    /**
     * Lazy singleton. It is synchronized so two threads cannot both build an instance. The
     * application context is stored, not the caller's, and only the first call's context is used;
     * later calls get the same object.
     */
    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Same singleton as above, but built from RtbApplication.getInstance() when no context is
     * passed in.
     */
    public static synchronized SharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelper(RtbApplication.getInstance());
        }
        return instance;
    }

    /**
     * The constructor is public, so code that calls it directly gets a separate helper with its
     * own editor. That helper still works on the same "SharedPreUtils" file.
     */
    public SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("SharedPreUtils", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    // 设置域名
    public void setHostUrl(String hostUrl) {
        editor.putString("hostUrl", hostUrl);
        // commit() writes to disk on the calling thread and returns a success flag. That flag is
        // not checked by this setter or by the setters below.
        editor.commit();
    }

    // 获取域名
    public String getHostUrl() {
        // Returns the built-in default host until setHostUrl or addTestHostUrl stores one.
        return preferences.getString("hostUrl", "https://api.service.example/api");
    }

    /**
     * Makes the URL the current host and also appends it to the "TesthostUrl" history. Duplicates
     * are not filtered, so adding the same URL twice stores it twice.
     */
    public void addTestHostUrl(String hostUrl){
        setHostUrl(hostUrl);
        List<String> list0 = getStringList("TesthostUrl");
        List<String> list1;
        if(list0 == null){
            list1 = new ArrayList<>();
        }else{
            list1 = list0;
        }
        list1.add(hostUrl);
        putStringList("TesthostUrl", list1);
    }

    /**
     * Never returns null; a missing or empty history gives a new empty list.
     */
    public List<String> getTestHostUrls(){
        List<String> list = getStringList("TesthostUrl");
        if(list==null)
            return new ArrayList<>();
        return list;
    }


    /**
     * 存储List<String>
     */
    public void putStringList(String key, List<String> strList) {
        // A null or empty list is stored as the empty string. getStringList reads that back as an
        // empty list, so null and empty load the same way.
        String json = "";
        Gson gson = new Gson();
        if (strList != null && strList.size() > 0) {
            // Serializes through the NetworkBench instrumentation wrapper around Gson. For
            // example, ["a","b"] is stored as the text ["a","b"].
            json = NBSGsonInstrumentation.toJson(gson, strList);
        }
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 获取List<String>
     */
    public List<String> getStringList(String key) {
        // Returns a fresh empty list when the key is missing or holds an empty string, so callers
        // need no null check in those cases.
        List<String> strList = new ArrayList<>();
        String strJson = preferences.getString(key, null);
        if (TextUtils.isEmpty(strJson)) {
            return strList;
        }
        Gson gson = new Gson();
        // Raw ArrayList type token. Gson fills the list with whatever the JSON array holds, and
        // the cast to List<String> is unchecked. Lists written by putStringList contain only
        // strings.
        Type type = new TypeToken<ArrayList>() {
        }.getType();
        strList = (List<String>) NBSGsonInstrumentation.fromJson(gson, strJson, type);
        return strList;
    }


    //----------------------------------------------------------------------------------
    public void setLoginCode(String value) {
        // The login code is one of the values clearPreservingLoginState keeps across a wipe.
        editor.putString("loginCode", value);
        editor.commit();
    }

    public String getLoginCode() {
        return preferences.getString("loginCode", "");
    }

    public void setUserName(String value) {
        editor.putString("userName", value);
        editor.commit();
    }

    public String getUserName() {
        return preferences.getString("userName", "");
    }

    public void setUserId(String value) {
        editor.putString("userId", value);
        editor.commit();
    }

    public String getUserId() {
        return preferences.getString("userId", "");
    }

    public void setEmployeeId(String value) {
        editor.putString("employeeId", value);
        editor.commit();
    }

    public String getEmployeeId() {
        return preferences.getString("employeeId", "");
    }

    public void setBusinessType(String value) {
        editor.putString("businessType", value);
        editor.commit();
    }

    public String getBusinessType() {
        return preferences.getString("businessType", "");
    }

    /**
     * Stored under the short key "tk"; saveToken writes the same key.
     */
    public void setToken(String value) {
        editor.putString("tk", value);
        editor.commit();
    }

    public String getToken() {
        return preferences.getString("tk", "");
    }

    public void setCompanyId(String value) {
        editor.putString("companyId", value);
        editor.commit();
    }

    public void setShopId(String value) {
        editor.putString("shopId", value);
        editor.commit();
    }

    public String getShopId() {
        return preferences.getString("shopId", "");
    }

    /**
     * Stores the whole LoginResponse as JSON text, using JsonUtils rather than Gson directly.
     */
    public void savePermissionList(LoginResponse permissionList){
        String json = JsonUtils.toJson(permissionList);
        editor.putString("permissionList", json);
        editor.commit();
    }

    public void setShopName(String value) {
        editor.putString("ShopName", value);
        editor.commit();
    }

    public String getShopName() {
        return preferences.getString("ShopName", "");
    }
    /**
     * Falls back to "09:00" until setWorkStartTime writes the "OpenTime" key.
     */
    public String getOpenTime() {
        return preferences.getString("OpenTime", "09:00");
    }

    public void setReportType(String value) {
        editor.putString("reportType", value);
        editor.commit();
    }
    public void setCodeToken(String value) {
        editor.putString("CodeToken", value);
        editor.commit();
    }
    public String getCodeToken() {
        return preferences.getString("CodeToken", "");
    }

    public String getReportType() {
        return preferences.getString("reportType", "");
    }

    public void setCompleteStatus(String value) {
        editor.putString("completestatus", value);
        editor.commit();
    }

    /**
     * Reads the "url" key, which only setBannerUrl writes.
     */
    public String getUrl() {
        return preferences.getString("url", "");
    }

    public void setSystemRoleId(String value) {
        editor.putString("systemroleId", value);
        editor.commit();
    }

    public String getSystemRoleId() {
        return preferences.getString("systemroleId", "");
    }

    public void setIfFirstLogin(String value) {
        editor.putString("ifFirstLogin", value);
        editor.commit();
    }

    public void setIfFirstGuide(String value) {
        editor.putString("ifFirstGuide", value);
        editor.commit();
    }
    public String getIfFirstGuide() {
        return preferences.getString("ifFirstGuide", "");
    }

    public void setIfFirstActivity(String value) {
        editor.putString("ifFirstActivity", value);
        editor.commit();
    }

    public void setIfFirstProblem(String value) {
        editor.putString("ifFirstProblem", value);
        editor.commit();
    }

    public void setIfUpdatePassword(String value) {
        editor.putString("ifUpdatePassword", value);
        editor.commit();
    }
    public String getIfUpdatePassword() {
        return preferences.getString("ifUpdatePassword", "");
    }

    public void setPositionName(String value) {
        editor.putString("positionName", value);
        editor.commit();
    }

    public String getPositionName() {
        return preferences.getString("positionName", "");
    }
    public void setTaskStatus(String value) {
        editor.putString("TASKSTATUS", value);
        editor.commit();
    }

    public String getTaskStatus() {
        return preferences.getString("TASKSTATUS", "");
    }
    public void setTaskCompleteQuantity(String value) {
        editor.putString("TASKCOMPLETEQUANTITY", value);
        editor.commit();
    }

    public String getTaskCompleteQuantity() {
        return preferences.getString("TASKCOMPLETEQUANTITY", "");
    }
    public void setSmSchemeType(String value) {
        editor.putString("SMSCHEMETYPE", value);
        editor.commit();
    }

    public String getSmSchemeType() {
        return preferences.getString("SMSCHEMETYPE", "");
    }
    public void setRtaShopName(String value) {
        editor.putString("RTASHOPNAME", value);
        editor.commit();
    }

    public String getRtaShopName() {
        return preferences.getString("RTASHOPNAME", "");
    }
    public void setShopRating(String value) {
        editor.putString("SHOPRATING", value);
        editor.commit();
    }

    public String getShopRating() {
        return preferences.getString("SHOPRATING", "");
    }
    public void setShopImage(String value) {
        editor.putString("SHOPIMAGE", value);
        editor.commit();
    }

    public String getShopImage() {
        return preferences.getString("SHOPIMAGE", "");
    }
    public void setShopAddress(String value) {
        editor.putString("SHOPADDRESS", value);
        editor.commit();
    }

    public String getShopAddress() {
        return preferences.getString("SHOPADDRESS", "");
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Missing keys read as false, so a guide flag never set and one set to false look the same.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setGuideXmgl(String value) {
        editor.putString("GuideXMGL", value);
        editor.commit();
    }

    public String getGuideXmgl() {
        return preferences.getString("GuideXMGL", "");
    }

    public void setGuideYggl(String value) {
        editor.putString("GuideYGGL", value);
        editor.commit();
    }

    public String getGuideYggl() {
        return preferences.getString("GuideYGGL", "");
    }

    public void setGuideYgttsz(String value) {
        editor.putString("GuideYGTTSZ", value);
        editor.commit();
    }

    public String getGuideYgttsz() {
        return preferences.getString("GuideYGTTSZ", "");
    }
    public void setLoginTime(String value) {
        editor.putString("LOGINTIME", value);
        editor.commit();
    }
    public String getLoginTime() {
        return preferences.getString("LOGINTIME", "2019-01-08");
    }

    /**
     * Despite its name, it wipes every key except the ones clearPreservingLoginState keeps.
     */
    public void resetGuide() {
        clearPreservingLoginState();
    }

    /**
     * Flushes whatever the shared editor still holds as pending edits.
     */
    public void commit() {
        editor.commit();
    }



    // 清空数据, 保留引导标记、登录时间和登录账号
    public void clearPreservingLoginState() {
        // Takes a snapshot of the values to keep before the wipe. The reads go through the helper
        // object that RtbApplication hands out.
        String loginCode = RtbApplication.getInstance().getPreferences().getLoginCode();
        boolean TYPE_FIRST_LOGIN_GUIDE = RtbApplication.getInstance().getPreferences().getBoolean("TYPE_FIRST_LOGIN_GUIDE");
        boolean COUPONGUIDEACTIVITY = RtbApplication.getInstance().getPreferences().getBoolean("COUPONGUIDEACTIVITY");
        boolean TYPE_QUESTION8 = RtbApplication.getInstance().getPreferences().getBoolean("TYPE_QUESTION8");
        boolean PUBLISHDIALOG = RtbApplication.getInstance().getPreferences().getBoolean("PUBLISHDIALOG");
        boolean RTSGUIDENEWACITIVIY = RtbApplication.getInstance().getPreferences().getBoolean("RTSGUIDENEWACITIVIY");
        String loginTime = RtbApplication.getInstance().getPreferences().getLoginTime();

        // Marks every key for removal. Android applies a pending clear before the puts of the same
        // editor when that editor commits.
        editor.clear();

        // Writes the saved values back. Each of these setters commits as soon as it is called.
        RtbApplication.getInstance().getPreferences().putBoolean("TYPE_FIRST_LOGIN_GUIDE", TYPE_FIRST_LOGIN_GUIDE);
        RtbApplication.getInstance().getPreferences().putBoolean("COUPONGUIDEACTIVITY", COUPONGUIDEACTIVITY);
        RtbApplication.getInstance().getPreferences().putBoolean("TYPE_QUESTION8", TYPE_QUESTION8);
        RtbApplication.getInstance().getPreferences().putBoolean("PUBLISHDIALOG", PUBLISHDIALOG);
        RtbApplication.getInstance().getPreferences().putBoolean("RTSGUIDENEWACITIVIY", RTSGUIDENEWACITIVIY);
        RtbApplication.getInstance().getPreferences().setLoginTime(loginTime);
        RtbApplication.getInstance().getPreferences().setLoginCode(loginCode);
        // Also resets the in-memory user name held as a static field on RtbApplication.
        RtbApplication.userName = "";
        // Commits anything still pending on this object's editor, including the clear above.
        editor.commit();
    }

    //---------------------------------------------------------------------------------- 登录状态
    public void saveToken(String value) {
        setToken(value);
    }

    public String getCompanyId() {
        return preferences.getString("companyId", "");
    }

    public String getCompleteStatus() {
        return preferences.getString("completestatus", "");
    }

    /**
     * Setup completion stores "0" here; login stores the server's complete status.
     */
    public void saveCompleteStatus(String value) {
        setCompleteStatus(value);
    }

    /**
     * The stored complete status, read by the splash screen: "0" means the initial setup is done.
     */
    public String getInitStatus() {
        return getCompleteStatus();
    }

    /**
     * The complete status stored at login, read right after it: "0" goes to the home page.
     */
    public String getLoginStatus() {
        // getInitStatus, getLoginStatus and getCompleteStatus all read the one "completestatus"
        // key. A value written during setup is therefore what the login check sees, and the
        // reverse also holds.
        return getCompleteStatus();
    }

    /**
     * "1" asks the user to change the password.
     */
    public String getResetFlag() {
        // Reads the key written by setIfUpdatePassword.
        return getIfUpdatePassword();
    }

    // 退出登录时清空数据，保留引导标记、登录时间和登录账号
    public void clear() {
        // clear, clearLoginData, clearUserInfo and resetGuide all run the same wipe, so they keep
        // the same values.
        clearPreservingLoginState();
    }

    public void clearLoginData() {
        clearPreservingLoginState();
    }

    public void clearUserInfo() {
        clearPreservingLoginState();
    }

    //---------------------------------------------------------------------------------- 店铺
    // Screen subtitles show the current shop's name under these names.
    public String getStoreName() {
        // Every alias from here to getUserInfo reads the "ShopName" key, which only setShopName
        // writes.
        return getShopName();
    }

    public String getCurrentStore() {
        return getShopName();
    }

    public String getCompanyName() {
        return getShopName();
    }

    public String getSubTitle() {
        return getShopName();
    }

    public String getSubtitle() {
        return getShopName();
    }

    public String getSubTitleText() {
        return getShopName();
    }

    public String getSubtitleText() {
        return getShopName();
    }

    public String getSubTitleName() {
        return getShopName();
    }

    /**
     * Returns the shop name, not the user name stored by setUserName.
     */
    public String getAccountName() {
        return getShopName();
    }

    public String getUserInfo() {
        return getShopName();
    }

    // 店铺开门时间, "HH:mm"
    public void setWorkStartTime(String value) {
        // Writes the key read by getOpenTime and getWorkTime; the "HH:mm" format is not checked.
        editor.putString("OpenTime", value);
        editor.commit();
    }

    public String getWorkTime() {
        return getOpenTime();
    }

    // Industry of the shop (美发 / 美甲), stored at login as the business type.
    public String getShopType() {
        // This alias and the others up to getStaffTitle return the "businessType" value unchanged.
        return getBusinessType();
    }

    public String getIndustryName() {
        return getBusinessType();
    }

    public String getIndustryType() {
        return getBusinessType();
    }

    public String getShopCategory() {
        return getBusinessType();
    }

    public String getCorporation() {
        return getBusinessType();
    }

    public String getJobType() {
        return getBusinessType();
    }

    /**
     * Staff title prefix shown before "师" (美发师 / 美甲师).
     */
    public String getStaffTitle() {
        return getBusinessType();
    }

    //---------------------------------------------------------------------------------- 用户
    public String getEmpId() {
        // Same value as getEmployeeId.
        return getEmployeeId();
    }

    /**
     * Per-account key prefix, e.g. for the search history.
     */
    public String getAccountId() {
        return getUserId();
    }

    // The role checks all work on the stored position name (店主, 店长, 发型师, ...).
    public String getRole() {
        return getPositionName();
    }

    public String getPosition() {
        return getPositionName();
    }

    /**
     * Like getRoleCode and getRoleId, this returns the position name text, not a separate id.
     */
    public String getPositionId() {
        return getPositionName();
    }

    public String getUserRole() {
        return getPositionName();
    }

    public String getRoleName() {
        return getPositionName();
    }

    public String getRoleCode() {
        return getPositionName();
    }

    public String getRoleId() {
        return getPositionName();
    }

    public void setType(String value) {
        // Writes "type", which no getter in this class reads; setUserType writes the same key.
        editor.putString("type", value);
        editor.commit();
    }

    public void setUserType(String value) {
        setType(value);
    }

    //---------------------------------------------------------------------------------- 其它
    public List<String> getHostList() {
        // Same list as getTestHostUrls, never null.
        return getTestHostUrls();
    }

    public void setIfValid(boolean value) {
        // Stored as a real boolean, so it reads back through getBoolean("ifValid"), with false as
        // the default.
        putBoolean("ifValid", value);
    }

    // 活动报名页地址, opened by WebActivity
    public void setBannerUrl(String value) {
        // Writes the "url" key that getUrl and getWebUrl read.
        editor.putString("url", value);
        editor.commit();
    }

    public String getWebUrl() {
        return getUrl();
    }

    /**
     * These last setters each write one string key, and none of those keys has a getter in this
     * class.
     */
    public void setBoxStatus(String value) {
        editor.putString("boxStatus", value);
        editor.commit();
    }

    public void setIfHaveSchemeHistory(String value) {
        editor.putString("ifHaveSchemeHistory", value);
        editor.commit();
    }

    public void setPageFlag(String value) {
        editor.putString("pageFlag", value);
        editor.commit();
    }

    public void setTaskStep(String value) {
        editor.putString("taskStep", value);
        editor.commit();
    }

}
