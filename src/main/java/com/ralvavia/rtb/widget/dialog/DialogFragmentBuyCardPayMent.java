/*
 * Lists payment channels in a RecyclerView so one can be picked. The caller supplies the list with
 * setPayMents, the hide flag with isHideSave and the callback with setOnPayMentID before the view
 * is built. A row tap passes through the adapter listener, which marks the matching channel,
 * reports it and dismisses. The confirm button instead reports the adapter's selected position.
 * With mIsHide set, the confirm button is gone and the flag is passed to the adapter too.
 */
package com.ralvavia.rtb.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.cardmanage.adapter.PayChannelAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class DialogFragmentBuyCardPayMent extends BaseDialogFragment2 {

    private RecyclerView recyclerView;
    private PayChannelAdapter dialogFragmentBuyCardMentAdapter;

    private OnPayMentID mOnPayMentID;
    private ArrayList<ResponseCardPayModel.ValBean> mCardPay;
    private TextView ok;
    private ResponseCardPayModel.ValBean mPayMentBean;
    private boolean mIsHide;//是否隐藏确认按钮

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_buy_card_payment;
    }

    @Override
    public void findViewIDToOnClick() {
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_payment_list);
        ok = (TextView) getBaseDialog().findViewById(R.id.tv_payment_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mOnPayMentID != null) {
                    // A negative selected position means nothing is picked, so the dialog closes
                    // without reporting.
                    if (dialogFragmentBuyCardMentAdapter.getSelectedPosition() >= 0) {
                        // Checked flags are rewritten in the caller's own list, so the chosen
                        // state stays with that list for later openings.
                        for (int i = 0; i < mCardPay.size(); i++) {
                            if (i == dialogFragmentBuyCardMentAdapter.getSelectedPosition()) {
                                mCardPay.get(i).setCheck(true);
                            } else {
                                mCardPay.get(i).setCheck(false);
                            }
                        }
                        mOnPayMentID.onPayID(mCardPay.get(dialogFragmentBuyCardMentAdapter.getSelectedPosition()));
                    }
                }
                DialogFragmentBuyCardPayMent.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ok.setVisibility(mIsHide ? View.GONE : View.VISIBLE);
        dialogFragmentBuyCardMentAdapter = new PayChannelAdapter(getActivity(), mCardPay, mIsHide);
        dialogFragmentBuyCardMentAdapter.setListener(new PayChannelAdapter.PayIdListener() {
            @Override
            public void onPayID(ResponseCardPayModel.ValBean bean) {
                for (int i = 0; i < mCardPay.size(); i++) {
                    // Matching is by companyPayid, so several entries sharing one id would all be
                    // marked checked.
                    if (mCardPay.get(i).companyPayid.equals(bean.companyPayid)) {
                        mCardPay.get(i).setCheck(true);
                    } else {
                        mCardPay.get(i).setCheck(false);
                    }
                }
                mPayMentBean = bean;
                // Unlike the confirm path, there is no null check here, so setOnPayMentID must be
                // called before a row can be tapped.
                mOnPayMentID.onPayID(mPayMentBean);
                DialogFragmentBuyCardPayMent.this.dismiss();
            }
        });
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (mCardPay != null && mCardPay.size() > 6) {//超过6项时固定列表高度
            params.height = SizeUtils.dp2px(360);
            recyclerView.setLayoutParams(params);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(dialogFragmentBuyCardMentAdapter);

    }

    /**
     * Read only when the view is built, so it must be called before the dialog is shown.
     */
    public void isHideSave(boolean pIsSave) {
        mIsHide = pIsSave;
    }

    //设置支付方式
    public void setPayMents(ArrayList<ResponseCardPayModel.ValBean> arrayList) {
        // The list is stored by reference and its checked flags are changed in place.
        mCardPay = arrayList;
    }

    //向调用方传递值
    public interface OnPayMentID {
        //传递所选支付方式
        void onPayID(ResponseCardPayModel.ValBean bean);
    }

    //设置监听
    public void setOnPayMentID(OnPayMentID onPayMentID) {
        mOnPayMentID = onPayMentID;
    }

}
