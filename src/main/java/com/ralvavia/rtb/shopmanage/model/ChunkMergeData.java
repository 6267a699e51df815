package com.ralvavia.rtb.shopmanage.model;

import com.ralvavia.rtb.base.http.BaseResponse;

/**
 * Answer of the chunk merge request (rtb/file/chunkMerge): the stored image. filePath is not part
 * of the answer; ChunkUploader sets it to the local file the image was uploaded from.
 */
public class ChunkMergeData extends BaseResponse {

    private ValBean val;
    private transient String filePath;

    public ValBean getVal() {
        return val;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public static class ValBean {
        public String imageName;
        public String imageUrl;
    }
}
