package com.ralvavia.rtb.initialproject.employee.model;

/**
 * EventBus message sent when an employee is created ("create") or updated ("update"); the
 * employee lists reload on it. An update also carries the employee id.
 */
public class EmployeeEvent {

    private String message;
    private String ID;

    public EmployeeEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
