/*
 * Plain item group data holder: String fields plus a boolean isCheck flag.
 */
package com.ralvavia.rtb.initialproject.model;

public class SetBonusItemGroupResponse {
    public String id;
    public String name;
    public String cardType;
    public String count;
    public boolean isCheck;
}
