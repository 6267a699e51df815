package com.ralvavia.rtb.fastbilling.model;

import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.billing.model.ItemGroupList;

import java.util.List;

/**
 * 分组下的项目 (GET sales/v2/ItemGroupOrItem {Groupid}): val holds the groups, each with its
 * projects in item.
 */
public class ProjectItemResponse extends BaseResponse {

    private List<ValBean> val;

    public List<ValBean> getVal() {
        return val;
    }

    public static class ValBean {
        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * The project row; the server sends the same fields as for ItemGroupList.ItemBean, so the
         * item adapters that show those rows show these too.
         */
        public static class ItemBean extends ItemGroupList.ItemBean {

            public String getId() {
                return id;
            }

            public String getGroupId() {
                return groupId;
            }
        }
    }
}
