/*
 * Models a grouped list in which each group is a consumption month with its total and payment
 * flag, holding child entries for that month's records. All values are strings.
 */
package com.ralvavia.rtb.shopmanage.model;

import java.util.List;

public class ExpandDataBean {
    public String groupName;//消费月
    public String groupSum;//消费月的消费金额
    public String payYn;//是否缴费，1=未缴，2=已缴
    public List<ChildBean> childBeanList;//子数据

    public static class ChildBean {
        /**
         * 自定义的类型字段，用来区分消费数据
         */
        public String type;
        public String id;//消费清单id，可取详情（语音规则：该id不要显示）
        public String platformItemSmsFeeDetailId;//语音规则：取语音文件的id，用来获取显示语音文件数据
        public String smsTypeName;//用来给语音时长使用，显示交费数据
        public String customerId;//顾客id，取顾客详情（语音规则：该参数未使用）
        public String customerName;//顾客姓名（语音规则：取此参数）
        public String customerGener;//顾客性别：0=未知，1=男，2=女（语音规则：取此参数）
        public String sumConsumeAmount;//总消费金额，单位元（语音规则：取此参数）
        public String sumServiceFee;//总服务费，单位元（语音规则：取此参数）
        public String freeFeeYn;//是否凭短信免费消费
        public String earningsAmount;//总收益金额（语音规则：取此参数）
        public String payAmount;//语音规则：取此参数
        public String accountDate;//入账时间
        public String customerCode;//顾客会员卡号

        /**
         * This field is separate from sumServiceFee above because Java field names are case
         * sensitive, and nothing here links the two.
         */
        public String SumServiceFee;
    }
}
