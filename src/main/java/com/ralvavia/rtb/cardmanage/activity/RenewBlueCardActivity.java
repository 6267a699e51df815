/*
 * Screen for renewing a customer's card: it shows the customer and card passed in by intent, lets
 * the user pick a new membership level, service staff and a payment method, and posts one renewal
 * order. handleIntent must fill customerDetail and selectedCard before initViews and loadData read
 * them. loadData fetches the level list into vipList and, at the same time, the payment list into
 * payMents; the picker dialogs in onViewClicked show these lists. Staff come back through
 * onNewIntent from the staff picker, and the pay button combines every chosen value into a
 * request, closing the screen when the server answers ret "0".
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.cardmanage.helper.CardDataConverter;
import com.ralvavia.rtb.cardmanage.model.RequestRenewBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.cardmanage.model.ResponseCardVipsModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.cardmanage.model.CustomerDetailModel;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentBuyCardPayMent;
import com.ralvavia.rtb.widget.dialog.DialogFragmentCardVipList;
import com.lzy.okgo.model.HttpParams;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * 续卡（蓝卡）
 */
public class RenewBlueCardActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.ll_renew_info)                                   //续卡基本信息
            LinearLayout llRenewInfo;
    @BindView(R.id.tv_vip_level)                                    //续卡会籍等级
            TextView tvVipLevel;
    @BindView(R.id.rl_vip_info)                                     //续卡会籍等级布局
            RelativeLayout rlVipInfo;
    @BindView(R.id.tv_renew_price)                                  //续卡价格
            TextView tvRenewPrice;
    @BindView(R.id.rl_renew_info)                                   //续卡价格布局
            RelativeLayout rlRenewInfo;
    @BindView(R.id.rl_waiter_info)                                  //续卡服务人员布局
            RelativeLayout rlWaiterInfo;
    @BindView(R.id.tv_payment_name)                                 //支付方式
            TextView tvPaymentName;
    @BindView(R.id.rl_payment_info)                                 //支付方式布局
            RelativeLayout rlPaymentInfo;
    @BindView(R.id.card_name)                                       //卡名称
            TextView cardName;
    @BindView(R.id.card_code)                                       //卡编号
        TextView cardCode;
    @BindView(R.id.card_range_value)                                //卡使用范围
        TextView cardRangeValue;
    @BindView(R.id.card_use_discount_value)                         //可享折扣范围
        TextView cardUseDiscountValue;
    @BindView(R.id.card_remainder_money_value)                      //卡内余额
        TextView cardRemainderMoneyValue;
    @BindView(R.id.tv_card_update_value)                            //卡价值升级
        TextView tvCardUpdateValue;
    @BindView(R.id.tv_discount_level)                               //会籍等级
        TextView tvDiscountLevel;
    @BindView(R.id.tv_discount_update)                              //会籍等级升级
        TextView tvDiscountUpdate;
    @BindView(R.id.card_live_time_value)                            //生命周期
        TextView cardLiveTimeValue;
    @BindView(R.id.tv_pay)                                          //续卡支付
        TextView tvPay;
    @BindView(R.id.tv_customer_name)                                //客户姓名
        TextView tvCustomerName;
    @BindView(R.id.tv_customer_code)                                //客户会员号
        TextView tvCustomerCode;
    @BindView(R.id.tv_customer_gender)                              //客户性别
        ImageView tvCustomerGender;
    @BindView(R.id.tv_constellation)                                //客户星座
        TextView tvConstellation;
    @BindView(R.id.star)                                            //客户星级
        ImageView star;
    @BindView(R.id.tv_emloyee_more)                                 //服务人员更多
        TextView tvEmloyeeMore;
    @BindView(R.id.ll_booking_designer)                             //选择的服务是空列表时，隐藏
        LinearLayout llBookingDesigner;
    @BindView(R.id.tv_waiter_name)                                  //服务人员姓名
        TextView tvWaiterName;
    @BindView(R.id.tv_waiter_id)                                    //服务人员帐号
        TextView tvWaiterId;
    @BindView(R.id.tv_waiter_gender)                                //服务人员性别
        ImageView imWaiterGender;
    @BindView(R.id.tv_waiter_type)                                  //服务人员职位
        TextView tvWaiterType;

    /**
     * Set in handleIntent; initViews reads only the first entry of getVal(), so that list must
     * hold at least one item.
     */
    private CustomerDetailModel customerDetail;                      //客户详情
    /**
     * The card being renewed; its current level id and seq go into the request next to the newly
     * chosen ones.
     */
    private CustomerDetailModel.ValBean.CardListBean selectedCard;   //选择的卡
    /**
     * Replaced as a whole in onNewIntent, and becomes null when the returning intent has no
     * "mToShares" extra.
     */
    private ArrayList<ResponseWaiterListModel.ValBean> selectedWaiters = new ArrayList<>();          //选择的服务人员
    /**
     * Filled by loadCardPayList, which appends to it and never clears it.
     */
    private ArrayList<ResponseCardPayModel.ValBean> payMents = new ArrayList<>();                    //支付方式列表
    private ResponseCardPayModel.ValBean selectedPayMent;           //选择的支付方式
    /**
     * Replaced by the server list when the level request in loadData succeeds; empty until then.
     */
    private ArrayList<ResponseCardVipsModel.ValBean> vipList = new ArrayList<>();                    //卡会籍列表
    private ResponseCardVipsModel.ValBean selectedVip;              //选择的卡等级
    private String crmCustomerId = "";                              //客户id
    private String cardUpdateText = "";                             //卡升价
    private String discountUpdateText = "";                         //会籍升级价
    private String paymentNameText = "";                            //支付方式名称
    /**
     * vipId, vipSeq and vipPrice stay empty strings until a level is picked, and are sent as they
     * are.
     */
    private String vipId = "";                                      //会籍id
    private String vipSeq = "";
    private String vipPrice = "";                                   //会籍价格

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        ButterKnife.bind(this);   //绑定Activity
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_renew_blue_card;
    }

    @Override
    protected String getTitleName() {
        return "续卡";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    /**
     * Fills the customer header from the first customer record and the card panel from
     * selectedCard. Level and renew price start blank until a level is picked, and the staff row
     * stays hidden until onNewIntent brings staff.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        tvCustomerName.setText(customerDetail.getVal().get(0).getName().toString());
        tvCustomerCode.setText(customerDetail.getVal().get(0).getCompanyuniquecode().toString());
        CardTypeTabUtil.setGenderIcon(customerDetail.getVal().get(0).getGener(), tvCustomerGender);
        tvConstellation.setText(customerDetail.getVal().get(0).getConstellation().toString());
        CardTypeTabUtil.setStarIcon(customerDetail.getVal().get(0).getStaryn(), star);

        tvVipLevel.setText("");
        tvRenewPrice.setText("");
        cardName.setText(selectedCard.getCardName().toString());
        cardCode.setText(selectedCard.getCardId().toString());
        // The balance is shown as "¥" followed by the MoneyUtils-formatted amount.
        cardRemainderMoneyValue.setText("¥" + MoneyUtils.format(selectedCard.getBalancecardamount().toString()));
        // The card_level_discount format receives the card's current level seq and its formatted
        // discount rate, with no convertDiscountRate step.
        tvDiscountLevel.setText(String.format(getResources().getString(R.string.card_level_discount),selectedCard.getVipSep(), ObjectUtils.formatDiscount(selectedCard.getDiscountrate().toString())));
        tvCardUpdateValue.setText(cardUpdateText);
        // Joins the pay-scope names with "/" only between items, so names A, B, C give "A/B/C",
        // one name gives just that name, and an empty list gives "".
        StringBuilder cardPayRange = new StringBuilder(128);
        cardPayRange.append("");
        for (int i = 0; i < selectedCard.getItemCardPaysCope().size(); i++) {
            cardPayRange.append(selectedCard.getItemCardPaysCope().get(i).getCardPaysCopeName().toString());
            if (i < selectedCard.getItemCardPaysCope().size() - 1) {
                cardPayRange.append("/");
            }
        }
        cardRangeValue.setText(cardPayRange.toString());
        StringBuilder cardDiscountRange = new StringBuilder(128);
        cardDiscountRange.append("");
        // Same joining rule for the discount-scope names.
        for (int i = 0; i < selectedCard.getItemCardDiscountsCope().size(); i++) {
            cardDiscountRange.append(selectedCard.getItemCardDiscountsCope().get(i).getCardDiscountsCopeName().toString());
            if (i < selectedCard.getItemCardDiscountsCope().size() - 1) {
                cardDiscountRange.append("/");
            }
        }
        cardUseDiscountValue.setText(cardDiscountRange.toString());
        tvDiscountUpdate.setText(discountUpdateText);
        tvPaymentName.setText(paymentNameText);
        // The pay button label is built from the buy_card format with the card balance.
        tvPay.setText(String.format(getResources().getString(R.string.buy_card), ObjectUtils.formatAmount(selectedCard.getBalancecardamount().toString())));
        // A ParseException from formatDate is only printed, and the lifetime field keeps its
        // previous text.
        try {
           cardLiveTimeValue.setText(DateUtils.formatDate(selectedCard.getFixEnddate()));
        } catch (ParseException e) {
           e.printStackTrace();
        }
        // Hidden here and shown again by onNewIntent once at least one staff member is chosen.
        llBookingDesigner.setVisibility(View.GONE);
        tvEmloyeeMore.setVisibility(View.GONE);

    }

    /**
     * Shows the loading dialog and asks the server for the levels of the selected card, passing
     * its id as "cardid". The dialog is dismissed on both success and error. The payment-list
     * request starts right after without waiting, and the dialog tracks only the level request.
     */
    @Override
    protected void loadData() {
       dialogAppLoading.show();
       HttpParams params = new HttpParams();
       params.put("cardid", selectedCard.getCardId().toString());
       HttpHelper.getWithParams( RtbApplication.getInstance().getHostUrl() + "/card/v2/vip", this, params, new ResponseCallback() {
              @Override
              public void onError( String msg) {
                 dialogAppLoading.dismiss();
                 ToastUtils.show(RenewBlueCardActivity.this, msg);
              }

              @Override
              public void onSuccess( String model) {
                 dialogAppLoading.dismiss();
                 ResponseCardVipsModel vipsModel = JsonUtils.fromJson(model, ResponseCardVipsModel.class);
                 if(vipsModel != null){
                     // The server message is shown whatever ret is.
                     ToastUtils.show(RenewBlueCardActivity.this, vipsModel.getMsg().toString());
                     // ret "0" marks success here, as in the pay and payment-list responses.
                     if(vipsModel.getRet().equals("0")){
                         vipList = vipsModel.getVal();
                         // Every level starts unchecked, for example after a reload.
                         for(int i=0;i< vipList.size();i++){
                             vipList.get(i).setCheck(false);
                         }
                     }
                 }
              }
        });
        //加载支付方式列表
        loadCardPayList();
    }


    @Override
    protected void handleIntent( Intent intent) {
        // The extras are read under the keys "CrmCustomerID", "CustomerDetailBean" and
        // "cardListBeans"; the last two are cast from Serializable.
        crmCustomerId = intent.getStringExtra("CrmCustomerID");
        customerDetail = (CustomerDetailModel) intent.getSerializableExtra("CustomerDetailBean");
        selectedCard = (CustomerDetailModel.ValBean.CardListBean) intent.getSerializableExtra("cardListBeans");
    }


    /**
     * Receives the staff chosen in the screen opened from rl_waiter_info. Only the first person is
     * shown, but the whole list is kept for the request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Overwrites the earlier selection even when the extra is missing; in that case the row
        // keeps showing the previous person.
        selectedWaiters = intent.getParcelableArrayListExtra("mToShares");
        /**
         * 选择服务人员
         */
        if(selectedWaiters != null && selectedWaiters.size() > 0){
            llBookingDesigner.setVisibility(View.VISIBLE);
            tvEmloyeeMore.setVisibility(View.VISIBLE);
            tvWaiterName.setText(selectedWaiters.get(0).getEmpName().toString());
            tvWaiterId.setText(selectedWaiters.get(0).getEmpCode().toString());
            CardTypeTabUtil.setGenderIcon(selectedWaiters.get(0).getGender().toString(), imWaiterGender);
            CardTypeTabUtil.setPositionText(selectedWaiters.get(0).getPositionName().toString(), tvWaiterType);
        }


    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.rl_vip_info, R.id.rl_renew_info, R.id.rl_waiter_info, R.id.rl_payment_info, R.id.tv_pay})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.rl_vip_info:       //选择会籍
                DialogFragmentCardVipList dialogFragmentCardVipList = new DialogFragmentCardVipList();
                // The dialog gets vipList as it is at click time, so it is empty if the level
                // request has not yet succeeded.
                dialogFragmentCardVipList.setCardVipList(vipList);
                dialogFragmentCardVipList.setOnCardVip(new DialogFragmentCardVipList.OnCardVip() {
                    @Override
                    public void OnCardVip(ResponseCardVipsModel.ValBean bean) {
                        if (bean != null) {
                            selectedVip = bean;
                            vipId = selectedVip.getId().toString();
                            vipSeq = selectedVip.getSeq().toString();
                            vipPrice = selectedVip.getPrice().toString();
                            tvRenewPrice.setText("¥"+MoneyUtils.format(selectedVip.getPrice().toString()));
                            // Unlike the current-level line in initViews, the discount rate is
                            // passed through convertDiscountRate before formatting.
                            tvVipLevel.setText(String.format(getResources().getString(R.string.card_level_discount), bean.getSeq().toString(),ObjectUtils.formatDiscount(ObjectUtils.convertDiscountRate(bean.getDiscountrate().toString())) ));
                            tvCardUpdateValue.setText("¥"+MoneyUtils.format(selectedVip.getPrice().toString()));
                            tvDiscountUpdate.setText(String.format(getResources().getString(R.string.card_level_discount), bean.getSeq().toString(),ObjectUtils.formatDiscount(ObjectUtils.convertDiscountRate(bean.getDiscountrate().toString())) ));

                        }
                    }
                });
                dialogFragmentCardVipList.show( RenewBlueCardActivity.this.getSupportFragmentManager(), "dialogFragmentCardVipList");
                break;
            case R.id.rl_waiter_info:      //选择服务人员
                Intent intent = new Intent( this, ChooseResponsiblePersonActivity.class);
                // The picker returns its result to this activity through onNewIntent under
                // "mToShares".
                intent.putExtra("shareTypt",5);
                startActivity( intent);
                break;
            case R.id.rl_payment_info:     //选择支付方式
                DialogFragmentBuyCardPayMent dialogFragmentBuyCardPayMent = new DialogFragmentBuyCardPayMent();
                dialogFragmentBuyCardPayMent.setPayMents(payMents);
                dialogFragmentBuyCardPayMent.setOnPayMentID(new DialogFragmentBuyCardPayMent.OnPayMentID() {
                    @Override
                    public void onPayID(ResponseCardPayModel.ValBean bean) {
                        // A null choice clears both the label and selectedPayMent, so paying
                        // needs a new choice.
                        if(bean != null){
                            selectedPayMent = bean;
                            tvPaymentName.setText(bean.getName().toString());
                        }else{
                            selectedPayMent = null;
                            tvPaymentName.setText("");
                        }

                    }
                });
                dialogFragmentBuyCardPayMent.show( RenewBlueCardActivity.this.getSupportFragmentManager(), "dialogFragmentBuyCardPayMent");
                break;
            case R.id.tv_pay:  //续卡支付
                // Paying needs a chosen payment method, and without one the tap does nothing. A
                // level is not required, so vipId, vipSeq and vipPrice may go out empty.
                if(selectedPayMent != null && selectedCard != null){
                    RequestRenewBlueCardModel renewBlueCard = new RequestRenewBlueCardModel();
                    renewBlueCard.setCrmCustomerID(crmCustomerId);
                    renewBlueCard.setCardID(selectedCard.getCardId().toString());
                    // VipID and Seq carry the card's current level, and VipID2 and Seq2 carry the
                    // newly chosen one.
                    renewBlueCard.setVipID(selectedCard.getVipId().toString());
                    renewBlueCard.setVipID2(vipId);
                    renewBlueCard.setCrmCustomerCardID(selectedCard.getCustomerCardId().toString());
                    renewBlueCard.setSeq(selectedCard.getVipSep().toString());
                    renewBlueCard.setSeq2(vipSeq);
                    renewBlueCard.setVipPrice(vipPrice);
                    renewBlueCard.setPrCompanypaymentmethodId(selectedPayMent.getCompanyPayid().toString());
                    renewBlueCard.setOmSaleorderServiceEmployee(CardDataConverter.toServiceEmployees(selectedWaiters));
                    String json = JsonUtils.toJson(renewBlueCard);
                    // The screen closes only on ret "0"; otherwise it stays open showing the
                    // server message.
                    HttpHelper.postJson( RtbApplication.getInstance().getHostUrl()+"/sales/v2/saleOrderRenewCzCard", json, this, new ResponseCallback() {
                        @Override
                        public void onError( String msg) {
                            ToastUtils.show(RenewBlueCardActivity.this, msg);
                        }

                        @Override
                        public void onSuccess( String model) {
                            ResponseModel bean = JsonUtils.fromJson(model, ResponseModel.class);
                            if(bean != null){
                                ToastUtils.show(RenewBlueCardActivity.this, bean.getMsg().toString());
                                if(bean.getRet().equals("0")){
                                    RenewBlueCardActivity.this.finish();
                                }
                            }
                        }
                    });
                }

                break;
        }
    }

    /**
     * 加载支付方式列表
     */
    private void loadCardPayList(){
        // On failure the error is only shown. A non-"0" ret, a null list or an empty list leaves
        // payMents as it was, and each new item is appended unchecked. This get overload takes the
        // activity after the callback.
        HttpHelper.get( RtbApplication.getInstance().getHostUrl() + "/card/v2/CardByPay", new ResponseCallback() {  //获取所有支付方式
            @Override
            public void onError( String msg) {
                ToastUtils.show(RenewBlueCardActivity.this, msg);
            }

            @Override
            public void onSuccess( String model) {
                ResponseCardPayModel cardPayModel = JsonUtils.fromJson(model,ResponseCardPayModel.class);
                if(cardPayModel != null && cardPayModel.getRet().equals("0")){
                    if(cardPayModel.getVal() != null && cardPayModel.getVal().size()>0){
                        for(ResponseCardPayModel.ValBean bean: cardPayModel.getVal()){
                            bean.setCheck(false);
                            payMents.add(bean);
                        }
                    }
                }
            }
        },this);
    }

    /**
     * This screen has no title-bar button or navigation actions, so these base-class hooks are
     * empty.
     */
    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }
}
