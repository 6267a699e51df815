package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

/**
 * Response of a role's permission list (system or custom role); the entries sit directly in val.
 */
public class PermissionData extends BaseResponse {

    private ArrayList<Permission> val;

    public ArrayList<Permission> getVal() {
        return val;
    }

    /**
     * One program permission. auth is "1" when the role may use the program and "0" when not; the
     * list screen toggles it and sends the whole list back.
     */
    public static class Permission {

        private String id;
        private String programName;
        private String auth;

        public String getId() {
            return id;
        }

        public String getProgramName() {
            return programName;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }
    }
}
