/*
 * Plain holder for a card's ID, Name and AvailableMonth, all strings. It has no Parcelable support
 * and no logic, so callers set and read the fields directly.
 */
package com.ralvavia.rtb.cardmanage.model;

public class UpdateCardModel {
    private String ID;
    private String Name;
    private String AvailableMonth;

    public String getAvailableMonth() {
        return AvailableMonth;
    }

    public void setAvailableMonth(String availableMonth) {
        AvailableMonth = availableMonth;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
