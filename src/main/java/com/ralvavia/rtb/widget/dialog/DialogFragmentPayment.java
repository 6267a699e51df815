/*
 * Payment method picker dialog for the bill details screen. The caller supplies the methods, the
 * purchase parameters and the preselected method id through setRecyclerViewData.
 * findViewIDToOnClick hides the clear and save controls and builds the list. Picking a method
 * closes the dialog and either reports it through onData or, for system method "1", requests the
 * customer's usable cards and shows them in a popup anchored on the activity. The shared
 * ClickHelper.isLoadingCards flag stays raised while that card request and its popup are active,
 * and is lowered when the popup closes or the request fails.
 */
package com.ralvavia.rtb.widget.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.payingbill.BillListDetailsNewActivity;
import com.ralvavia.rtb.payingbill.PayMethodPopupWindow;
import com.ralvavia.rtb.payingbill.activity.adapter.PayMethodAdapter;
import com.ralvavia.rtb.payingbill.model.CardListResponse;
import com.ralvavia.rtb.payingbill.model.ResponsePayMentModel;
import com.ralvavia.rtb.util.ClickHelper;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DialogFragmentPayment extends BaseDialogFragment2 {
    private RecyclerView recyclerView;
    private TextView tv_clear;
    private LinearLayout mLLSave;
    private ArrayList<ResponsePayMentModel.ValBean.PayMethodsBean> mPayMethodsBeans;
    private ResponsePayMentModel.ValBean.PayMethodsBean mPayMethodsBean;
    private OnDialogFragmentPaymentToActivity mOnDialogFragmentPaymentToActivity;
    //获取卡列表用的参数
    private String mBuyCount;
    private String mItemId;
    private String mCustomerId;
    private String mSysPaymentMethodId;
    /**
     * Host activity whose views anchor the card popup; only the six-argument setRecyclerViewData
     * sets it, so that overload is needed whenever method "1" can be picked.
     */
    private BillListDetailsNewActivity mActivity;

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_payment;
    }

    @Override
    public void findViewIDToOnClick() {
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_payment_list);
        mLLSave = (LinearLayout) getBaseDialog().findViewById(R.id.ll_save);
        tv_clear = (TextView) getBaseDialog().findViewById(R.id.tv_clear);
        // Both controls are hidden, so a selection reaches the caller through the adapter callback
        // rather than the save row.
        tv_clear.setVisibility(View.GONE);
        mLLSave.setVisibility(View.GONE);
        // mSysPaymentMethodId is null (no preselected method, passed as -1) or a decimal integer
        // string. Integer.parseInt throws NumberFormatException on any other text.
        PayMethodAdapter payMethodAdapter = new PayMethodAdapter(getActivity(), mPayMethodsBeans, mSysPaymentMethodId == null ? -1 : Integer.parseInt(mSysPaymentMethodId));
        payMethodAdapter.setOnPayMethodSelectListener(new PayMethodAdapter.OnPayMethodSelectListener() {
            @Override
            public void onPayMethodsBean(ResponsePayMentModel.ValBean.PayMethodsBean payMentModel, int position) {
                mPayMethodsBean = payMentModel;
                // Dismisses before branching; the card request below still shows its popup because
                // it uses mActivity's views, not this dialog's.
                dismiss();
                // The constant is on the left so a null method id compares false instead of
                // throwing.
                if ("1".equals(payMentModel.getSystemPaymentMethodId())) {
                    showCardList();
                } else {
                    if (mOnDialogFragmentPaymentToActivity != null) {
                        mOnDialogFragmentPaymentToActivity.onData(mPayMethodsBean, position);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(payMethodAdapter);
        mLLSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogFragmentPaymentToActivity != null) {
                    // Passes position 0 whichever row was chosen.
                    mOnDialogFragmentPaymentToActivity.onData(mPayMethodsBean, 0);
                }
                dismiss();
            }
        });
    }

    /**
     * 获取可用会员卡列表
     */
    private void showCardList() {
        // Raised before the request and lowered again by the popup's dismissal, by a business
        // error or by onErrorEnd.
        ClickHelper.isLoadingCards=true;
        Map<String, String> cardParams = new HashMap<>();
        cardParams.put("buyCount", mBuyCount);
        cardParams.put("itemId", mItemId);
        cardParams.put("customerId", mCustomerId);
        ApiClient.getInstance().getCardList(cardParams,new ApiCallback<CardListResponse>() {
            @Override
            protected void onSuccess(Call<CardListResponse> call, final CardListResponse response) {
                // v_popup anchors the popup and v_window_bg is a backdrop shown while it is open;
                // both are looked up in the activity's layout.
                final View view = mActivity.findViewById(R.id.v_popup);
                final View v_window_bg = mActivity.findViewById(R.id.v_window_bg);
                // The popup receives the same listener, so card choices reach the caller through
                // it rather than through this dialog.
                final PayMethodPopupWindow popupWindow = new PayMethodPopupWindow(mActivity, response.getVal().getPayMethods(), mOnDialogFragmentPaymentToActivity);
                popupWindow.showAsDropDown(view, 0, 0);
                v_window_bg.setVisibility(View.VISIBLE);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // Hides the backdrop and lowers the flag, ending the card flow started in
                    // showCardList.
                    @Override
                    public void onDismiss() {
                        v_window_bg.setVisibility(View.GONE);
                        ClickHelper.isLoadingCards=false;
                    }
                });

            }

            @Override
            protected void onBusinessError(Call<CardListResponse> call, String code, String message) {
                // A business error shows no popup, so the flag is lowered here directly.
                ClickHelper.isLoadingCards=false;
            }

            @Override
            protected void onEnd() {
                super.onEnd();
            }

            @Override
            protected void onErrorEnd() {
                super.onErrorEnd();
                ClickHelper.isLoadingCards=false;
            }
        });
    }

    /**
     * 这里是用来传递数据给我的Activiyt，也可以传递给我的Fragment。传哪个你接口的作用域就写什么
     */
    public interface OnDialogFragmentPaymentToActivity {
        public void onData(ResponsePayMentModel.ValBean.PayMethodsBean PayMethod, int position);

        /**
         * Callback for a chosen card, separate from onData, which carries a plain method
         * selection.
         */
        public void onCardData(final CardListResponse.ValBean.PayMethodsBean PayMethod);
    }

    public void setRecyclerViewData(BillListDetailsNewActivity activity, ArrayList<ResponsePayMentModel.ValBean.PayMethodsBean> paymentlist, String buyCount, String itemId, String customerId, String sysPaymentMethodId) {
        mActivity = activity;
        mPayMethodsBeans = paymentlist;
        mBuyCount = buyCount;
        mItemId = itemId;
        mCustomerId = customerId;
        mSysPaymentMethodId = sysPaymentMethodId;
    }

    /**
     * Sets only the methods; the activity, card parameters and preselected id keep their previous
     * values.
     */
    public void setRecyclerViewData(ArrayList<ResponsePayMentModel.ValBean.PayMethodsBean> paymentlist) {
        this.mPayMethodsBeans = paymentlist;
    }

    /**
     * 点击事件回调
     *
     * @param mOnDialogFragmentPaymentToActivity 传递过来的接口
     */
    public void setOnDialogFragmentPaymentToActivity(OnDialogFragmentPaymentToActivity mOnDialogFragmentPaymentToActivity) {
        this.mOnDialogFragmentPaymentToActivity = mOnDialogFragmentPaymentToActivity;
    }
}
