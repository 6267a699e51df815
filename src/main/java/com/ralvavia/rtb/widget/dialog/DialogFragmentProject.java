/*
 * Shows a list of project child items in a bottom-sheet layout and forwards user actions to one
 * DialogListener. A list passed to setDatas or setDatasAndNotify is kept in datas. If it arrives
 * before the views exist, findViewIDToOnClick hands it to the ProductAdapter it builds; if it
 * arrives later, it goes straight to the existing adapter. The clear text, the clear icon, the
 * adapter's add and remove callbacks and dismissal all reach the listener, and each event is
 * dropped when no listener is set.
 */
package com.ralvavia.rtb.widget.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.billing.adapter.ProductAdapter;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentProject extends BaseDialogFragment2 {

    private DialogListener mDialogListener;
    private ProductAdapter productAdapter;
    private RecyclerView lv_product;
    private TextView clear;
    private ImageView delete;
    /**
     * Starts as an empty list, so the adapter built in findViewIDToOnClick still gets a non-null
     * list when no data was supplied first.
     */
    private List<ProjectChildData.ProjectParent.ProjectChild> datas = new ArrayList<>();

    /**
     * Only swaps the adapter's items and does not notify it; setDatasAndNotify is the variant that
     * also redraws a list already on screen. Before the views exist, the list is only stored.
     */
    public void setDatas( List<ProjectChildData.ProjectParent.ProjectChild> datas ){
        this.datas = datas;
        if (productAdapter != null){
            productAdapter.setItems(datas);
        }
    }

    public void setDatasAndNotify( List<ProjectChildData.ProjectParent.ProjectChild> datas ){
        this.datas = datas;
        if (productAdapter != null){
            productAdapter.setItems(datas);
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void findViewIDToOnClick() {
        // Views are looked up on the dialog from getBaseDialog, so this must run once that dialog
        // has its content view, or the later setLayoutManager call fails on a null view.
        lv_product = (RecyclerView) getBaseDialog().findViewById(R.id.lv_product);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv_product.setLayoutManager(manager);
        clear = (TextView) getBaseDialog().findViewById(R.id.clear);
        delete = (ImageView) getBaseDialog().findViewById(R.id.ic_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mDialogListener != null){
                    mDialogListener.clearClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The clear icon reports the same clearClick event as the clear text, so the listener
        // cannot tell the two apart.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mDialogListener != null){
                    mDialogListener.clearClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Created only after the list view has its layout manager, and fed the current datas,
        // which is how a list stored earlier by setDatas reaches the screen.
        productAdapter = new ProductAdapter(getActivity());
        productAdapter.setItems(datas);
        lv_product.setAdapter(productAdapter);
        productAdapter.setListener(new ProductAdapter.ItemOperateListener(){
            @Override
            public void clickRemove(ProjectChildData.ProjectParent.ProjectChild bean) {
                if (mDialogListener != null){
                    mDialogListener.clickRemove(bean);
                }
            }

            @Override
            public void clickAdd(ProjectChildData.ProjectParent.ProjectChild bean) {
                if (mDialogListener != null){
                    mDialogListener.clickAdd(bean);
                }
            }
        });
    }

    @Override
    public int setContentViewID() {
        return R.layout.layout_bottom_sheet;
    }

    public void setDialogListener( DialogListener mDialogListener ){
        this.mDialogListener = mDialogListener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialogListener != null){
            mDialogListener.onDismiss();
        }
    }

    public interface DialogListener {
        void onDismiss();
        void clearClick();
        void clickRemove(ProjectChildData.ProjectParent.ProjectChild bean);
        void clickAdd(ProjectChildData.ProjectParent.ProjectChild bean);
    }
}
