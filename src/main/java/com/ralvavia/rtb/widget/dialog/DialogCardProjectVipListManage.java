/*
 * Shows a VIP list in a dialog, lets the adapter edit it, and hands the edited list back to the
 * caller on save. Callers set the list with setAdapterData and the listener before the dialog
 * builds its views. findViewIDToOnClick then builds the adapter from that list and keeps whatever
 * list the adapter reports through its change callback in mToVipListBeans. The save button passes
 * that list to the listener and dismisses.
 */
package com.ralvavia.rtb.widget.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.cardmanage.adapter.CardProjectVipListAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseBlueCardListModel;

import java.util.ArrayList;

public class DialogCardProjectVipListManage extends BaseDialogFragment2 {
    private RecyclerView mRcCardVipList;
    private TextView tvSave;
    private CardProjectVipListAdapter mCardProjectVipListManageAdapter;
    /**
     * Input list, read only when findViewIDToOnClick creates the adapter, so calling
     * setAdapterData after that point does not change the rows shown.
     */
    private ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> mVipListBeans;
    /**
     * Last list reported by the adapter's change callback; it is null until that callback fires,
     * and it is what save forwards.
     */
    private ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> mToVipListBeans;
    private OnDialogProjectVipListManageListener mOnDialogProjectVipListManageListener;

    @Override
    public int setContentViewID() {
        return R.layout.dialog_card_project_viplist_manage;
    }

    @Override
    public void findViewIDToOnClick() {
        mRcCardVipList = (RecyclerView) getBaseDialog().findViewById(R.id.rc_card_vip_list);
        tvSave = (TextView) getBaseDialog().findViewById(R.id.tv_card_save);
        mCardProjectVipListManageAdapter = new CardProjectVipListAdapter(getActivity(),mVipListBeans);
        mCardProjectVipListManageAdapter.setOnVipListChangeListener(new CardProjectVipListAdapter.OnVipListChangeListener() {
            @Override
            public void onData(ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> vipListBeens) {
                mToVipListBeans=vipListBeens;
            }
        });
        mRcCardVipList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcCardVipList.setAdapter(mCardProjectVipListManageAdapter);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogProjectVipListManageListener!=null){
                    mOnDialogProjectVipListManageListener.onVipListData(mToVipListBeans);
                }
                // Dismisses whether or not a listener is set.
                DialogCardProjectVipListManage.this.dismiss();
            }
        });
    }

    public void setAdapterData(ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> VipListBeans) {
        mVipListBeans=VipListBeans;
    }
    public interface OnDialogProjectVipListManageListener {
        void onVipListData(ArrayList<ResponseBlueCardListModel.ValBean.VipListBean> VipListBeens);
    }

    public void setOnDialogProjectVipListManageListener(OnDialogProjectVipListManageListener onDialogProjectVipListManageListener) {
        this.mOnDialogProjectVipListManageListener=onDialogProjectVipListManageListener;
    }
}
