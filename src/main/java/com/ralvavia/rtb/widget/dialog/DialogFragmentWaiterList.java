/*
 * Bottom-sheet dialog that lists waiters for single or multiple selection and passes the chosen
 * beans to ISaveWaiterListListener on save. It works on the same list object given to
 * setWaiterListData. Opening clears every bean's check flag, a multi-select save reads those
 * flags, and clear resets them, so the caller's bean objects change. setSingle and
 * setWaiterListData must run before findViewIDToOnClick, which reads them.
 */
package com.ralvavia.rtb.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.cardmanage.adapter.WaiterSelectAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 用于从底部弹出选择的dialog
 * <p>
 * 注意：在使用之前记得调用setWaiterListData方法向model中设置列表数据 setISaveWaiterListListener设置保存的回调接口
 * <p>
 * 最多显示5个，多了可以滑动
 */
public class DialogFragmentWaiterList extends BaseDialogFragment2 {

    private TextView tvClear;
    private TextView tvTitle;
    private LinearLayout mLLSave;
    private ArrayList<ResponseWaiterListModel.ValBean> mValBeans;
    private RecyclerView recyclerView;
    /**
     * Single mode takes the adapter's selected item; multi mode collects every bean whose check
     * flag is set.
     */
    private boolean isSingle = false;
    /**
     * While true, each time the views are built every bean starts unchecked; nothing here sets it
     * to false.
     */
    private boolean isInitCheckStatus = true;


    public void setSingle(boolean single) {
        isSingle = single;
    }

    @Override
    public void findViewIDToOnClick() {
        tvTitle = (TextView) getBaseDialog().findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_payment_list);
        mLLSave = (LinearLayout) getBaseDialog().findViewById(R.id.ll_save);
        tvClear = (TextView) getBaseDialog().findViewById(R.id.tv_clear);
        if (isSingle) {
            // INVISIBLE hides the clear button in single mode but keeps its space in the layout.
            tvClear.setVisibility(View.INVISIBLE);
        } else {
            tvClear.setVisibility(View.VISIBLE);
        }
        tvTitle.setText("选择服务人员");
        if (isInitCheckStatus && !CollectionUtils.isEmpty(mValBeans)) {
            // Flags are reset on the beans themselves, so the caller's list loses its prior
            // checks.
            for (int i = 0; i < mValBeans.size(); i++) {
                mValBeans.get(i).setCheck(false);
            }
        }
        final WaiterSelectAdapter responsiblePersonAdapter = new WaiterSelectAdapter(getActivity(), mValBeans);
        if (isSingle) {
            responsiblePersonAdapter.setSingleSelect(true);
            if (mValBeans != null) {
                // Each checked bean overwrites the selected position, so the last checked one
                // wins; indexOf returns the index of the first equal element.
                for (ResponseWaiterListModel.ValBean valBean : mValBeans) {
                    if (valBean.isCheck()) {
                        responsiblePersonAdapter.setSelectedPosition(mValBeans.indexOf(valBean));
                    }
                }
            }
        }
        responsiblePersonAdapter.setDataListener(new WaiterSelectAdapter.OnDataListener() {
            @Override
            public void onData(ArrayList<ResponseWaiterListModel.ValBean> arrayList) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(responsiblePersonAdapter);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // More than 5 entries fixes the height to SizeUtils.dp2px(300) so the list scrolls.
        if (null != mValBeans && mValBeans.size() > 5) {
            layoutParams.height = SizeUtils.dp2px(300);
            recyclerView.setLayoutParams(layoutParams);
        }
        mLLSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With no listener set, the tap does nothing, and the dialog stays open.
                if (mISaveWaiterListListener != null) {
                    // A null or empty list, or a pick that yields no beans, sends no callback, but
                    // the dialog still closes.
                    if (!CollectionUtils.isEmpty(mValBeans)) {
                        ArrayList<ResponseWaiterListModel.ValBean> valBeans = new ArrayList<>();
                        if (isSingle) {
                            if (responsiblePersonAdapter.getSelectedItem() != null) {
                                valBeans.add(responsiblePersonAdapter.getSelectedItem());
                            }
                        } else {
                            // Beans are collected in list order; for example, flags [false, true,
                            // true] deliver the second and third beans.
                            for (int i = 0; i < mValBeans.size(); i++) {
                                if (mValBeans.get(i).isCheck()) {
                                    valBeans.add(mValBeans.get(i));
                                }
                            }
                        }
                        if (!CollectionUtils.isEmpty(valBeans)) {
                            mISaveWaiterListListener.saveWaiter(valBeans);
                        }
                    }
                    DialogFragmentWaiterList.this.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Unchecks every bean, hands the list back to the adapter and clears the single selection
        // with -1.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mValBeans != null && mValBeans.size() > 0) {
                    for (int i = 0; i < mValBeans.size(); i++) {
                        mValBeans.get(i).setCheck(false);
                    }
                }
                responsiblePersonAdapter.setData(mValBeans);
                responsiblePersonAdapter.setSelectedPosition(  -1);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_payment;
    }

    public void setWaiterListData(ArrayList<ResponseWaiterListModel.ValBean> mValBeans) {
        this.mValBeans = mValBeans;

    }


    /**
     * Set through setISaveWaiterListListener; save only acts when it is non-null.
     */
    private ISaveWaiterListListener mISaveWaiterListListener;


    public void setISaveWaiterListListener(ISaveWaiterListListener ISaveWaiterListListener) {
        mISaveWaiterListListener = ISaveWaiterListListener;
    }

    public interface ISaveWaiterListListener {
        void saveWaiter(ArrayList<ResponseWaiterListModel.ValBean> payItems);
    }


}
