/*
 * Serializable carrier for one member's profile fields. Every value is a String, including counts
 * and amounts such as jcCardCount and amount, so callers must parse them before using them as
 * numbers.
 */
package com.ralvavia.rtb.customer.bean;

import java.io.Serializable;

public class CustomerAddBean2 implements Serializable {


    public static final long serialVersionUID = 8194323862205214934L;
    public String birthyear;
    public String lastdate;
    public String siCompanyId;
    public String cellphone;
    public String cardRenewType;
    public String jcCardCount;
    public String wxName;
    public String companyuniquecode;
    public String name;
    public String kcmUserType;
    public String constellation;
    public String birthday;
    public String amount;
    public String birthmonth;
    public String staryn;
    public String id;
    public String remark;
    public String gender;


}
