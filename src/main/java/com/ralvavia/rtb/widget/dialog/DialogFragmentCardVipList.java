/*
 * Dialog that lists card VIP entries, remembers the one the adapter reports as selected, and on
 * confirm closes and passes it to the caller's OnCardVip listener. The list must be set with
 * setCardVipList before findViewIDToOnClick builds the adapter from it.
 */
package com.ralvavia.rtb.widget.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.cardmanage.adapter.CardVipAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseCardVipsModel;

import java.util.ArrayList;

public class DialogFragmentCardVipList extends BaseDialogFragment2 {
    private RecyclerView recyclerView;
    private TextView ok;
    private ArrayList<ResponseCardVipsModel.ValBean> mCardVipList;
    /**
     * Selected entry as last reported by the adapter; null until a selection is reported.
     */
    private ResponseCardVipsModel.ValBean mCardVip;
    private OnCardVip mOnCardVip;


    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_card_vip_list;
    }

    @Override
    public void findViewIDToOnClick() {
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_card_vip_list);
        ok = (TextView) getBaseDialog().findViewById(R.id.tv_card_save);
        CardVipAdapter cardVipAdapter = new CardVipAdapter(getActivity(), mCardVipList);
        cardVipAdapter.setOnCardVipSelectListener(new CardVipAdapter.OnCardVipSelectListener() {
            @Override
            public void OnCardVip(ResponseCardVipsModel.ValBean cardVip) {
                mCardVip = cardVip;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(cardVipAdapter);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then delivers the selection; the listener receives null when no
                // selection was reported.
                dismiss();
                if (mOnCardVip != null) {
                    mOnCardVip.OnCardVip(mCardVip);
                }
            }
        });
    }

    public interface OnCardVip {
        void OnCardVip(ResponseCardVipsModel.ValBean cardVip);
    }

    /**
     * Stores the reference only; the adapter receives it when findViewIDToOnClick runs.
     */
    public void setCardVipList(ArrayList<ResponseCardVipsModel.ValBean> mCardVipList) {
        this.mCardVipList = mCardVipList;
    }

    public void setOnCardVip(OnCardVip onCardVip) {
        this.mOnCardVip = onCardVip;
    }
}
