/*
 * Event object carrying a single int, changeId, set once at construction.
 */
package com.ralvavia.rtb.shopmanage.model;

public class WorksEvent {
    public int changeId;
    public WorksEvent(int changeId){
        this.changeId = changeId;
    }
}
