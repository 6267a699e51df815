/*
 * Unchecked exception that carries a message plus a URL, stored in the public url field.
 */
package com.ralvavia.rtb.base.http;

public class VersionException extends RuntimeException {


    private static final long serialVersionUID = 3014158661690667567L;

    public String url;

    public VersionException(String url, String resultMsg) {
        super(resultMsg);
        this.url = url;
    }

}
