package com.ralvavia.rtb.employee.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

/**
 * Response of the project group list (GET sales/v2/ItemGroup): the groups sit directly in val.
 */
public class ProjectData extends BaseResponse {

    private ArrayList<Project> val;

    public ArrayList<Project> getVal() {
        return val;
    }

    /**
     * One project group. check is not sent by the server; pickers keep their selection in it.
     */
    public static class Project {

        private String id;
        private String name;
        private String printseq;
        private boolean check;
        /**
         * Not sent by the server: how many projects of this group are picked (group menu badge).
         */
        private int selectnumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrintseq() {
            return printseq;
        }

        public int getSelectnumber() {
            return selectnumber;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
