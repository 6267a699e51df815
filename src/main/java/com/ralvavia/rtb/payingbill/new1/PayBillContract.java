package com.ralvavia.rtb.payingbill.new1;

import com.ralvavia.rtb.base.callback.ResultCallback;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.payingbill.model.BillListDetailsNew1Response;

/**
 * Only a holder for the pay-bill view contract, with no members of its own.
 */
public class PayBillContract {


    /**
     * Package-private, so only classes in this package can implement or call it. Amounts are
     * passed in as double, but the card and cash inputs come back as raw String. Any parsing,
     * including of empty text, falls to whoever reads them.
     */
    interface PayBillView extends ResultCallback {

        /**
         * 绑定P层
         * @param presenter 驱动此界面的P层
         */
        void setPresenter(PayingBillPresenter presenter);

        /**
         * 展示客户信息
         * @param name     客户姓名
         * @param code     客户编码
         */
        void showCustomerInfo(String name, String code);

        /**
         * 获取充值卡输入
         * @return  充值卡输入
         */
        String getCardInput();

        /**
         * 获取现金支付金额
         * @return   现金支付金额
         */
        String getCashInput();

        /**
         * 获取账单ID
         * @return 账单ID
         */
        String getBillId();

        /**
         * 展示提示消息
         * @param msg 提示消息
         */
        void showMessage(String msg);

        /**
         * 刷新账单列表
         */
        void refreshBillList();

        /**
         * 展示卡支付的结果
         * @param val  支付结果实体
         */
        void showCardPayResult(ResponseCardPayModel.ValBean val);
        /**
         * 展示账单详情
         * @param billListDetailsResponse  账单详情实体
         */
        void showBillDetails(BillListDetailsNew1Response billListDetailsResponse);

        /**
         * 重置信息
         */
        void resetInputs();

        /**
         * 展示充值卡和现金的抵用金额
         * @param czCardAmount  充值卡抵用部分
         * @param cashAmount    现金抵用部分
         */
        void showPayAmounts(double czCardAmount,double cashAmount);

        /**
         * 展示折扣金额
         * @param couponDiscount  折扣金额
         */
        void showCouponDiscount(double couponDiscount);

        /**
         * 设置充值卡的抵用金额
         * @param czCardAmount  充值卡的抵用金额
         */
        void setCardAmount(double czCardAmount);

        /**
         * 设置现金的抵用金额
         * @param cashAmount  现金的抵用金额
         */
        void setCashAmount(double cashAmount);


    }
}
