/*
 * Login result whose val holds session and account data: a token, ids, shop, role, work hours,
 * district, map coordinates and a list of permission strings. ValBean is Parcelable, so
 * writeToParcel writes nineteen values in a fixed order and the Parcel constructor reads them back
 * in that same order. Any field added must go into both methods at the same position. Most string
 * fields start as empty strings, but the district id, the two map coordinates and the permission
 * list start as null.
 */
package com.ralvavia.rtb.registerlogin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

public class LoginResponse extends BaseResponse {
    /**
     * Null until set, so callers of getVal must handle a response that carries no val.
     */
    private ValBean val;
    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean implements Parcelable {
        /**
         * With empty-string defaults, these getters return "" rather than null on a newly built
         * ValBean. A ValBean read from a Parcel can still hold null here if null was written.
         */
        private String companyId = "";
        private String tk = "";
        private String loginCode = "";
        private String shopName = "";
        private String completeStatus = "";
        private String employeeId = "";
        private String systemroleId = "";
        private String shopId = "";
        private String userName = "";
        private String businessType = "";
        private String ifFirstLogin = "";
        private String ifUpdatePassword = "";
        private String userId = "";
        private String workendTime = "";
        private String workstartTime = "";
        /**
         * Unlike the fields above, these three have no default and start as null.
         */
        private String districtID ;
        private String mapNaviLongitude;
        private String mapNaviLatitude;
        /**
         * Starts as null; writeStringList records a null list as null, and createStringArrayList
         * then returns null, so null survives a Parcel round trip.
         */
        private List<String> permissionList = null;

        public ValBean() {
        }

        public String getDistrictID() {
            return districtID;
        }

        /**
         * These three setters return this so calls can be chained, for example new
         * ValBean().setDistrictID(d).setMapNaviLongitude(x); the other setters return void.
         */
        public ValBean setDistrictID(String districtID) {
            this.districtID = districtID;
            return this;
        }

        public String getMapNaviLongitude() {
            return mapNaviLongitude;
        }

        public ValBean setMapNaviLongitude(String mapNaviLongitude) {
            this.mapNaviLongitude = mapNaviLongitude;
            return this;
        }

        public String getMapNaviLatitude() {
            return mapNaviLatitude;
        }

        public ValBean setMapNaviLatitude(String mapNaviLatitude) {
            this.mapNaviLatitude = mapNaviLatitude;
            return this;
        }

        public void setWorkstartTime(String workstartTime) {
            this.workstartTime = workstartTime;
        }

        public String getWorkstartTime() {
            return workstartTime;
        }

        public void setWorkendTime(String workendTime) {
            this.workendTime = workendTime;
        }

        public String getWorkendTime() {
            return workendTime;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }

        public String getSystemroleId() {
            return systemroleId;
        }

        public void setSystemroleId(String systemroleId) {
            this.systemroleId = systemroleId;
        }

        public String getIfFirstLogin() {
            return ifFirstLogin;
        }

        public void setIfFirstLogin(String ifFirstLogin) {
            this.ifFirstLogin = ifFirstLogin;
        }

        public String getIfUpdatePassword() {
            return ifUpdatePassword;
        }

        public void setIfUpdatePassword(String ifUpdatePassword) {
            this.ifUpdatePassword = ifUpdatePassword;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getTk() {
            return tk;
        }

        public void setTk(String tk) {
            this.tk = tk;
        }

        public String getLoginCode() {
            return loginCode;
        }

        public void setLoginCode(String loginCode) {
            this.loginCode = loginCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<String> getPermissionList() {
            return permissionList;
        }

        public void setPermissionList(List<String> permissionList) {
            this.permissionList = permissionList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // This order is the Parcel format. The constructor reads strings back by position
            // only, so swapping two lines here would, for example, load tk into loginCode on the
            // reading side.
            dest.writeString(this.companyId);
            dest.writeString(this.tk);
            dest.writeString(this.loginCode);
            dest.writeString(this.shopName);
            dest.writeString(this.completeStatus);
            dest.writeString(this.employeeId);
            dest.writeString(this.systemroleId);
            dest.writeString(this.shopId);
            dest.writeString(this.userName);
            dest.writeString(this.businessType);
            dest.writeString(this.ifFirstLogin);
            dest.writeString(this.ifUpdatePassword);
            dest.writeString(this.userId);
            dest.writeString(this.workendTime);
            dest.writeString(this.workstartTime);
            dest.writeString(this.districtID);
            dest.writeString(this.mapNaviLongitude);
            dest.writeString(this.mapNaviLatitude);
            dest.writeStringList(this.permissionList);
        }

        /**
         * Reading overwrites the "" defaults, so a field written as null arrives as null, not "".
         */
        protected ValBean(Parcel in) {
            this.companyId = in.readString();
            this.tk = in.readString();
            this.loginCode = in.readString();
            this.shopName = in.readString();
            this.completeStatus = in.readString();
            this.employeeId = in.readString();
            this.systemroleId = in.readString();
            this.shopId = in.readString();
            this.userName = in.readString();
            this.businessType = in.readString();
            this.ifFirstLogin = in.readString();
            this.ifUpdatePassword = in.readString();
            this.userId = in.readString();
            this.workendTime = in.readString();
            this.workstartTime = in.readString();
            this.districtID = in.readString();
            this.mapNaviLongitude = in.readString();
            this.mapNaviLatitude = in.readString();
            // createStringArrayList builds a new ArrayList holding what writeStringList wrote
            // last.
            this.permissionList = in.createStringArrayList();
        }

        /**
         * Android uses this CREATOR to rebuild a ValBean from a Parcel; newArray sizes arrays for
         * typed array reads.
         */
        public static final Parcelable.Creator<ValBean> CREATOR = new Parcelable.Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel source) {
                return new ValBean(source);
            }

            @Override
            public ValBean[] newArray(int size) {
                return new ValBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
