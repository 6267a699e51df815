/*
 * Lists red cards, lets the adapter update the list and the chosen position, and returns both to
 * the caller on save. setRedCardList and hideClear must be called before findViewIDToOnClick,
 * which builds the adapter from the list and sets the clear view's visibility from the flag.
 */
package com.ralvavia.rtb.widget.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.cardmanage.adapter.RedCardAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseRedCardListModel;

import java.util.ArrayList;

public class DialogFragmentRedCardProjectManage extends BaseDialogFragment2 {
    private RecyclerView recyclerView;
    private TextView ok;
    private ArrayList<ResponseRedCardListModel.ValBean> mRedCardList;
    private OnReturnData mOnReturnData;
    /**
     * Position reported by the adapter; it stays 0 when nothing is reported, so save then returns
     * index 0.
     */
    private int mIndex;
    private TextView tvDialogProjectClear;
    private boolean isClear=false;

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_red_card_project_manage;
    }

    @Override
    public void findViewIDToOnClick() {
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rv_card_manage_content);
        ok = (TextView) getBaseDialog().findViewById(R.id.tv_dialog_save);
        tvDialogProjectClear = (TextView) getBaseDialog().findViewById(R.id.tv_dialog_project_clear);
        RedCardAdapter redCardAdapter = new RedCardAdapter(getActivity(), mRedCardList);
        redCardAdapter.setOnRedCardSelectListener(new RedCardAdapter.OnRedCardSelectListener() {
            @Override
            public void onRedCards(ArrayList<ResponseRedCardListModel.ValBean> redCards,int position) {
                // The adapter's list replaces the caller's, so save returns the list as the
                // adapter last reported it.
                mRedCardList = redCards;
                mIndex = position;
            }
        });
        // Visibility is set only once, here; calling hideClear afterwards does not change it.
        if (isClear){
            tvDialogProjectClear.setVisibility(View.VISIBLE);
        }else{
            tvDialogProjectClear.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(redCardAdapter);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReturnData!=null){
                    mOnReturnData.onRedCardList(mRedCardList,mIndex);
                }
                dismiss();
            }
        });
    }

    public interface OnReturnData {
        public void onRedCardList(ArrayList<ResponseRedCardListModel.ValBean> redcardlist, int index);
    }
    public void setOnReturnData(OnReturnData onReturnData){
        this.mOnReturnData=onReturnData;
    }
    public void setRedCardList(ArrayList<ResponseRedCardListModel.ValBean> redCardList) {
        this.mRedCardList = redCardList;
    }

    /**
     * Passing true shows the clear view and false hides it.
     */
    public void hideClear(boolean bol){
        this.isClear=bol;
    }
}
