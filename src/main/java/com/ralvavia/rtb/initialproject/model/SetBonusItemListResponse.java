/*
 * Plain data holder for one service item, with its price and commission settings all kept as
 * Strings.
 */
package com.ralvavia.rtb.initialproject.model;

/**
 * describe:获取项目列表
 */

public class SetBonusItemListResponse {
    public String itemId;
    public String companyUniqueCode;
    public String itemName;
    public String currentprice;
    public String bonusType;
    public String fixAmount;
    public String commissionRate;
}
