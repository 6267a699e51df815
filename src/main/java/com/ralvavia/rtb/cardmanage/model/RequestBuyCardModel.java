/*
 * Carries a card purchase request: customer id, card id, VIP price, payment method id and a list
 * of employee beans, each an employee id paired with a position id. It implements Parcelable.
 * writeToParcel writes four strings and then the list, the Parcel constructor reads them back in
 * the same order, and CREATOR hands Android that constructor.
 */
package com.ralvavia.rtb.cardmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequestBuyCardModel implements Parcelable {

    private String CrmCustomerID;
    /**
     * Three strings declared on one line; in the parcel they follow CrmCustomerID as CardID,
     * VipPrice, then PrCompanypaymentmethodId.
     */
    private String CardID,VipPrice,PrCompanypaymentmethodId;

    public String getCrmCustomerID() {
        return CrmCustomerID;
    }

    public void setCrmCustomerID(String crmCustomerID) {
        CrmCustomerID = crmCustomerID;
    }

    public void setGiftamount(String giftamount) {
        Giftamount = giftamount;
    }

    private String Giftamount;

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getPrCompanypaymentmethodId() {
        return PrCompanypaymentmethodId;
    }

    public void setPrCompanypaymentmethodId(String prCompanypaymentmethodId) {
        PrCompanypaymentmethodId = prCompanypaymentmethodId;
    }

    public String getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(String vipPrice) {
        VipPrice = vipPrice;
    }

    public ArrayList<OmSaleorderServiceEmployeeBean> getOmSaleorderServiceEmployee() {
        return OmSaleorderServiceEmployee;
    }

    public void setOmSaleorderServiceEmployee(ArrayList<OmSaleorderServiceEmployeeBean> omSaleorderServiceEmployee) {
        OmSaleorderServiceEmployee = omSaleorderServiceEmployee;
    }

    private ArrayList<OmSaleorderServiceEmployeeBean> OmSaleorderServiceEmployee;

    /**
     * Two-string bean, parceled as employee id then position id. It is a separate type from the
     * three-field bean of the same name in RequestRenewBlueCardModel.
     */
    public static class OmSaleorderServiceEmployeeBean  implements Parcelable {

        private String hr_employee_ID;
        private String HrPositionId;

        public String getHr_employee_ID() {
            return hr_employee_ID;
        }

        public void setHr_employee_ID(String hr_employee_ID) {
            this.hr_employee_ID = hr_employee_ID;
        }

        public String getHrPositionId() {
            return HrPositionId;
        }

        public void setHrPositionId(String HrPositionId) {
            this.HrPositionId = HrPositionId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hr_employee_ID);
            dest.writeString(this.HrPositionId);
        }

        public OmSaleorderServiceEmployeeBean() {
        }

        /**
         * Fills both fields at once, so the employee list can be built without setters.
         */
        public OmSaleorderServiceEmployeeBean(String hr_employee_ID, String hrPositionId) {
            this.hr_employee_ID = hr_employee_ID;
            HrPositionId = hrPositionId;
        }

        /**
         * Reads the two strings in write order.
         */
        protected OmSaleorderServiceEmployeeBean(Parcel in) {
            this.hr_employee_ID = in.readString();
            this.HrPositionId = in.readString();
        }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these five writes must match the reading constructor, because Parcel values
        // carry no names.
        dest.writeString(this.CrmCustomerID);
        dest.writeString(this.CardID);
        dest.writeString(this.VipPrice);
        dest.writeString(this.PrCompanypaymentmethodId);
        // writeList tags each element with its class so readList can rebuild it; a null list is
        // written as size -1.
        dest.writeList(this.OmSaleorderServiceEmployee);
    }

    public RequestBuyCardModel() {
    }

    protected RequestBuyCardModel(Parcel in) {
        this.CrmCustomerID = in.readString();
        this.CardID = in.readString();
        this.VipPrice = in.readString();
        this.PrCompanypaymentmethodId = in.readString();
        // readList adds into a list rather than returning one, so an empty list is made first, and
        // a list written as null comes back empty. The bean's class loader lets Parcel locate its
        // CREATOR.
        this.OmSaleorderServiceEmployee = new ArrayList<OmSaleorderServiceEmployeeBean>();
        in.readList(this.OmSaleorderServiceEmployee, OmSaleorderServiceEmployeeBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild the request.
     */
    public static final Parcelable.Creator<RequestBuyCardModel> CREATOR = new Parcelable.Creator<RequestBuyCardModel>() {
        @Override
        public RequestBuyCardModel createFromParcel(Parcel source) {
            return new RequestBuyCardModel(source);
        }

        @Override
        public RequestBuyCardModel[] newArray(int size) {
            return new RequestBuyCardModel[size];
        }
    };
}
