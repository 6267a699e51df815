/*
 * Unchecked exception whose message is the prompt text passed to it.
 */
package com.ralvavia.rtb.base.http;

public class DataCallBackException extends RuntimeException {


    private static final long serialVersionUID = -3102473854525559936L;

    public DataCallBackException(String PromptMsg ){
        super(PromptMsg);
    }
}
