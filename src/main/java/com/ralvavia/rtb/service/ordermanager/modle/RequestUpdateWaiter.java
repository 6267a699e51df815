package com.ralvavia.rtb.service.ordermanager.modle;

import java.util.ArrayList;

/**
 * Body of PUT settling/v2/updateWaiter: replaces the service staff of one order line. type is "0"
 * for an item line and "1" for a card line.
 */
public class RequestUpdateWaiter {

    private String type;
    private ArrayList<String> hrEmployeeIdList;
    private String saleOrderDetailId;

    public void setType(String type) {
        this.type = type;
    }

    public void setHrEmployeeIdList(ArrayList<String> hrEmployeeIdList) {
        this.hrEmployeeIdList = hrEmployeeIdList;
    }

    public void setSaleOrderDetailId(String saleOrderDetailId) {
        this.saleOrderDetailId = saleOrderDetailId;
    }
}
