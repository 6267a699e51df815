/*
 * Carries the fields of a card renewal request: customer, card and customer-card ids, a VIP tier
 * id with its sequence and the target tier's id and sequence, price, gift amount, payment method
 * id, and a list of employees with position and commission rate. It implements Parcelable.
 * writeToParcel writes ten strings and then the list as a typed list, and the Parcel constructor
 * reads them back in the same order, using the employee bean's CREATOR for the list.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestRenewBlueCardModel implements Parcelable{

    private String CrmCustomerID;
    private String CardID;
    private String VipID;
    private String CrmCustomerCardID;

    public String getCrmCustomerID() {
        return CrmCustomerID;
    }

    public void setCrmCustomerID(String crmCustomerID) {
        CrmCustomerID = crmCustomerID;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getVipID() {
        return VipID;
    }

    public void setVipID(String vipID) {
        VipID = vipID;
    }

    public String getCrmCustomerCardID() {
        return CrmCustomerCardID;
    }

    public void setCrmCustomerCardID(String crmCustomerCardID) {
        CrmCustomerCardID = crmCustomerCardID;
    }

    public String getGiftamount() {
        return Giftamount;
    }

    public void setGiftamount(String giftamount) {
        Giftamount = giftamount;
    }

    private String Giftamount;

    public String getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(String vipPrice) {
        VipPrice = vipPrice;
    }

    /**
     * Parceled fifth, before Giftamount, though declared after it.
     */
    private String VipPrice;

    public String getPrCompanypaymentmethodId() {
        return PrCompanypaymentmethodId;
    }

    public void setPrCompanypaymentmethodId(String prCompanypaymentmethodId) {
        PrCompanypaymentmethodId = prCompanypaymentmethodId;
    }

    private String PrCompanypaymentmethodId;

    public List<OmSaleorderServiceEmployeeBean> getOmSaleorderServiceEmployee() {
        return OmSaleorderServiceEmployee;
    }

    public void setOmSaleorderServiceEmployee(List<OmSaleorderServiceEmployeeBean> omSaleorderServiceEmployee) {
        OmSaleorderServiceEmployee = omSaleorderServiceEmployee;
    }

    /**
     * Written with writeTypedList, so unlike the readList-based models it keeps a null list as
     * null on a round trip.
     */
    private List<OmSaleorderServiceEmployeeBean> OmSaleorderServiceEmployee;

    /**
     * VipID and Seq name the card's current tier; VipID2 and Seq2 the tier renewed to.
     */
    private String VipID2;
    private String Seq;
    private String Seq2;

    /**
     * VipID2, Seq and Seq2 have setters here and travel in the parcel after
     * PrCompanypaymentmethodId.
     */
    public void setVipID2(String vipID2) {
        VipID2 = vipID2;
    }

    public void setSeq(String seq) {
        Seq = seq;
    }

    public void setSeq2(String seq2) {
        Seq2 = seq2;
    }

    /**
     * Three strings, adding commisionRate to the two-field bean of the same name in
     * RequestBuyCardModel; the two are separate types and parcel differently.
     */
    public static class OmSaleorderServiceEmployeeBean  implements Parcelable {

        private String hr_employee_ID;//string//发卡员工ID

        public String getHr_employee_ID() {
            return hr_employee_ID;
        }

        public void setHr_employee_ID(String hr_employee_ID) {
            this.hr_employee_ID = hr_employee_ID;
        }

        public String getHrPositionId() {
            return HrPositionId;
        }

        public void setHrPositionId(String hrPositionId) {
            HrPositionId = hrPositionId;
        }

        public String getCommisionRate() {
            return commisionRate;
        }

        public void setCommisionRate(String commisionRate) {
            this.commisionRate = commisionRate;
        }

        private String HrPositionId;//string//员工职位ID
        private String commisionRate;//string//员工业绩占比

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order the reading constructor uses, because a Parcel holds no field names.
            dest.writeString(this.hr_employee_ID);
            dest.writeString(this.HrPositionId);
            dest.writeString(this.commisionRate);
        }

        public OmSaleorderServiceEmployeeBean() {
        }

        /**
         * Sets employee and position only; commisionRate stays null and is written as null.
         */
        public OmSaleorderServiceEmployeeBean(String hr_employee_ID, String hrPositionId) {
            this.hr_employee_ID = hr_employee_ID;
            HrPositionId = hrPositionId;
        }

        protected OmSaleorderServiceEmployeeBean(Parcel in) {
            this.hr_employee_ID = in.readString();
            this.HrPositionId = in.readString();
            this.commisionRate = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer reading constructor to rebuild each list
         * element.
         */
        public static final Parcelable.Creator<OmSaleorderServiceEmployeeBean> CREATOR = new Parcelable.Creator<OmSaleorderServiceEmployeeBean>() {
            @Override
            public OmSaleorderServiceEmployeeBean createFromParcel(Parcel source) {
                return new OmSaleorderServiceEmployeeBean(source);
            }

            @Override
            public OmSaleorderServiceEmployeeBean[] newArray(int size) {
                return new OmSaleorderServiceEmployeeBean[size];
            }
        };
    }

    /**
     * Leaves every field null, including the employee list.
     */
    public RequestRenewBlueCardModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings in this fixed order, then the list. VipPrice comes before Giftamount here,
        // unlike the field declarations, and the reading constructor follows this order.
        dest.writeString(this.CrmCustomerID);
        dest.writeString(this.CardID);
        dest.writeString(this.VipID);
        dest.writeString(this.CrmCustomerCardID);
        dest.writeString(this.VipPrice);
        dest.writeString(this.Giftamount);
        dest.writeString(this.PrCompanypaymentmethodId);
        dest.writeString(this.VipID2);
        dest.writeString(this.Seq);
        dest.writeString(this.Seq2);
        // writeTypedList writes a size and then each element's own writeToParcel output, without
        // class names; a null list is written as size -1.
        dest.writeTypedList(this.OmSaleorderServiceEmployee);
    }

    protected RequestRenewBlueCardModel(Parcel in) {
        this.CrmCustomerID = in.readString();
        this.CardID = in.readString();
        this.VipID = in.readString();
        this.CrmCustomerCardID = in.readString();
        this.VipPrice = in.readString();
        this.Giftamount = in.readString();
        this.PrCompanypaymentmethodId = in.readString();
        this.VipID2 = in.readString();
        this.Seq = in.readString();
        this.Seq2 = in.readString();
        // createTypedArrayList reads the size and calls the bean's CREATOR for each element; for
        // size -1 it returns null, so a null list stays null.
        this.OmSaleorderServiceEmployee = in.createTypedArrayList(OmSaleorderServiceEmployeeBean.CREATOR);
    }

    /**
     * Android finds this static field by name to rebuild the request from a Parcel.
     */
    public static final Parcelable.Creator<RequestRenewBlueCardModel> CREATOR = new Parcelable.Creator<RequestRenewBlueCardModel>() {
        @Override
        public RequestRenewBlueCardModel createFromParcel(Parcel source) {
            return new RequestRenewBlueCardModel(source);
        }

        @Override
        public RequestRenewBlueCardModel[] newArray(int size) {
            return new RequestRenewBlueCardModel[size];
        }
    };
}
