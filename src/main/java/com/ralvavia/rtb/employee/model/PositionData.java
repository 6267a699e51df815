/*
 * Response whose val is a list of positions, each with a name, an id and two role ids, all stored
 * as strings.
 */
package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

public class PositionData extends BaseResponse {

    /**
     * Declared with the short name Position and exposed as PositionData.Position; both refer to
     * the same nested class.
     */
    private ArrayList<Position> val;

    public ArrayList<PositionData.Position> getVal() {
        return val;
    }

    public void setVal(ArrayList<PositionData.Position> val) {
        this.val = val;
    }

    public static class Position {
        private String name;

        private String id;

        /**
         * Keeps two separate role references; nothing here requires either one to be set.
         */
        private String systemroleId;

        private String customroleId;

        public String getSystemroleId() {
            return systemroleId;
        }

        public void setSystemroleId(String systemroleId) {
            this.systemroleId = systemroleId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomroleId() {
            return customroleId;
        }

        public void setCustomroleId(String customroleId) {
            this.customroleId = customroleId;
        }
    }
}
