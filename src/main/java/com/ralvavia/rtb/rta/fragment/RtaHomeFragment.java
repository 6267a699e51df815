/*
 * Shows a shop home screen. Each time the fragment becomes visible it loads summary figures from
 * the server, copies part of the response into application preferences, and fills either an owner
 * panel or an employee panel, chosen by the stored role name. The figures are cached in string
 * fields, so two eye buttons can switch each panel between the real numbers and a fixed mask
 * without a new request. A needsRefresh flag ties onHiddenChanged, onResume and the request
 * callbacks together, so that onResume starts a load only when no earlier load is pending. Taps on
 * tiles and labels go through one handler, which opens other screens.
 */
package com.ralvavia.rtb.rta.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.customer.activity.CustomerListActivity;
import com.ralvavia.rtb.home.callback.RtaHomeDataCallback;
import com.ralvavia.rtb.reports.BusinessStateActivity;
import com.ralvavia.rtb.rta.activity.RtaServiceDeskActivity;
import com.ralvavia.rtb.rta.model.RtaHomeDataResponse;
import com.ralvavia.rtb.service.ordermanager.OrderManagerActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.NotchUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;

public class RtaHomeFragment extends BaseFragment {
    /**
     * Text written into the figure views to hide them. The code also reads it back from those
     * views to tell whether a panel is masked, so the view text itself holds the visibility state.
     */
    private final String maskText = "******";
    @BindView(R.id.rl_rta_paying)
    RelativeLayout    rlRtaPaying;
    @BindView(R.id.vw_liuhai)
    TextView          vwLiuHai;
    @BindView(R.id.rl_rta_customer)
    RelativeLayout    rlRtaCustomer;
    @BindView(R.id.rl_rta_order)
    RelativeLayout    rlRtaOrder;
    @BindView(R.id.rl_rta_all)
    RelativeLayout    rlRtaAll;
    @BindView(R.id.tv_rta_shop_name)
    TextView          tvRtaShopName;
    @BindView(R.id.iv_kl_banner)
    ImageView         ivKlBanner;
    @BindView(R.id.tv_rts_day_amount)
    TextView          tvRtsDayAmount;      // 每日流水
    @BindView(R.id.tv_rts_sum_cutomer)
    TextView          tvRtsSumCutomer;     // 每日总业绩
    @BindView(R.id.tv_rts_allcommisionamount)
    TextView          tvRtsAllCommisionAmount;     // 提成
    @BindView(R.id.tv_rts_allbonusamount)
    TextView          tvRtsAllBonunsAmount;       // 奖金
    @BindView(R.id.tv_rts_allcardamount)
    TextView          tvRtsAllCardAmount;       // 充值金额
    @BindView(R.id.ll_master_data_info)
    LinearLayout      llMasterDataInfo;
    @BindView(R.id.tv_rts_emp_sum_cutomer)
    TextView          tvRtsEmpSumCutomer;       // 员工每日业绩
    @BindView(R.id.tv_rts_emp_allcommisionamount)
    TextView          tvRtsEmpAllcommisionamount;       // 员工总提成
    @BindView(R.id.tv_rts_emp_allcardamount)
    TextView          tvRtsEmpAllcardamount;       // 员工总充值数
    @BindView(R.id.tv_rts_emp_allbonusamount)
    TextView          tvRtsEmpAllbonusamount;       // 员工总奖金
    @BindView(R.id.ll_emp_data_info)
    LinearLayout      llEmpDataInfo;
    @BindView(R.id.tv_shop_sum_customers)
    TextView          tvShopSumCustomers;

    /**
     * Eye toggle for the employee panel. onViewClicked swaps its background between the show and
     * not-show drawables.
     */
    @BindView(R.id.vw_emp_is_show)
    View              empIsShow;
    /**
     * Eye toggle for the owner panel, handled the same way as empIsShow.
     */
    @BindView(R.id.vw_is_show)
    View              isShow;


    /**
     * Last figures from the server, kept as raw strings so the toggles can restore them after
     * masking. They stay null until the first successful load, so revealing a panel before then
     * passes null to setText and DecimalUtils.
     */
    private String    todayTurnover;
    private String todayPerformance;
    private String    customerCount;
    private String    allCommisionAmount;
    private String    allBonusAmount;
    private String    allCardAmount;

    /**
     * Set only when the host context implements RtaHomeDataCallback. Otherwise it stays null and
     * loaded data is not forwarded.
     */
    private RtaHomeDataCallback listener;
    /**
     * True when the next onResume should reload. It starts true so the first resume loads. It is
     * cleared when a load starts or the fragment is hidden, and set again in complete().
     */
    private boolean             needsRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rta_home_new;
    }


    @Override
    public void initView() {
        // Binding must run before any @BindView field is used, because the next two steps read
        // bound views.
        ButterKnife.bind(this, getRootView());
        // The cast that follows requires the banner's drawable to be an AnimationDrawable. Any
        // other drawable type throws ClassCastException when the view is set up.
        NotchUtils.applyNotchPadding(getActivity(), vwLiuHai);
        ((AnimationDrawable) ivKlBanner.getDrawable()).start();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding clears the flag, so a resume while hidden loads nothing. Showing loads at once,
        // and loadHomeData clears the flag again, so a resume right after being shown does not
        // start a second request while the first is pending.
        needsRefresh = !hidden;
        if (!hidden) {
            loadHomeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            loadHomeData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the host activity, the same object passed with the request in loadHomeData.
        RxHttpRequests.disposeAll(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check makes the callback optional: a host that does not implement it
        // simply gets no notifications and causes no cast error.
        if (context instanceof RtaHomeDataCallback) {
            listener = (RtaHomeDataCallback) context;
        }
    }

    private void loadHomeData() {
        showLoading();
        // Cleared before the request so that onResume during the request does not start another
        // one. complete() sets it back to true.
        needsRefresh = false;
        // The label shows the shop name already in preferences. handleHomeData saves the
        // response's name but does not write it to the label, so a changed name appears only on
        // the next load.
        tvRtaShopName.setText(RtbApplication.getInstance().getPreferences().getShopName());
        RxHttpRequests.loadRtaHome(new ResponseObserver() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // The cast assumes loadRtaHome delivers an RtaHomeDataResponse. Any other response
                // type throws ClassCastException here.
                handleHomeData((RtaHomeDataResponse) response);
            }

            protected void handleHomeData(RtaHomeDataResponse response) {
                hideLoading();
                RtaHomeDataResponse.ValBean data = response.getVal();
                // Response values are written to preferences before the views change. Later reads,
                // such as the shop label on the next load, then see this response.
                RtbApplication.getInstance().getPreferences().setIfHaveSchemeHistory(data.getIfHaveSchemeHistory());
                RtbApplication.getInstance().getPreferences().setType(data.getType());
                RtbApplication.getInstance().getPreferences().setPositionName(data.getPositionName());
                RtbApplication.getInstance().getPreferences().setSmSchemeType(data.getSmSchemeType());
                RtbApplication.getInstance().getPreferences().setTaskCompleteQuantity(data.getTaskCompleteQuantity());
                RtbApplication.getInstance().getPreferences().setShopName(data.getShopName());
                todayTurnover = data.getTodayTurnover();
                todayPerformance = data.getTodayPerformance();
                customerCount = data.getCustomerCount();
                allCommisionAmount = data.getAllCommisionAmount();
                allBonusAmount = data.getAllBonusAmount();
                allCardAmount = data.getAllCardAmount();
                // The customer count is shown unformatted, and neither eye toggle masks it.
                tvShopSumCustomers.setText(customerCount);
                // Compares the stored role name, without normalizing it, against the escaped
                // constant. A match fills the owner panel and hides the employee one; any other
                // value, including null, does the reverse. The banner click compares the same
                // constant after StringValidator.normalizeRole.
                if ("\u5e97\u4e3b".equals(RtbApplication.getInstance().getPreferences().getRoleName())) {
                    // If the owner panel shows the mask, the new figures are only cached, and the
                    // panel keeps its mask and its current visibility. Example: the mask is on and
                    // a reload returns todayTurnover "100". The view keeps "******", and the next
                    // press of the eye shows "100" after DecimalUtils.toTwoDecimalString.
                    if(!maskText.equals(tvRtsSumCutomer.getText().toString())) {
                        tvRtsDayAmount.setText(DecimalUtils.toTwoDecimalString(todayTurnover));
                        tvRtsSumCutomer.setText(todayPerformance);
                        tvRtsAllCommisionAmount.setText(DecimalUtils.toTwoDecimalString(allCommisionAmount));
                        tvRtsAllBonunsAmount.setText(DecimalUtils.toTwoDecimalString(allBonusAmount));
                        tvRtsAllCardAmount.setText(DecimalUtils.toTwoDecimalString(allCardAmount));
                        llMasterDataInfo.setVisibility(View.VISIBLE);
                        llEmpDataInfo.setVisibility(View.GONE);
                    }
                } else {
                    // Same rule for the employee panel, with the masked state read from
                    // tvRtsEmpSumCutomer.
                    if (!maskText.equals(tvRtsEmpSumCutomer.getText().toString())) {
                        tvRtsEmpSumCutomer.setText(todayPerformance);
                        tvRtsEmpAllbonusamount.setText(DecimalUtils.toTwoDecimalString(allBonusAmount));
                        tvRtsEmpAllcardamount.setText(DecimalUtils.toTwoDecimalString(allCardAmount));
                        tvRtsEmpAllcommisionamount.setText(DecimalUtils.toTwoDecimalString(allCommisionAmount));
                        llMasterDataInfo.setVisibility(View.GONE);
                        llEmpDataInfo.setVisibility(View.VISIBLE);
                    }
                }
                // The listener gets the whole response only after a successful parse, once the
                // views are updated.
                if (listener != null) {
                    listener.onRtaHomeDataLoaded(response);
                }
            }


            @Override
            protected void onCodeErr(String errMsg) {
                super.onCodeErr(errMsg);
                // The server's error message is shown as a short toast. needsRefresh is restored
                // in complete(), not here.
                ToastUtils.showShort(errMsg);
            }

            @Override
            protected void complete() {
                super.complete();
                hideLoading();
                // Re-arms the flag so the next onResume reloads. hideLoading runs here as well as
                // in handleHomeData, so the indicator is also cleared on paths that skip
                // onSuccess.
                needsRefresh = true;
            }
        }, getActivity());
    }


    /**
     * Each id listed here also gets a debounced listener in the binding class. Ids with no case
     * below, such as the bonus amount views and the two panel containers, reach default and do
     * nothing.
     */
    @OnClick({R.id.rl_rta_paying, R.id.rl_rta_customer, R.id.rl_rta_order, R.id.rl_rta_all, R.id.iv_kl_banner, R.id.tv_rts_allbonusamount,
            R.id.ll_master_data_info, R.id.ll_emp_data_info, R.id.ll_rts_day_amount_tag,
            R.id.tv_rts_allbonusamount_tag, R.id.ll_rts_allcommisionamount_tag, R.id.v_emp_all_customer_and_performance, R.id.v_card_and_commission,
            R.id.v_all_customer_and_card, R.id.vw_emp_is_show, R.id.vw_is_show})
    public void onViewClicked(View view) {
        // Per-id guard using ClickHelper.longInterval, added on top of the binding's debouncing. A
        // repeat tap on the same view within that interval returns before any screen opens.
        if (ClickHelper.isFastClickWithin(view.getId(), ClickHelper.longInterval)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_rta_paying:
                startActivity(new Intent(getActivity(), ChooseProjectActivity.class));
                break;
            case R.id.rl_rta_customer:
                startActivity(new Intent(getActivity(), CustomerListActivity.class));
                break;
            case R.id.rl_rta_order:
            // Six different ids all open the order manager screen.
            case R.id.ll_rts_day_amount_tag:
            case R.id.ll_rts_allcommisionamount_tag:
            case R.id.v_emp_all_customer_and_performance:
            case R.id.v_card_and_commission:
            case R.id.v_all_customer_and_card:
                startActivity(new Intent(getActivity(), OrderManagerActivity.class));
                break;
            case R.id.rl_rta_all:
                startActivity(new Intent(getActivity(), RtaServiceDeskActivity.class));
                break;
            case R.id.iv_kl_banner:
                // getActivity() returns null once the fragment is detached. The check guards both
                // the explicit intent and the getActivity().startActivity call.
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BusinessStateActivity.class);
                    // CURRENT_ITEM is always 0. IS_SINGLE is added as true only when the
                    // normalized role name differs from the escaped constant, so a matching role
                    // gets no IS_SINGLE extra.
                    intent.putExtra("CURRENT_ITEM", 0);
                    if (!"\u5e97\u4e3b".equals(StringValidator.normalizeRole(RtbApplication.getInstance().getPreferences().getRoleName())))
                        intent.putExtra("IS_SINGLE", true);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.vw_emp_is_show:
                // The employee toggle reads tvRtsEmpSumCutomer. If it shows the mask, all four
                // cached figures are restored; otherwise all four views get the mask. The toggle
                // changes only text and the eye background, never panel visibility.
                if (maskText.equals(tvRtsEmpSumCutomer.getText().toString())) {
                    tvRtsEmpSumCutomer.setText(todayPerformance);
                    tvRtsEmpAllbonusamount.setText(DecimalUtils.toTwoDecimalString(allBonusAmount));
                    tvRtsEmpAllcardamount.setText(DecimalUtils.toTwoDecimalString(allCardAmount));
                    tvRtsEmpAllcommisionamount.setText(DecimalUtils.toTwoDecimalString(allCommisionAmount));
                    empIsShow.setBackgroundResource(R.drawable.btn_home_show_password);
                } else {
                    tvRtsEmpSumCutomer.setText(maskText);
                    tvRtsEmpAllcommisionamount.setText(maskText);
                    tvRtsEmpAllbonusamount.setText(maskText);
                    tvRtsEmpAllcardamount.setText(maskText);
                    empIsShow.setBackgroundResource(R.drawable.btn_home_not_show_password);
                }
                break;
            case R.id.vw_is_show:
                // The owner toggle reads tvRtsAllBonunsAmount, while handleHomeData reads
                // tvRtsSumCutomer. Both branches below write all five views together, so the two
                // checks agree.
                if (maskText.equals(tvRtsAllBonunsAmount.getText().toString())) {
                    tvRtsDayAmount.setText(DecimalUtils.toTwoDecimalString(todayTurnover));
                    tvRtsSumCutomer.setText(todayPerformance);
                    tvRtsAllCommisionAmount.setText(DecimalUtils.toTwoDecimalString(allCommisionAmount));
                    tvRtsAllBonunsAmount.setText(DecimalUtils.toTwoDecimalString(allBonusAmount));
                    tvRtsAllCardAmount.setText(DecimalUtils.toTwoDecimalString(allCardAmount));
                    isShow.setBackgroundResource(R.drawable.btn_home_show_password);
                } else {
                    tvRtsDayAmount.setText(maskText);
                    tvRtsSumCutomer.setText(maskText);
                    tvRtsAllCommisionAmount.setText(maskText);
                    tvRtsAllBonunsAmount.setText(maskText);
                    tvRtsAllCardAmount.setText(maskText);
                    isShow.setBackgroundResource(R.drawable.btn_home_not_show_password);
                }
                break;
            // Reached by bound ids that have no case above.
            default:
                break;
        }
    }


}
