/*
 * Models a booking order list response as four nested levels: val holds ValBean entries, each a
 * number with BookingInfoListBean groups; each group has a time and BookingInfoBean bookings; each
 * booking has customer, employee and position strings plus ItemListBean items. Every nested level
 * implements Parcelable by writing its own strings first and its child list last with writeList.
 * Its parcel constructor reads them back in that order into a newly created ArrayList, passing the
 * child class's loader. The outer class's parcel constructor and CREATOR read only the val list.
 */
package com.ralvavia.rtb.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;

public class ResponseBookingOrderListModel extends BaseResponse {

    /**
     * Null after the no-argument constructor until setVal is called; an instance built from a
     * parcel always gets a non-null list.
     */
    private ArrayList<ValBean> val;

    public ArrayList<ValBean> getVal() {
        return val;
    }

    public void setVal(ArrayList<ValBean> val) {
        this.val = val;
    }

    /**
     * One entry of val: a number string and its time groups, parcelled as the number first and
     * then the list.
     */
    public static class ValBean implements Parcelable {
        /**
         * Android rebuilds ValBean through this field when it is read back, including as an
         * element of a list; newArray gives an array of the requested size with every slot null.
         */
        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel in) {
                return new ValBean(in);
            }

            @Override
            public ValBean[] newArray(int size) {
                return new ValBean[size];
            }
        };

        private String number;
        private ArrayList<BookingInfoListBean> bookingInfoList;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public ArrayList<BookingInfoListBean> getBookingInfoList() {
            return bookingInfoList;
        }

        public void setBookingInfoList(ArrayList<BookingInfoListBean> bookingInfoList) {
            this.bookingInfoList = bookingInfoList;
        }

        /**
         * A time group inside a ValBean; it parcels its time string followed by its list of
         * bookings.
         */
        public static class BookingInfoListBean implements Parcelable {
            /**
             * Same CREATOR pattern as ValBean's, used for elements of ValBean.bookingInfoList.
             */
            public static final Creator<BookingInfoListBean> CREATOR = new Creator<BookingInfoListBean>() {
                @Override
                public BookingInfoListBean createFromParcel(Parcel in) {
                    return new BookingInfoListBean(in);
                }

                @Override
                public BookingInfoListBean[] newArray(int size) {
                    return new BookingInfoListBean[size];
                }
            };

            private String time;
            private ArrayList<BookingInfoBean> bookingInfo;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this group.
             */
            public ArrayList<BookingInfoBean> getBookingInfo() {
                return bookingInfo;
            }

            public void setBookingInfo(ArrayList<BookingInfoBean> bookingInfo) {
                this.bookingInfo = bookingInfo;
            }

            /**
             * A single booking; every value is a string except the item list, so dates, times,
             * star flag and genders travel as text.
             */
            public static class BookingInfoBean implements Parcelable {
                public static final Creator<BookingInfoBean> CREATOR = new Creator<BookingInfoBean>() {
                    @Override
                    public BookingInfoBean createFromParcel(Parcel in) {
                        return new BookingInfoBean(in);
                    }

                    @Override
                    public BookingInfoBean[] newArray(int size) {
                        return new BookingInfoBean[size];
                    }
                };

                /**
                 * Declaration order differs from parcel order; only writeToParcel and the Parcel
                 * constructor fix the layout.
                 */
                private String bookingDate;
                private String cellPhone;
                private String bookingId;
                private String starYn;
                private String customerCode;
                private String customerId;
                private String customerGener;
                private String customerName;
                private String employeeId;
                private String startTime;
                private String employeeCode;
                private String employeeGener;
                private String employeeName;
                private String positionName;
                private String positionId;
                private String constellation;
                /**
                 * Null in a booking made with the no-argument constructor, but never null after
                 * reading from a parcel.
                 */
                private ArrayList<ItemListBean> itemList;
                /** Time of the group the booking belongs to; set by BookingInfoConverter. */
                private String time;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getPositionId() {
                    return positionId;
                }

                public void setPositionId(String positionId) {
                    this.positionId = positionId;
                }

                public String getStarYn() {
                    return starYn;
                }

                public void setStarYn(String starYn) {
                    this.starYn = starYn;
                }

                public String getConstellation() {
                    return constellation;
                }

                public void setConstellation(String constellation) {
                    this.constellation = constellation;
                }

                public String getEmployeeName() {
                    return employeeName;
                }

                public void setEmployeeName(String employeeName) {
                    this.employeeName = employeeName;
                }

                public String getCustomerCode() {
                    return customerCode;
                }

                public void setCustomerCode(String customerCode) {
                    this.customerCode = customerCode;
                }

                public String getEmployeeId() {
                    return employeeId;
                }

                public void setEmployeeId(String employeeId) {
                    this.employeeId = employeeId;
                }

                public String getBookingId() {
                    return bookingId;
                }

                public void setBookingId(String bookingId) {
                    this.bookingId = bookingId;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public String getEmployeeCode() {
                    return employeeCode;
                }

                public void setEmployeeCode(String employeeCode) {
                    this.employeeCode = employeeCode;
                }

                public String getEmployeeGener() {
                    return employeeGener;
                }

                public void setEmployeeGener(String employeeGener) {
                    this.employeeGener = employeeGener;
                }

                public String getPositionName() {
                    return positionName;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public String getCustomerId() {
                    return customerId;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public String getBookingDate() {
                    return bookingDate;
                }

                public void setBookingDate(String bookingDate) {
                    this.bookingDate = bookingDate;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getCellPhone() {
                    return cellPhone;
                }

                public void setCellPhone(String cellPhone) {
                    this.cellPhone = cellPhone;
                }

                public String getCustomerGener() {
                    return customerGener;
                }

                public void setCustomerGener(String customerGener) {
                    this.customerGener = customerGener;
                }

                /**
                 * Returns the stored list itself; for a booking not built from a parcel it is null
                 * until setItemList is called.
                 */
                public ArrayList<ItemListBean> getItemList() {
                    return itemList;
                }

                public void setItemList(ArrayList<ItemListBean> itemList) {
                    this.itemList = itemList;
                }

                /**
                 * One project item on a booking; count is a string here, unlike the int BuyCount
                 * in the project-choice bean.
                 */
                public static class ItemListBean implements Parcelable {
                    public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
                        @Override
                        public ItemListBean createFromParcel(Parcel in) {
                            return new ItemListBean(in);
                        }

                        @Override
                        public ItemListBean[] newArray(int size) {
                            return new ItemListBean[size];
                        }
                    };

                    /**
                     * All five fields take part in parcelling.
                     */
                    private String itemId;
                    private String itemName;
                    private String groupId;
                    private String itemCode;
                    private String count;

                    public String getItemCode() {
                        return itemCode;
                    }

                    public void setItemCode(String itemCode) {
                        this.itemCode = itemCode;
                    }

                    public String getCount() {
                        return count;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }

                    public String getItemId() {
                        return itemId;
                    }

                    public void setItemId(String itemId) {
                        this.itemId = itemId;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public void setItemName(String itemName) {
                        this.itemName = itemName;
                    }

                    public String getGroupId() {
                        return groupId;
                    }

                    public void setGroupId(String groupId) {
                        this.groupId = groupId;
                    }

                    /**
                     * Returns 0 because no field holds a file descriptor.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.itemId);
                        dest.writeString(this.itemName);
                        dest.writeString(this.groupId);
                        dest.writeString(this.itemCode);
                        dest.writeString(this.count);
                    }

                    /**
                     * Leaves all five strings null; writeString records null and readString
                     * returns null, so empty items round-trip unchanged.
                     */
                    public ItemListBean() {
                    }

                    /**
                     * Mirrors writeToParcel: itemId, itemName, groupId, itemCode, then count.
                     */
                    protected ItemListBean(Parcel in) {
                        this.itemId = in.readString();
                        this.itemName = in.readString();
                        this.groupId = in.readString();
                        this.itemCode = in.readString();
                        this.count = in.readString();
                    }

                }

                /**
                 * Also 0: none of the seventeen strings or the item list carries a file
                 * descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.employeeName);
                    dest.writeString(this.customerCode);
                    dest.writeString(this.employeeId);
                    dest.writeString(this.bookingId);
                    dest.writeString(this.customerName);
                    dest.writeString(this.starYn);
                    dest.writeString(this.constellation);
                    dest.writeString(this.employeeCode);
                    dest.writeString(this.employeeGener);
                    dest.writeString(this.positionName);
                    dest.writeString(this.positionId);
                    dest.writeString(this.customerId);
                    dest.writeString(this.bookingDate);
                    dest.writeString(this.startTime);
                    dest.writeString(this.cellPhone);
                    dest.writeString(this.customerGener);
                    dest.writeString(this.time);
                    // writeList writes the item count, then each ItemListBean through its own
                    // writeToParcel, prefixed with type information so the reader can find its
                    // CREATOR; a null list is written as a null marker.
                    dest.writeList(this.itemList);
                }

                /**
                 * Every field starts null, itemList included, until the setters run.
                 */
                public BookingInfoBean() {
                }

                /**
                 * Reads the seventeen strings in the same order they were written above, then the
                 * item list last.
                 */
                protected BookingInfoBean(Parcel in) {
                    // Reads must stay in step with writeToParcel; one missing or extra read here
                    // shifts every later field and leaves the item list read from the wrong
                    // position.
                    this.employeeName = in.readString();
                    this.customerCode = in.readString();
                    this.employeeId = in.readString();
                    this.bookingId = in.readString();
                    this.customerName = in.readString();
                    this.starYn = in.readString();
                    this.constellation = in.readString();
                    this.employeeCode = in.readString();
                    this.employeeGener = in.readString();
                    this.positionName = in.readString();
                    this.positionId = in.readString();
                    this.customerId = in.readString();
                    this.bookingDate = in.readString();
                    this.startTime = in.readString();
                    this.cellPhone = in.readString();
                    this.customerGener = in.readString();
                    this.time = in.readString();
                    // The list is created before reading, so a null itemList written on the other
                    // side comes back as an empty list, not null.
                    this.itemList = new ArrayList<ItemListBean>();
                    // The class loader lets the parcel locate ItemListBean and its CREATOR for
                    // each element.
                    in.readList(this.itemList, ItemListBean.class.getClassLoader());
                }

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.time);
                dest.writeList(this.bookingInfo);
            }

            public BookingInfoListBean() {
            }

            /**
             * Reads time before the list to match writeToParcel; bookingInfo is always non-null
             * afterwards.
             */
            protected BookingInfoListBean(Parcel in) {
                this.time = in.readString();
                this.bookingInfo = new ArrayList<BookingInfoBean>();
                // Each element is rebuilt by BookingInfoBean's parcel constructor, found through
                // this class loader.
                in.readList(this.bookingInfo, BookingInfoBean.class.getClassLoader());
            }

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.number);
            dest.writeList(this.bookingInfoList);
        }

        public ValBean() {
        }

        protected ValBean(Parcel in) {
            this.number = in.readString();
            this.bookingInfoList = new ArrayList<BookingInfoListBean>();
            // Each BookingInfoListBean comes back through its own CREATOR, so this one readList
            // rebuilds the groups, their bookings and the bookings' items.
            in.readList(this.bookingInfoList, BookingInfoListBean.class.getClassLoader());
        }

    }

    public ResponseBookingOrderListModel() {
    }

    /**
     * Reads only the val list, so the parcel handed to this constructor must begin with that list;
     * fields from BaseResponse are not read here.
     */
    protected ResponseBookingOrderListModel(Parcel in) {
        // Created first so readList has a list to append to; a null val on the writing side yields
        // an empty list.
        this.val = new ArrayList<ValBean>();
        in.readList(this.val, ValBean.class.getClassLoader());
    }

    /**
     * Rebuilds the whole response through the parcel constructor, which in turn builds every
     * nested level through the nested CREATOR fields.
     */
    public static final Parcelable.Creator<ResponseBookingOrderListModel> CREATOR = new Parcelable.Creator<ResponseBookingOrderListModel>() {
        @Override
        public ResponseBookingOrderListModel createFromParcel(Parcel source) {
            return new ResponseBookingOrderListModel(source);
        }

        @Override
        public ResponseBookingOrderListModel[] newArray(int size) {
            return new ResponseBookingOrderListModel[size];
        }
    };
}
