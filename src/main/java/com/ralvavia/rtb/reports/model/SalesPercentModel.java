/*
 * Pairs a group name with its amount as text. The fields are capitalised while the accessors use
 * standard bean names, and the setters assign straight to the fields.
 */
package com.ralvavia.rtb.reports.model;

/**
 * 销售占比
 */
public class SalesPercentModel {
    private String FixAmount;
    private String GroupName;

    public String getFixAmount() {
        return FixAmount;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setFixAmount(String fixAmount) {
        FixAmount = fixAmount;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }
}
