package com.ralvavia.rtb.project.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 项目图片上传结果 (PUT sales/v2/upLoad): one entry per uploaded file, in upload order.
 */
public class AddPicResultModel extends BaseResponse {

    private List<PicItem> val;

    public List<PicItem> getVal() {
        return val;
    }

    public static class PicItem {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
