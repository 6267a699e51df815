/*
 * Describes the file chunks of an upload and extends BaseResponse. The outer object holds a list,
 * and each ChunkData entry gives one chunk's number and sizes with the file's name, identifier,
 * chunk count and total size. Every value is a String, so callers parse numbers themselves. The
 * list stays null until setChunkDatas is called.
 */
package com.ralvavia.rtb.shopmanage.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * 上传分块数据标识对象
 */

public class ChunkListData extends BaseResponse {
    /**
     * 数据
     */
    private List<ChunkData> chunkDatas;

    public List<ChunkData> getChunkDatas() {
        return chunkDatas;
    }

    public void setChunkDatas(List<ChunkData> chunkDatas) {
        this.chunkDatas = chunkDatas;
    }

    /**
     * A plain holder with getters and setters and no checks. Nothing here ties chunkSize,
     * currentChunkSize and totalSize together, so keeping them consistent is up to whoever fills
     * the fields.
     */
    public static class ChunkData {
        /**
         * 当前分块id.
         */
        private String chunkNumber;
        /**
         * 分块的大小（除最后一个分块）.
         */
        private String chunkSize;
        /**
         * 当前分块的大小
         */
        private String currentChunkSize;
        /**
         * 文件名
         */
        private String filename;
        /**
         * 文件唯一标识
         */
        private String identifier;
        /**
         * 分块总数
         */
        private String totalChunks;
        /**
         * 文件总大小
         */
        private String totalSize;

        public String getChunkNumber() {
            return chunkNumber;
        }

        public void setChunkNumber(String chunkNumber) {
            this.chunkNumber = chunkNumber;
        }

        public String getChunkSize() {
            return chunkSize;
        }

        public void setChunkSize(String chunkSize) {
            this.chunkSize = chunkSize;
        }

        public String getCurrentChunkSize() {
            return currentChunkSize;
        }

        public void setCurrentChunkSize(String currentChunkSize) {
            this.currentChunkSize = currentChunkSize;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        /**
         * Returned as text such as "3". Comparing it with chunkNumber needs a numeric parse,
         * because as strings "10" sorts before "9".
         */
        public String getTotalChunks() {
            return totalChunks;
        }

        public void setTotalChunks(String totalChunks) {
            this.totalChunks = totalChunks;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(String totalSize) {
            this.totalSize = totalSize;
        }
    }


}
