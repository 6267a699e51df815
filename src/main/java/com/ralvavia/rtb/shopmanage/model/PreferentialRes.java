/*
 * Holds a coupon list with a current time, a total count and the schemes. It is Serializable so it
 * can be passed whole.
 */
package com.ralvavia.rtb.shopmanage.model;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表
 *
 */

public class PreferentialRes implements Serializable {
    /**
     * Fixed so that serialized copies stay readable while the class shape stays compatible.
     */
    private static final long serialVersionUID = -979736937646519613L;

    public long currenttime;
    public String totalCount;
    public List<SchemeList> schemeList;

    public static class SchemeList implements Serializable {
        public String id;
        public String remark;
        public String discountrate;
        public String count;
        public String useruledescrib;
        public long effecttime;// 生效时间,毫秒值
        public long expiretime;// 失效时间,毫秒值
        public String status;// 优惠券状态（1=生效,2=失效）

        // 是否为已生效
        public boolean isActivity() {
            // True only for status "1". "2", null or any other value gives false.
            return "1".equals(status);
        }
    }
}
