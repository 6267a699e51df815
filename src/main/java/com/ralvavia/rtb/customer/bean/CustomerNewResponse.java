/*
 * Member list response with an overall count and a kcmUserCount as ints, plus a list of
 * CustomerBean entries whose birth date is split into year, month and day strings.
 */
package com.ralvavia.rtb.customer.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerNewResponse implements Serializable {
    public int  count;
    public int  kcmUserCount;
    public List<CustomerBean> customer;

    public static class CustomerBean implements Serializable {
        public String  companyuniquecode;//公司的唯一code
        public int  cardCnt ;//顾客身上的会员卡数量
        public String  birthYear;//生日中的年
        public String  birthMonth;//生日中的月
        public String  birthDay;//生日中的日
        /**
         * age is a String here, while cardCnt is an int.
         */
        public String  age;
        public String  gener;// 性别
        public String  cellphone; // 联系方式
        public String  staryn;  // 是否加星   1 加星，0未加星
        public String  id;
        public String  name;
        public String  kcmUserType;// 客储到类型
        public String  constellation;// 星座
    }
}
