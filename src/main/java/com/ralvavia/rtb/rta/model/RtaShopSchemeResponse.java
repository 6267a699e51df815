package com.ralvavia.rtb.rta.model;

import com.ralvavia.rtb.base.http.BaseResponse;

import java.util.List;

/**
 * A shop together with its alliance offer (scheme): the shop card, the offer terms, its hot items
 * and the employees it shows. Answer of rtb/customerScheme/getCustomerSchemeForRtb.
 */
public class RtaShopSchemeResponse extends BaseResponse {

    public ValBean val;

    public static class ValBean {
        public String shopName;
        public String shopImageUrl;
        public List<String> imageList;
        public String cityName;
        public String districtName;
        public String address;
        public String tel;
        public String workDay;
        public String workStartTime;
        public String workEndTime;
        public String remark;
        public String rating;
        /**
         * Offer terms: discount such as "8.5", the rules text (one rule a line) and the period.
         */
        public String discountRate;
        public String useRuleDescribe;
        public String effectTime;
        public String expireTime;
        /**
         * Code customers enter to join, and the picture of its QR code.
         */
        public String qrCode;
        public String qrCodeUrl;
        public List<HotItemsBean> hotItems;
        public List<EmployeesBean> employees;

        /**
         * An employee shown with the offer; employeeShowYn "1" means shown. Older answers fill
         * empId/empName/position, newer ones employeeId/employeeName/positionName.
         */
        public static class EmployeesBean {
            private String empId;
            private String employeeId;
            private String empName;
            private String employeeName;
            private String position;
            private String positionName;
            private String empImageUrl;
            private String employeeShowYn;

            public String getEmpId() {
                return empId;
            }

            public String getEmployeeId() {
                return employeeId;
            }

            public String getEmpName() {
                return empName;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public String getPosition() {
                return position;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getEmpImageUrl() {
                return empImageUrl;
            }

            public String getEmployeeShowYn() {
                return employeeShowYn;
            }
        }

        /**
         * A hot item; lconUrl is the JSON name of its picture.
         */
        public static class HotItemsBean {
            private String itemId;
            private String name;
            private String currentPrice;
            private String lconUrl;

            public String getItemId() {
                return itemId;
            }

            public String getName() {
                return name;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public String getLconUrl() {
                return lconUrl;
            }
        }
    }
}
