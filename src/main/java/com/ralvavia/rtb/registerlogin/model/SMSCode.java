/*
 * Response body for an SMS code request: besides what BaseResponse holds, it carries a val object
 * whose only field is a code token string.
 */
package com.ralvavia.rtb.registerlogin.model;

import com.ralvavia.rtb.base.http.BaseResponse;

public class SMSCode extends BaseResponse {
    private ValBean val;

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public static class ValBean {
        private String codeToken;

        public String getCodeToken() {
            return codeToken;
        }

        public void setCodeToken(String codeToken) {
            this.codeToken = codeToken;
        }
    }
}
