/*
 * Carries a reply of a message, a return code and a list of opid/pid pairs, and can pass it
 * between Android components as a Parcel. Each Parcelable class writes its fields in writeToParcel
 * and reads them back in the same order in its Parcel constructor, which Android reaches through
 * that class's CREATOR.
 */
package com.ralvavia.rtb.registerlogin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class WaiterPermissionModel implements Parcelable {

	private String msg;
	private String ret;
	private ValBean val;


	/**
	 * Must read in writeToParcel's order (msg, ret, then val), or the fields are filled from the
	 * wrong data.
	 */
	protected WaiterPermissionModel(Parcel in) {
		msg = in.readString();
		ret = in.readString();
		// ValBean's class loader lets the Parcel find ValBean.CREATOR to rebuild the nested value.
		val = in.readParcelable(ValBean.class.getClassLoader());
	}


	public WaiterPermissionModel() {

	}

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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.msg);
		dest.writeString(this.ret);
		dest.writeParcelable(this.val, flags);
	}

	/**
	 * Android calls CREATOR to rebuild the object from a Parcel and to make arrays of it.
	 */
	public static final Parcelable.Creator<WaiterPermissionModel> CREATOR = new Parcelable.Creator<WaiterPermissionModel>() {
		@Override
		public WaiterPermissionModel createFromParcel(Parcel source) {
			return new WaiterPermissionModel(source);
		}

		@Override
		public WaiterPermissionModel[] newArray(int size) {
			return new WaiterPermissionModel[size];
		}
	};

	public static class ValBean implements Parcelable {
		private ArrayList<TblBean> tbl;

		public ValBean() {
		}

		public ArrayList<TblBean> getTbl() {
			return tbl;
		}

		public void setTbl(ArrayList<TblBean> tbl) {
			this.tbl = tbl;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeList(this.tbl);
		}

		protected ValBean(Parcel in) {
			// tbl is always a new list here, filled by readList, so it is non-null after
			// unparceling.
			this.tbl = new ArrayList<TblBean>();
			in.readList(this.tbl, TblBean.class.getClassLoader());
		}

		public static final Parcelable.Creator<ValBean> CREATOR = new Parcelable.Creator<ValBean>() {
			@Override
			public ValBean createFromParcel(Parcel source) {
				return new ValBean(source);
			}

			@Override
			public ValBean[] newArray(int size) {
				return new ValBean[size];
			}
		};

		/**
		 * Serializable rather than Parcelable, so writeList stores each entry by Java
		 * serialization.
		 */
		public static class TblBean implements Serializable {

			private String opid;
			private String pid;

			public String getOpid() {
				return opid;
			}

			public String getPid() {
				return pid;
			}

			public void setOpid(String opid) {
				this.opid = opid;
			}

			public void setPid(String pid) {
				this.pid = pid;
			}
		}
	}
}
