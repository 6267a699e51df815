/*
 * Unchecked exception that carries a server message together with its result code in the public
 * code field.
 */
package com.ralvavia.rtb.base.http;

public class CodeException extends RuntimeException {

    private static final long serialVersionUID = -7708921008097142640L;

    public CodeException(String resultMsg, String resultCode) {
        super(resultMsg);
        code = resultCode;
    }

    public String code;
}
