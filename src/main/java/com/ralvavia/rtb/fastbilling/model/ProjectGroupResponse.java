package com.ralvavia.rtb.fastbilling.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 项目分组列表 (GET sales/v2/ItemGroup): val holds the shop's project groups.
 */
public class ProjectGroupResponse extends BaseResponse {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public void setVal(List<ValBean> val) {
        this.val = val;
    }

    public static class ValBean {
        private String id;
        private String name;

        /**
         * Local state, not sent by the server: how many projects of this group are picked, and
         * whether this group is the selected row.
         */
        private int selectAmount;
        private boolean isChick;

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

        public int getSelectAmount() {
            return selectAmount;
        }

        public void setSelectAmount(int selectAmount) {
            this.selectAmount = selectAmount;
        }

        public boolean isChick() {
            return isChick;
        }

        public void setChick(boolean chick) {
            isChick = chick;
        }
    }
}
