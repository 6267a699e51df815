package com.ralvavia.rtb.service.ordermanager.modle;

/**
 * EventBus message for the order lists: what happened ("refresh", "update", "delete", "billing",
 * "refresh_all") and, depending on that, which list type, page or order it concerns.
 */
public class OrderManagerEvent {

    private String action;
    /** Order list type the request is for. */
    private int type;
    /** Page to load, starting at 1. */
    private int page_num;
    /** Order the event is about, e.g. the one just deleted. */
    private String orderId;

    public OrderManagerEvent(String action) {
        this.action = action;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAction() {
        return action;
    }

    public int getType() {
        return type;
    }

    public int getPage_num() {
        return page_num;
    }

    public String getOrderId() {
        return orderId;
    }
}
