/*
 * Models an order-detail response whose val is a list of orders, each holding customer data,
 * totals, settle times, one amount per payment method, and two line lists, one of cards and one of
 * items. Card lines and item lines both hold employee entries of the shared OrderEmployeeListBean
 * type, and item lines can also hold payment entries. Every amount, count, flag and time is a
 * string that the beans only store and return, never parse, sum or validate. ValBean and each bean
 * it reaches through its fields implement Serializable.
 */
package com.ralvavia.rtb.service.ordermanager.modle;

import android.annotation.SuppressLint;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Turns off Android lint's ParcelCreator check, which flags Parcelable classes that lack a CREATOR
 * field; this class declares no such field itself.
 */
@SuppressLint("ParcelCreator")

public class OrderDetailResponse extends BaseResponse {


    /**
     * Null until setVal is called, and it can also be empty, so callers must handle both cases.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure; adding,
     * removing or retyping a field changes it and makes copies serialized before the change
     * unreadable.
     */
    public static class ValBean implements Serializable {
        /**
         * mCashPayment：现金支付
         * mSavingsCardPayment：储蓄卡支付
         * mRecordCardPayment：记次卡支付
         * customerStaryn:可否点评
         * seqcode:订单号
         * settleyn:是否已经结算
         *
         * mBankCardPayment:银行卡支付
         * mWeChatPayment:微信支付
         * mAliPayment:支付宝支付
         * mSchemeAmount:套餐使用金额
         * mPayDiscountRate:优惠率
         * schemeType: 套餐类型（收取办卡费）
         * mAnagerSignature:经理签名
         * mTurnover:手牌号
         */

        private String customerId;
        private String customerName;
        /**
         * customerGener is spelled as declared, and its getter and setter follow that spelling;
         * renaming any of them changes the property name a reflective mapper sees.
         */
        private String customerGener;
        /**
         * mRealIncome, mCardAmount and mTotalPriceOfGoods are independent strings; nothing here
         * derives one from another or checks that they agree.
         */
        private String mRealIncome;
        private String mCardAmount;
        private String mTotalPriceOfGoods;
        private String saleDate;
        /**
         * settleTime and originOrderSettleTime are separate, unparsed strings; this class neither
         * formats them nor orders them against saleDate.
         */
        private String settleTime;
        private String originOrderSettleTime;
        private String payAmount;
        /**
         * cardBalanceCount and cardBalanceAmount sit side by side, but nothing ties them together,
         * so either may be null while the other is set.
         */
        private String cardBalanceCount;
        private String cardBalanceAmount;
        /**
         * Each payment method has its own field, and this class neither sums them nor checks the
         * sum against payAmount. A total over methods must parse and add each non-null value
         * itself: "30" and "20" give 50 only after parsing, while joined as strings they give
         * "3020".
         */
        private String mCashPayment;
        private String mSavingsCardPayment;
        private String mRecordCardPayment;
        private String customerStaryn;
        private String seqcode;//订单号
        private String settleyn;
        private String constellation;
        /**
         * SaleOrderCardList and SaleOrderItemList start with a capital letter. A mapper binding by
         * field name uses them exactly so, while bean introspection through the getters sees
         * saleOrderCardList and saleOrderItemList.
         */
        private List<SaleOrderCardListBean> SaleOrderCardList;
        private List<SaleOrderItemListBean> SaleOrderItemList;
        private String mBankCardPayment;
        private String mWeChatPayment;
        private String mAliPayment;
        /**
         * mSchemeAmount and mPayDiscountRate are stored as given; the discount rate is not applied
         * to any amount in this class.
         */
        private String mSchemeAmount;
        private String mPayDiscountRate;
        private String schemeType;
        private String mAnagerSignature;
        private String mTurnover;
        /** Number of lines (items or cards) in the order, as the server counts them. */
        private String size;

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setCardBalanceCount(String cardBalanceCount) {
            this.cardBalanceCount = cardBalanceCount;
        }

        public String getCardBalanceCount() {
            return cardBalanceCount;
        }

        public void setCardBalanceAmount(String cardBalanceAmount) {
            this.cardBalanceAmount = cardBalanceAmount;
        }

        public String getCardBalanceAmount() {
            return cardBalanceAmount;
        }

        /**
         * Accessors for fields that start with m keep that m after get or set, as in
         * getmBankCardPayment, so bean introspection sees a property named mBankCardPayment.
         */
        public void setmBankCardPayment(String mBankCardPayment) {
            this.mBankCardPayment = mBankCardPayment;
        }

        public String getmBankCardPayment() {
            return mBankCardPayment;
        }

        public void setmWeChatPayment(String mWeChatPayment) {
            this.mWeChatPayment = mWeChatPayment;
        }

        public String getmWeChatPayment() {
            return mWeChatPayment;
        }

        public void setmAliPayment(String mAliPayment) {
            this.mAliPayment = mAliPayment;
        }

        public String getmAliPayment() {
            return mAliPayment;
        }

        public void setmSchemeAmount(String mSchemeAmount) {
            this.mSchemeAmount = mSchemeAmount;
        }

        public String getmSchemeAmount() {
            return mSchemeAmount;
        }

        public void setmPayDiscountRate(String mPayDiscountRate) {
            this.mPayDiscountRate = mPayDiscountRate;
        }

        public String getmPayDiscountRate() {
            return mPayDiscountRate;
        }

        public void setSchemeType(String schemeType) {
            this.schemeType = schemeType;
        }

        public String getSchemeType() {
            return schemeType;
        }

        public String getmAnagerSignature() {
            return mAnagerSignature;
        }

        public void setmAnagerSignature(String mAnagerSignature) {
            this.mAnagerSignature = mAnagerSignature;
        }

        public String getmTurnover() {
            return mTurnover;
        }

        public void setmTurnover(String mTurnover) {
            this.mTurnover = mTurnover;
        }

        /**
         * size has no setter and nothing in this class assigns it, so this returns null unless the
         * field was written directly, for example by a reflective deserializer.
         */
        public String getSize() {
            return size;
        }

        public String getOriginOrderSettleTime() {
            return originOrderSettleTime;
        }

        public void setOriginOrderSettleTime(String originOrderSettleTime) {
            this.originOrderSettleTime = originOrderSettleTime;
        }

        public String getSaleDate() {
            return saleDate;
        }

        public void setSaleDate(String saleDate) {
            this.saleDate = saleDate;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public String getmCardAmount() {
            return mCardAmount;
        }

        public void setmCardAmount(String mCardAmount) {
            this.mCardAmount = mCardAmount;
        }

        public String getmRealIncome() {
            return mRealIncome;
        }

        public void setmRealIncome(String mRealIncome) {
            this.mRealIncome = mRealIncome;
        }

        public String getmTotalPriceOfGoods() {
            return mTotalPriceOfGoods;
        }

        public void setmTotalPriceOfGoods(String mTotalPriceOfGoods) {
            this.mTotalPriceOfGoods = mTotalPriceOfGoods;
        }

        public String getmCashPayment() {
            return mCashPayment;
        }

        public void setmCashPayment(String mCashPayment) {
            this.mCashPayment = mCashPayment;
        }

        public String getmSavingsCardPayment() {
            return mSavingsCardPayment;
        }

        public void setmSavingsCardPayment(String mSavingsCardPayment) {
            this.mSavingsCardPayment = mSavingsCardPayment;
        }

        public String getmRecordCardPayment() {
            return mRecordCardPayment;
        }

        public void setmRecordCardPayment(String mRecordCardPayment) {
            this.mRecordCardPayment = mRecordCardPayment;
        }

        public String getCustomerStaryn() {
            return customerStaryn;
        }

        public void setCustomerStaryn(String customerStaryn) {
            this.customerStaryn = customerStaryn;
        }

        public String getSeqcode() {
            return seqcode;
        }

        public void setSeqcode(String seqcode) {
            this.seqcode = seqcode;
        }

        public String getSettleyn() {
            return settleyn;
        }

        public void setSettleyn(String settleyn) {
            this.settleyn = settleyn;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerGener() {
            return customerGener;
        }

        public void setCustomerGener(String customerGener) {
            this.customerGener = customerGener;
        }

        public List<SaleOrderItemListBean> getSaleOrderItemList() {
            return SaleOrderItemList;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list are visible
         * through getSaleOrderItemList.
         */
        public void setSaleOrderItemList(List<SaleOrderItemListBean> SaleOrderItemList) {
            this.SaleOrderItemList = SaleOrderItemList;
        }

        public List<SaleOrderCardListBean> getSaleOrderCardList() {
            return SaleOrderCardList;
        }

        public void setSaleOrderCardList(List<SaleOrderCardListBean> SaleOrderCardList) {
            this.SaleOrderCardList = SaleOrderCardList;
        }

        /**
         * One card line of the order. Its employee entries use OrderEmployeeListBean, which has a
         * saleOrderCardId field with the same name as the one here.
         */
        public static class SaleOrderCardListBean implements Serializable {
            private String cardPrice;
            private String cardNmae;
            private String discountrate;
            private String payAmount;
            private String cardGiftamount;
            private String frequency;
            private String saleOrderCardId;
            private String cardType;// 0是储值卡,1是记次卡,2是折扣卡

            public String getSaleOrderCardId() {
                return saleOrderCardId;
            }

            public void setSaleOrderCardId(String saleOrderCardId) {
                this.saleOrderCardId = saleOrderCardId;
            }

            private String cardcount;
            /**
             * May be null or empty; the bean keeps the list reference it is given and returns it
             * unchanged.
             */
            private List<OrderEmployeeListBean> orderEmployeeList;

            /**
             * cardType is a String, so test it with equals rather than ==, which compares
             * references.
             */
            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCardcount() {
                return cardcount;
            }

            public void setCardcount(String cardcount) {
                this.cardcount = cardcount;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getCardGiftamount() {
                return cardGiftamount;
            }

            public void setCardGiftamount(String cardGiftamount) {
                this.cardGiftamount = cardGiftamount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getCardPrice() {
                return cardPrice;
            }

            public void setCardPrice(String cardPrice) {
                this.cardPrice = cardPrice;
            }

            public String getDiscountrate() {
                return discountrate;
            }

            public void setDiscountrate(String discountrate) {
                this.discountrate = discountrate;
            }

            public String getCardNmae() {
                return cardNmae;
            }

            public void setCardNmae(String cardNmae) {
                this.cardNmae = cardNmae;
            }

            public List<OrderEmployeeListBean> getOrderEmployeeList() {
                return orderEmployeeList;
            }

            public void setOrderEmployeeList(List<OrderEmployeeListBean> orderEmployeeList) {
                this.orderEmployeeList = orderEmployeeList;
            }

            /**
             * Employee entry shaped differently from OrderEmployeeListBean. It adds hrPositionId
             * and hrEmployeeCode and spells its commission field in lower case, but it lacks the
             * saleOrderCardId and saleOrderItemId fields.
             */
            public static class OrderEmployeeListBeanX {


                private String appraiseValue;
                private String orderEmployeeId;
                /**
                 * All lower case, unlike commisionAmount in OrderEmployeeListBean, so a mapper
                 * binding by name reads a different key for each class.
                 */
                private String commisionamount;
                private String bonusAmount;
                private String hrEmployeeGender;
                private String hrPositionId;
                private String hrEmployeeId;
                private String hrEmployeeEmpname;
                private String hrPositionName;
                private String hrEmployeeCode;

                public String getAppraiseValue() {
                    return appraiseValue;
                }

                public void setAppraiseValue(String appraiseValue) {
                    this.appraiseValue = appraiseValue;
                }

                public String getOrderEmployeeId() {
                    return orderEmployeeId;
                }

                public void setOrderEmployeeId(String orderEmployeeId) {
                    this.orderEmployeeId = orderEmployeeId;
                }

                public String getCommisionamount() {
                    return commisionamount;
                }

                public void setCommisionamount(String commisionamount) {
                    this.commisionamount = commisionamount;
                }

                public String getBonusAmount() {
                    return bonusAmount;
                }

                public void setBonusAmount(String bonusAmount) {
                    this.bonusAmount = bonusAmount;
                }

                public String getHrEmployeeGender() {
                    return hrEmployeeGender;
                }

                public void setHrEmployeeGender(String hrEmployeeGender) {
                    this.hrEmployeeGender = hrEmployeeGender;
                }

                public String getHrPositionId() {
                    return hrPositionId;
                }

                public void setHrPositionId(String hrPositionId) {
                    this.hrPositionId = hrPositionId;
                }

                public String getHrEmployeeId() {
                    return hrEmployeeId;
                }

                public void setHrEmployeeId(String hrEmployeeId) {
                    this.hrEmployeeId = hrEmployeeId;
                }

                public String getHrEmployeeCode() {
                    return hrEmployeeCode;
                }

                public void setHrEmployeeCode(String hrEmployeeCode) {
                    this.hrEmployeeCode = hrEmployeeCode;
                }

                public String getHrEmployeeEmpname() {
                    return hrEmployeeEmpname;
                }

                public void setHrEmployeeEmpname(String hrEmployeeEmpname) {
                    this.hrEmployeeEmpname = hrEmployeeEmpname;
                }

                public String getHrPositionName() {
                    return hrPositionName;
                }

                public void setHrPositionName(String hrPositionName) {
                    this.hrPositionName = hrPositionName;
                }
            }
        }

        /**
         * Shared by card lines and item lines: both SaleOrderCardListBean and
         * SaleOrderItemListBean hold lists of this type. An entry carries both saleOrderCardId and
         * saleOrderItemId, and nothing here ensures that only one of them is set.
         */
        public static class OrderEmployeeListBean implements Serializable {
            private String appraiseValue;
            private String orderEmployeeId;
            /**
             * commisionAmount and bonusAmount are stored as given; no total or share is computed
             * here.
             */
            private String commisionAmount;
            private String bonusAmount;
            private String hrEmployeeGender;
            private String hrEmployeeId;
            private String hrEmployeeEmpname;
            private String hrPositionName;
            private String saleOrderCardId;
            private String saleOrderItemId;

            public String getSaleOrderCardId() {
                return saleOrderCardId;
            }

            public void setSaleOrderCardId(String saleOrderCardId) {
                this.saleOrderCardId = saleOrderCardId;
            }

            public String getSaleOrderItemId() {
                return saleOrderItemId;
            }

            public void setSaleOrderItemId(String saleOrderItemId) {
                this.saleOrderItemId = saleOrderItemId;
            }

            public String getAppraiseValue() {
                return appraiseValue;
            }

            public void setAppraiseValue(String appraiseValue) {
                this.appraiseValue = appraiseValue;
            }

            public String getOrderEmployeeId() {
                return orderEmployeeId;
            }

            public void setOrderEmployeeId(String orderEmployeeId) {
                this.orderEmployeeId = orderEmployeeId;
            }

            public String getCommisionAmount() {
                return commisionAmount;
            }

            public void setCommisionAmount(String commisionAmount) {
                this.commisionAmount = commisionAmount;
            }

            public String getBonusAmount() {
                return bonusAmount;
            }

            public void setBonusAmount(String bonusAmount) {
                this.bonusAmount = bonusAmount;
            }

            public String getHrEmployeeGender() {
                return hrEmployeeGender;
            }

            public void setHrEmployeeGender(String hrEmployeeGender) {
                this.hrEmployeeGender = hrEmployeeGender;
            }

            public String getHrEmployeeId() {
                return hrEmployeeId;
            }

            public void setHrEmployeeId(String hrEmployeeId) {
                this.hrEmployeeId = hrEmployeeId;
            }

            public String getHrEmployeeEmpname() {
                return hrEmployeeEmpname;
            }

            public void setHrEmployeeEmpname(String hrEmployeeEmpname) {
                this.hrEmployeeEmpname = hrEmployeeEmpname;
            }

            public String getHrPositionName() {
                return hrPositionName;
            }

            public void setHrPositionName(String hrPositionName) {
                this.hrPositionName = hrPositionName;
            }
        }

        /**
         * One item line; price and srItemPrice are separate fields, and nothing here computes one
         * from the other or from frequency.
         */
        public static class SaleOrderItemListBean implements Serializable {
            private String saleOrderItemId;
            private String srItemPrice;
            private String srItemName;
            private String price;
            private String frequency;
            /**
             * Entries here are the same type as on card lines; the list is stored by reference and
             * may be null.
             */
            private List<OrderEmployeeListBean> orderEmployeeList;
            /**
             * Payments of this line, null when the response has none.
             */
            private List<SaleOrderPaymentListBean> saleOrderPaymentList;

            public String getSaleOrderItemId() {
                return saleOrderItemId;
            }

            public void setSaleOrderItemId(String saleOrderItemId) {
                this.saleOrderItemId = saleOrderItemId;
            }

            public String getSrItemPrice() {
                return srItemPrice;
            }

            public void setSrItemPrice(String srItemPrice) {
                this.srItemPrice = srItemPrice;
            }

            public String getSrItemName() {
                return srItemName;
            }

            public void setSrItemName(String srItemName) {
                this.srItemName = srItemName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public List<OrderEmployeeListBean> getOrderEmployeeList() {
                return orderEmployeeList;
            }

            public void setOrderEmployeeList(List<OrderEmployeeListBean> orderEmployeeList) {
                this.orderEmployeeList = orderEmployeeList;
            }

            /**
             * Only a getter exists, and no code in these classes assigns saleOrderPaymentList, so
             * it is filled only by whatever writes the field directly.
             */
            public List<SaleOrderPaymentListBean> getSaleOrderPaymentList() {
                return saleOrderPaymentList;
            }

            /**
             * One payment of an item line: the card it was paid with, if any. cardType "1" is a
             * stored-value card and "2" a times card.
             */
            public static class SaleOrderPaymentListBean implements Serializable {
                /**
                 * Both fields have getters only, so within these classes they are never assigned.
                 */
                private String cardType;
                private String cardName;

                public String getCardType() {
                    return cardType;
                }

                public String getCardName() {
                    return cardName;
                }
            }
        }
    }
}
