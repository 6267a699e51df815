/*
 * Holds a response whose single val payload is a ValBean of string fields plus a list of
 * ShopPiorItemBean, each carrying a list of ListTagBean. Each of the four classes can be written
 * to and rebuilt from an Android Parcel. HomeDataResponse writes val with writeParcelable, ValBean
 * writes its strings and the item list with writeList, and each item writes its strings and its
 * tag list with writeTypedList. Every level rebuilds itself in a protected constructor, reached
 * through its public static CREATOR, that reads values back in exactly the order they were
 * written.
 */
package com.ralvavia.rtb.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeDataResponse extends BaseResponse {

    /**
     * This is the only state this class writes to a Parcel. It may be null, and it then comes back
     * as null after a round trip.
     */
    private ValBean val;




    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }






    /**
     * Payload of HomeDataResponse. Amounts, counts and quantities are all kept as strings, so
     * callers must parse them before doing any arithmetic. Every field is parceled; see
     * writeToParcel.
     */
    public static class ValBean implements Parcelable {
        /**
         * Written to the parcel, so a copy rebuilt from a Parcel keeps this value.
         */
        private String taskCompleteQuantity;
        private String positionName;
        private String empId;
        private String amount;
        private String type;
        private String gender;
        private String positionId;
        private String empenname;
        private String empcode;
        private String url;
        private String shopAddress;
        private String shopName;
        /**
         * Parceled with writeList. A null list comes back as an empty ArrayList rather than null,
         * because the Parcel constructor creates the list before readList fills it.
         */
        private List<ShopPiorItemBean> shopPiorItem;

        private String todayTurnover;
        private String todayPerformance;
        private String customerCount;
        private String allCommisionAmount;
        private String allBonusAmount;
        private String allCardAmount;

        /**
         * These two start at "0" and are parceled. Field initializers run before the Parcel
         * constructor body, which then sets them to the values the source held.
         */
        private String smSchemeType ="0";
        private String ifHaveSchemeHistory ="0";

        /**
         * These three are parceled, so a copy rebuilt from a Parcel keeps their values.
         */
        private String taskCompleteStatus;
        private String settingCompleteStatus;
        private String contestCompleteStatus;


        public String getAllCardAmount() {
            return allCardAmount;
        }

        public void setAllCardAmount(String allCardAmount) {
            this.allCardAmount = allCardAmount;
        }

        public String getAllBonusAmount() {
            return allBonusAmount;
        }

        public void setAllBonusAmount(String allBonusAmount) {
            this.allBonusAmount = allBonusAmount;
        }

        public String getAllCommisionAmount() {
            return allCommisionAmount;
        }

        public void setAllCommisionAmount(String allCommisionAmount) {
            this.allCommisionAmount = allCommisionAmount;
        }

        public String getCustomerCount() {
            return customerCount;
        }

        public void setCustomerCount(String customerCount) {
            this.customerCount = customerCount;
        }

        public String getSmSchemeType() {
            return smSchemeType;
        }

        public void setSmSchemeType(String smSchemeType) {
            this.smSchemeType = smSchemeType;
        }

        public String getTaskCompleteQuantity() {
            return taskCompleteQuantity;
        }

        public void setTaskCompleteQuantity(String taskCompleteQuantity) {
            this.taskCompleteQuantity = taskCompleteQuantity;
        }

        public String getIfHaveSchemeHistory() {
            return ifHaveSchemeHistory;
        }

        public void setIfHaveSchemeHistory(String ifHaveSchemeHistory) {
            this.ifHaveSchemeHistory = ifHaveSchemeHistory;
        }

        public String getTaskCompleteStatus() {
            return taskCompleteStatus;
        }

        public void setTaskCompleteStatus(String taskCompleteStatus) {
            this.taskCompleteStatus = taskCompleteStatus;
        }

        public String getSettingCompleteStatus() {
            return settingCompleteStatus;
        }

        public void setSettingCompleteStatus(String settingCompleteStatus) {
            this.settingCompleteStatus = settingCompleteStatus;
        }

        public String getContestCompleteStatus() {
            return contestCompleteStatus;
        }

        public void setContestCompleteStatus(String contestCompleteStatus) {
            this.contestCompleteStatus = contestCompleteStatus;
        }

        public String getTodayTurnover() {
            return todayTurnover;
        }

        public void setTodayTurnover(String todayTurnover) {
            this.todayTurnover = todayTurnover;
        }

        public String getTodayPerformance() {
            return todayPerformance;
        }

        public void setTodayPerformance(String todayPerformance) {
            this.todayPerformance = todayPerformance;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getEmpenname() {
            return empenname;
        }

        public void setEmpenname(String empenname) {
            this.empenname = empenname;
        }

        public String getEmpcode() {
            return empcode;
        }

        public void setEmpcode(String empcode) {
            this.empcode = empcode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        /**
         * Returns the stored list itself, not a copy, so changes made through the result alter
         * this bean.
         */
        public List<ShopPiorItemBean> getShopPiorItem() {
            return shopPiorItem;
        }

        /**
         * Keeps the caller's list reference as is. Later changes the caller makes to that list
         * show up here.
         */
        public void setShopPiorItem(List<ShopPiorItemBean> shopPiorItem) {
            this.shopPiorItem = shopPiorItem;
        }

        /**
         * Writes twenty-four fields in a fixed order, and the Parcel constructor reads them back one
         * for one. Adding, removing or reordering a write without the matching read shifts every
         * later field. taskCompleteQuantity, smSchemeType, ifHaveSchemeHistory and the three
         * status fields are written last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Values are written positionally with no field names. The Parcel constructor depends
            // on this exact sequence of writeString and writeList calls.
            dest.writeString(this.positionName);
            dest.writeString(this.empId);
            dest.writeString(this.amount);
            dest.writeString(this.type);
            dest.writeString(this.gender);
            dest.writeString(this.positionId);
            dest.writeString(this.empenname);
            dest.writeString(this.empcode);
            dest.writeString(this.url);
            dest.writeString(this.shopAddress);
            dest.writeString(this.shopName);
            // writeList writes each element together with its class name. This is why the
            // constructor must pass ShopPiorItemBean's class loader to readList, or the elements
            // could not be resolved.
            dest.writeList(this.shopPiorItem);
            dest.writeString(this.todayTurnover);
            dest.writeString(this.todayPerformance);
            dest.writeString(this.customerCount);
            dest.writeString(this.allCommisionAmount);
            dest.writeString(this.allBonusAmount);
            dest.writeString(this.allCardAmount);
            dest.writeString(this.taskCompleteQuantity);
            dest.writeString(this.smSchemeType);
            dest.writeString(this.ifHaveSchemeHistory);
            dest.writeString(this.taskCompleteStatus);
            dest.writeString(this.settingCompleteStatus);
            dest.writeString(this.contestCompleteStatus);
        }

        /**
         * Leaves every field null except smSchemeType and ifHaveSchemeHistory, which keep their
         * field initializer value of "0".
         */
        public ValBean() {
        }

        // Read order must match the write order in writeToParcel
        protected ValBean(Parcel in) {
            this.positionName = in.readString();
            this.empId = in.readString();
            this.amount = in.readString();
            this.type = in.readString();
            this.gender = in.readString();
            this.positionId = in.readString();
            this.empenname = in.readString();
            this.empcode = in.readString();
            this.url = in.readString();
            this.shopAddress = in.readString();
            this.shopName = in.readString();
            // The list is created before readList is called because readList only adds to an
            // existing list. A null list that was written as a negative count adds nothing, so it
            // comes back as this empty list.
            this.shopPiorItem = new ArrayList<ShopPiorItemBean>();
            in.readList(this.shopPiorItem, ShopPiorItemBean.class.getClassLoader());
            this.todayTurnover = in.readString();
            this.todayPerformance = in.readString();
            this.customerCount = in.readString();
            this.allCommisionAmount = in.readString();
            this.allBonusAmount = in.readString();
            this.allCardAmount = in.readString();
            this.taskCompleteQuantity = in.readString();
            this.smSchemeType = in.readString();
            this.ifHaveSchemeHistory = in.readString();
            this.taskCompleteStatus = in.readString();
            this.settingCompleteStatus = in.readString();
            this.contestCompleteStatus = in.readString();
        }

        /**
         * Android looks up this public static field by name when it rebuilds a ValBean, for
         * example from writeParcelable in HomeDataResponse. createFromParcel delegates to the
         * protected constructor.
         */
        public static final Creator<ValBean> CREATOR = new Creator<ValBean>() {
            @Override
            public ValBean createFromParcel(Parcel source) {
                return new ValBean(source);
            }

            // Allocates an array of the requested size with every slot null. The Parcel code fills
            // the slots when it reads an array of ValBean.
            @Override
            public ValBean[] newArray(int size) {
                return new ValBean[size];
            }
        };

        /**
         * Zero means the parceled data contains no file descriptors. Only strings and nested
         * Parcelables are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * One entry in ValBean's item list. Because ValBean writes the list with writeList, each
         * instance is written with its class name and rebuilt through this class's CREATOR.
         */
        public static class ShopPiorItemBean implements Parcelable {

            private String itemName;
            private String companyUniqueCode;
            private String currentPrice;
            private String id;
            private String shopPiorId;
            private String iconUrl;
            private String seq;
            private List<ListTagBean> listTag;
            /**
             * Declared last but written and read eighth, before listTag. The parcel order follows
             * writeToParcel, not the order of these declarations.
             */
            private String itemGroupID;


            public String getItemGroupID() {
                return itemGroupID;
            }

            public void setItemGroupID(String itemGroupID) {
                this.itemGroupID = itemGroupID;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getCompanyUniqueCode() {
                return companyUniqueCode;
            }

            public void setCompanyUniqueCode(String companyUniqueCode) {
                this.companyUniqueCode = companyUniqueCode;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(String currentPrice) {
                this.currentPrice = currentPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopPiorId() {
                return shopPiorId;
            }

            public void setShopPiorId(String shopPiorId) {
                this.shopPiorId = shopPiorId;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public List<ListTagBean> getListTag() {
                return listTag;
            }

            public void setListTag(List<ListTagBean> listTag) {
                this.listTag = listTag;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eight strings come first and the tag list comes last. The Parcel constructor
                // reads them in this same order, so any change here needs a matching change there.
                dest.writeString(this.itemName);
                dest.writeString(this.companyUniqueCode);
                dest.writeString(this.currentPrice);
                dest.writeString(this.id);
                dest.writeString(this.shopPiorId);
                dest.writeString(this.iconUrl);
                dest.writeString(this.seq);
                dest.writeString(this.itemGroupID);
                // writeTypedList writes a count, then each tag without its class name. A null list
                // is written as a negative count, and a null element as a zero marker.
                dest.writeTypedList(this.listTag);
            }

            public ShopPiorItemBean() {
            }

            /**
             * Mirrors the write order in writeToParcel: the eight strings in sequence, then the
             * tags.
             */
            protected ShopPiorItemBean(Parcel in) {
                this.itemName = in.readString();
                this.companyUniqueCode = in.readString();
                this.currentPrice = in.readString();
                this.id = in.readString();
                this.shopPiorId = in.readString();
                this.iconUrl = in.readString();
                this.seq = in.readString();
                this.itemGroupID = in.readString();
                // Uses ListTagBean.CREATOR directly because the tags were written without class
                // names. createTypedArrayList returns null for a list written as null, so, unlike
                // shopPiorItem, a null listTag stays null after a round trip.
                this.listTag = in.createTypedArrayList(ListTagBean.CREATOR);
            }

            /**
             * Used when ValBean's readList meets an element whose stored class name is
             * ShopPiorItemBean.
             */
            public static final Creator<ShopPiorItemBean> CREATOR = new Creator<ShopPiorItemBean>() {
                @Override
                public ShopPiorItemBean createFromParcel(Parcel source) {
                    return new ShopPiorItemBean(source);
                }

                @Override
                public ShopPiorItemBean[] newArray(int size) {
                    return new ShopPiorItemBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }


            /**
             * A single-string tag. Instances are parceled as typed-list elements of
             * ShopPiorItemBean, so no class name is stored with them.
             */
            public static class ListTagBean implements Parcelable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The name is the whole parceled state. The constructor reads back exactly one
                    // string.
                    dest.writeString(this.name);
                }

                public ListTagBean() {
                }

                protected ListTagBean(Parcel in) {
                    this.name = in.readString();
                }

                /**
                 * Passed directly to createTypedArrayList in ShopPiorItemBean's constructor, which
                 * calls createFromParcel once per non-null element.
                 */
                public static final Creator<ListTagBean> CREATOR = new Creator<ListTagBean>() {
                    @Override
                    public ListTagBean createFromParcel(Parcel source) {
                        return new ListTagBean(source);
                    }

                    @Override
                    public ListTagBean[] newArray(int size) {
                        return new ListTagBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }

    /**
     * Returns zero because val holds only strings and nested Parcelables, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores val's class name before its fields, or a null marker when val is
        // null. The constructor can therefore restore ValBean, or null, with just a class loader.
        dest.writeParcelable(this.val, flags);
    }

    protected HomeDataResponse(Parcel in) {
        // Passes ValBean's class loader so the class name written by writeParcelable can be
        // resolved. If a null marker was written, val becomes null.
        this.val = in.readParcelable(ValBean.class.getClassLoader());
    }

    /**
     * The public static field Android requires in order to rebuild a HomeDataResponse from a
     * Parcel. It goes through the protected constructor, the only one this class declares.
     */
    public static final Parcelable.Creator<HomeDataResponse> CREATOR = new Parcelable.Creator<HomeDataResponse>() {
        @Override
        public HomeDataResponse createFromParcel(Parcel source) {
            return new HomeDataResponse(source);
        }

        @Override
        public HomeDataResponse[] newArray(int size) {
            return new HomeDataResponse[size];
        }
    };
}
