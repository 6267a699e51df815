/*
 * Keeps one process-wide record of the member currently being worked on. It holds the member's
 * profile, the Jc card list with the selected card id, the Cz and Jc card models picked for
 * handling, and the old cards picked for upgrade. Callers read and write this state through plain
 * getters and setters, and three clear methods each reset a different subset of it.
 */
package com.ralvavia.rtb.customer.bean;

import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;

import java.util.List;

/**
 * 在用户信息,消费,增加项目,增加会员卡中共享一个会员基本资料
 * 存储当前跟踪的会员信息及其会员卡信息
 */

public class CustomerInfoSingleton {

    /**
     * Private so that SingletonHolder.INSTANCE is the only instance.
     */
    private CustomerInfoSingleton() {
    }

    public static CustomerInfoSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CustomerDetailBean customerBen;
    private List<CustomerJcCardBean> customerJcCardBeans;
    private String checkJcCustomerCardId;

    /**
     * Set by callers; of the three clear methods, only clearHandleCard resets these to false.
     */
    private boolean hasCzCard;
    private boolean hasJcCard;
    public boolean isHasCzCard() {
        return hasCzCard;
    }

    public void setHasCzCard(boolean hasCzCard) {
        this.hasCzCard = hasCzCard;
    }

    public boolean isHasJcCard() {
        return hasJcCard;
    }

    public void setHasJcCard(boolean hasJcCard) {
        this.hasJcCard = hasJcCard;
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, when getInstance first touches this class.
     */
    public static class SingletonHolder {
        private static final CustomerInfoSingleton INSTANCE = new CustomerInfoSingleton();
    }


    public CustomerDetailBean getCustomer() {
        return customerBen;
    }

    public void setCustomer(CustomerDetailBean customerBen) {
        this.customerBen = customerBen;
    }


    /**
     * Returns the stored list itself, so any change the caller makes is seen by every other
     * reader.
     */
    public List<CustomerJcCardBean> getCustomerJcCardBeans() {
        return customerJcCardBeans;
    }

    public String getCheckJcCardId() {
        return checkJcCustomerCardId;
    }

    public void setCheckJcCardId(String id) {
        this.checkJcCustomerCardId = id;
    }


    public void setCustomerJcCardBeans(List<CustomerJcCardBean> customerJcCardBeans) {
        this.customerJcCardBeans = customerJcCardBeans;
    }


    /**
     * 清除基本信息和次卡
     */
    public void clearCustomerInfo() {
        // Leaves the has-card flags, the Jc handle model and both old-card models in place; call
        // clearHandleCard as well to reset those.
        this.customerBen = null;
        this.customerJcCardBeans = null;
        this.checkJcCustomerCardId = null;
        this.checkedCzHandleCardModel=null;
    }

    /**
     * 清除次卡
     */
    public void clearCustomerJcCards() {
        // The profile and the handle-card state stay set; only the Jc card list and its selected
        // id are dropped.
        this.customerJcCardBeans = null;
        this.checkJcCustomerCardId = null;
    }

    /**
     * 清除开始 处理的会员卡
     */
    public  void clearHandleCard(){
        // Also resets both has-card flags to false, while the profile and the Jc card list stay
        // untouched.
        this.checkedCzHandleCardModel=null;
        this.checkedJcHandleCardModel=null;
        this.checkedJcOldCardModel=null;
        this.checkedCzOldCardModel=null;
        this.hasCzCard =false;
        this.hasJcCard=false;
    }



    /**--------------------!!准备处理的会员卡  和准备升级的旧卡---------------------*/
    private ResponseCzCardListModel checkedCzHandleCardModel;
    private ResponseCzCardListModel checkedCzOldCardModel;
    private ResponseJcCardListModel checkedJcOldCardModel;
    private ResponseJcCardListModel checkedJcHandleCardModel;

    public ResponseCzCardListModel getCheckedCzHandleCardModel() {
        return checkedCzHandleCardModel;
    }

    public void setCheckedCzHandleCardModel(ResponseCzCardListModel checkedCzHandleCardModel) {
        this.checkedCzHandleCardModel = checkedCzHandleCardModel;
    }

    public ResponseCzCardListModel getCheckedCzOldCardModel() {
        return checkedCzOldCardModel;
    }

    public void setCheckedCzOldCardModel(ResponseCzCardListModel checkedCzOldCardModel) {
        this.checkedCzOldCardModel = checkedCzOldCardModel;
    }

    public ResponseJcCardListModel getCheckedJcOldCardModel() {
        return checkedJcOldCardModel;
    }

    public void setCheckedJcOldCardModel(ResponseJcCardListModel checkedJcOldCardModel) {
        this.checkedJcOldCardModel = checkedJcOldCardModel;
    }

    public ResponseJcCardListModel getCheckedJcHandleCardModel() {
        return checkedJcHandleCardModel;
    }

    public void setCheckedJcHandleCardModel(ResponseJcCardListModel checkedJcHandleCardModel) {
        this.checkedJcHandleCardModel = checkedJcHandleCardModel;
    }


}
