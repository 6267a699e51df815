package com.ralvavia.rtb.service.ordermanager.modle;

/**
 * EventBus message from the order detail lists: "show_keyboard" or "hide_keyboard", with how far
 * the edited field lies below the keyboard line so the screen can scroll it into view.
 */
public class OrderDetailEvent {

    private String action;
    /** Pixels the edited field's bottom edge lies below 70% of the screen height. */
    private int offsetH;

    public OrderDetailEvent(String action) {
        this.action = action;
    }

    public void setOffsetH(int offsetH) {
        this.offsetH = offsetH;
    }

    public String getAction() {
        return action;
    }

    public int getOffsetH() {
        return offsetH;
    }
}
