/*
 * Holds a reply of a message, a return code and a list payload whose element type is left open,
 * set and read only through plain accessors.
 */
package com.ralvavia.rtb.registerlogin.model;

import java.util.List;

public class FindPwdResponse {
	private String msg;
	private String ret;
	private List<?> val;
	public String getMsg() {
		return msg;
	}
	public String getRet() {
		return ret;
	}
	public List<?> getVal() {
		return val;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	public void setVal(List<?> val) {
		this.val = val;
	}
}
