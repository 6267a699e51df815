package com.ralvavia.rtb.project.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

/**
 * 项目标签列表 (GET bsm/v2/bsmtag).
 */
public class ProjectTagsModel extends BaseResponse {

    private ArrayList<Tag> val;

    public ArrayList<Tag> getVal() {
        return val;
    }

    public static class Tag {
        private String id;
        private String name;
        /**
         * Local selection state of the tag in the filter grid; not sent by the server.
         */
        private boolean isClick;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
