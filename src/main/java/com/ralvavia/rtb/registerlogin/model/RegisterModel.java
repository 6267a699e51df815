/*
 * Holds a registration reply: a message, a return code and a nested value holding one UID; each
 * field stays null until its setter runs.
 */
package com.ralvavia.rtb.registerlogin.model;

public class RegisterModel {

	private String msg;
	private String ret;
	private ValBean val;

	public String getMsg() {
		return msg;
	}

	public String getRet() {
		return ret;
	}

	public ValBean getVal() {
		return val;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setVal(ValBean val) {
		this.val = val;
	}

	/**
	 * Payload of the reply, with the UID as its only field.
	 */
	public static class ValBean {

		private String UID;

		public String getUID() {
			return UID;
		}

		public void setUID(String UID) {
			this.UID = UID;
		}
	}
}
