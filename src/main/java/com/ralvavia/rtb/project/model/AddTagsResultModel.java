package com.ralvavia.rtb.project.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新建标签结果 (POST bsm/v2/bsmtag): val holds the saved tags, which travel between the tag and
 * project screens as the "tags" extra.
 */
public class AddTagsResultModel extends BaseResponse {

    private ArrayList<TagItem> val;

    public ArrayList<TagItem> getVal() {
        return val;
    }

    public static class TagItem implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
