/*
 * Unchecked exception signalling a token problem; it carries only the message it is given.
 */
package com.ralvavia.rtb.base.http;

/**
 * 功能：token 异常
 */

public class TokenException extends RuntimeException {

    private static final long serialVersionUID = -3318647882169576996L;

    public TokenException(String resultMsg) {
        super(resultMsg);
    }
}
