/*
 * Holds metadata for one slice of a file upload as strings: an identifier, the file name and
 * paths, this chunk's number and sizes, and the file's total size and chunk count. It is a plain
 * Serializable holder with getters and setters. None of them validate or parse values, so callers
 * must convert the numeric fields themselves.
 */
package com.ralvavia.rtb.shopmanage.model;

import java.io.Serializable;

public class SliceData implements Serializable {

    private String identifier;

    private String filename;

    private String currentChunkSize;

    private String chunkNumber;

    private String chunkSize;

    private String filePath;

    private String compressPath;

    /**
     * No code ties totalSize, chunkSize and totalChunks together; callers set each one separately
     * and must keep them consistent.
     */
    private String totalSize;
    private String totalChunks;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }


    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalChunks(String totalChunks) {
        this.totalChunks = totalChunks;
    }


    public String getTotalChunks() {
        return totalChunks;
    }


    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }


    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public void setCurrentChunkSize(String currentChunkSize) {
        this.currentChunkSize = currentChunkSize;
    }

    public String getCurrentChunkSize() {
        return currentChunkSize;
    }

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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
