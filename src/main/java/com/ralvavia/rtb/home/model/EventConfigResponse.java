/*
 * Response with a list of event configuration entries, each holding a type, a shelf flag, start
 * and end times, a link and an int sort key. ValBean is Serializable rather than Parcelable, so
 * entries go into an Intent or Bundle through Java serialization. With no serialVersionUID
 * declared, the default id is computed from the class shape, so changing ValBean's fields alters
 * it.
 */
package com.ralvavia.rtb.home.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class EventConfigResponse extends BaseResponse {

    /**
     * Kept behind getter and setter; nothing here sorts or filters the entries.
     */
    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean implements Serializable{

        private String eventConfigType;
        private String eventShelfFlag;
        /**
         * Start and end times are plain Strings; no parsing or range check is done here.
         */
        private String eventEndTime;
        private String eventLink;
        /**
         * Unlike the String fields, which stay null when unset, eventSort defaults to 0, so an
         * entry missing it sorts the same as one with 0.
         */
        private int eventSort;
        private String eventStartTime;

        public String getEventConfigType() {
            return eventConfigType;
        }

        public void setEventConfigType(String eventConfigType) {
            this.eventConfigType = eventConfigType;
        }

        public String getEventShelfFlag() {
            return eventShelfFlag;
        }

        public void setEventShelfFlag(String eventShelfFlag) {
            this.eventShelfFlag = eventShelfFlag;
        }

        public String getEventEndTime() {
            return eventEndTime;
        }

        public void setEventEndTime(String eventEndTime) {
            this.eventEndTime = eventEndTime;
        }

        public String getEventLink() {
            return eventLink;
        }

        public void setEventLink(String eventLink) {
            this.eventLink = eventLink;
        }

        public int getEventSort() {
            return eventSort;
        }

        public void setEventSort(int eventSort) {
            this.eventSort = eventSort;
        }

        public String getEventStartTime() {
            return eventStartTime;
        }

        public void setEventStartTime(String eventStartTime) {
            this.eventStartTime = eventStartTime;
        }
    }
}
