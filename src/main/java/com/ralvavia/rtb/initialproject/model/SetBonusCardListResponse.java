/*
 * Plain data holder for one membership card and its commission settings. Every value, numbers
 * included, is kept as a public String field.
 */
package com.ralvavia.rtb.initialproject.model;

/**
 * describe: 获取门店已经存在的会员卡信息
 */
public class SetBonusCardListResponse {

    public String cardId;
    public String companyUniqueCode;
    public String cardName;
    public String vipPrice;

    public String cardType;
    public String vipRechargeamount;
    public String giftCount;
    public String cardCount;
    public String seq;

    /**
     * Commission settings for opening a card come first; the recharge settings follow below.
     */
    public String openBonusType;
    public String fixOpenAmount;
    public String openCommissionRate;

    public String rechargeCommissionRate;
    public String rechargeBonusType;
    public String fixRechargeAmount;
}
