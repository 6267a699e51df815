/*
 * Wraps a single bonus amount in val; both val and its bonusAmount string can be null, so reading
 * getVal().getBonusAmount() needs a null check at each step.
 */
package com.ralvavia.rtb.service.ordermanager.modle;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * 绩效奖金
 */


public class EmployeeBounsData  extends BaseResponse {
    private ValBean val;

    public void setVal(ValBean val) {
        this.val = val;
    }

    public ValBean getVal() {
        return val;
    }

    public static class ValBean {
        private String bonusAmount;

        public String getBonusAmount() {
            return bonusAmount;
        }

        public void setBonusAmount(String bonusAmount) {
            this.bonusAmount = bonusAmount;
        }
    }
}
