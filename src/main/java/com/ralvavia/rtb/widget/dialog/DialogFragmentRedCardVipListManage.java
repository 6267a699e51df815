package com.ralvavia.rtb.widget.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.cardmanage.adapter.RedCardVipAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseRedCardListModel;

import java.util.ArrayList;

/**
 * 描述：选择红卡项目
 */
public class DialogFragmentRedCardVipListManage extends BaseDialogFragment2 {

    /**
     * Both views are looked up in findViewIDToOnClick, so they are only set once that callback has
     * run.
     */
    private RecyclerView recyclerView;
    private TextView save;

    private ArrayList<ResponseRedCardListModel.ValBean.VipListBean> mRedCardVipList;
    private ResponseRedCardListModel.ValBean.VipListBean mToRedCardVip;

    private OnDialogFragmentRedCardVipListManageListener mOnDialogFragmentRedCardVipListManageListener;
    public interface OnDialogFragmentRedCardVipListManageListener {
        void onRedCardList(ResponseRedCardListModel.ValBean.VipListBean selectVip);
    }
    public void setOnDialogFragmentRedCardVipListManageListener(OnDialogFragmentRedCardVipListManageListener listener) {
        this.mOnDialogFragmentRedCardVipListManageListener = listener;
    }

    /**
     * Must be set before findViewIDToOnClick runs, because the adapter is built from this list
     * there.
     */
    public void setRedCardVipList(ArrayList<ResponseRedCardListModel.ValBean.VipListBean> redCardVipList) {
        this.mRedCardVipList = redCardVipList;
    }

    @Override
    public void findViewIDToOnClick() {
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_card_vip_list);
        save = (TextView) getBaseDialog().findViewById(R.id.tv_card_save);

        RedCardVipAdapter adapter = new RedCardVipAdapter(getActivity(), mRedCardVipList);
        adapter.setOnVipSelectListener(new RedCardVipAdapter.OnVipSelectListener() {
            @Override
            public void onRedCardVipList(ResponseRedCardListModel.ValBean.VipListBean vipList) {
                // Only the last item picked is kept. If nothing was picked, save reports null.
                mToRedCardVip = vipList;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save always dismisses the dialog, even when no listener is set or no item was
                // chosen.
                if (mOnDialogFragmentRedCardVipListManageListener != null) {
                    mOnDialogFragmentRedCardVipListManageListener.onRedCardList(mToRedCardVip);
                }
                dismiss();
            }
        });
    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_card_project_viplist_manage;
    }

}
