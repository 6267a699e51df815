package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.listener.DialogToActivityListener;
import com.ralvavia.rtb.registerlogin.adapter.ShopTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogLoginShopType extends Dialog implements View.OnClickListener {

    private RecyclerView rcDialogListview;
    private TextView tvDialogSave;

    private Context mContext;
    private HashMap<String, String> dataMap;
    private ArrayList<String> mList;
    private ShopTypeAdapter recyclerViewAdapter;
    private TextView dialogType;
    private DialogToActivityListener mOnDialogToActivityListener;

    /**
     * dataMap must hold a value for every key in mList, and the listener must be non-null. Both
     * are used directly when an item is touched.
     */
    public DialogLoginShopType(@NonNull Context context, int themeResId, HashMap<String, String> dataMap, ArrayList<String> mList, DialogToActivityListener mOnDialogToActivityListener) {
        super(context, themeResId);
        this.mContext = context;
        this.dataMap = dataMap;
        this.mList = mList;
        this.mOnDialogToActivityListener = mOnDialogToActivityListener;
    }

    public DialogLoginShopType(@NonNull Context context, HashMap<String, String> dataMap, ArrayList<String> mList, DialogToActivityListener mOnDialogToActivityListener) {
        super(context);
        this.mContext = context;
        this.dataMap = dataMap;
        this.mList = mList;
        this.mOnDialogToActivityListener = mOnDialogToActivityListener;
    }

    @Override
    public void onClick(View v) {
        // Save only closes the dialog. The choice has already been reported when the item was
        // touched.
        switch (v.getId()) {
            case R.id.tv_dialog_save:
                dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_content_listview);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width, anchored to the bottom, so it shows as a bottom sheet.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);

        dialogType = (TextView) findViewById(R.id.dialog_type);
        rcDialogListview = (RecyclerView) findViewById(R.id.rc_dialog_listview);
        tvDialogSave = (TextView) findViewById(R.id.tv_dialog_save);

        tvDialogSave.setOnClickListener(this);

        recyclerViewAdapter = new ShopTypeAdapter(mContext, dataMap, mList);
        rcDialogListview.setAdapter(recyclerViewAdapter);
        rcDialogListview.setLayoutManager(new LinearLayoutManager(mContext));
        // Each touch reports its choice right away and leaves the dialog open, so a few touches
        // give a few callbacks.
        recyclerViewAdapter.setOnItemTouchListener(new ShopTypeAdapter.ShopItemTouchListener() {
            @Override
            public void onItemTouch(View view, int position) {
                // A key in mList that is missing from dataMap makes get return null, and toString
                // then throws.
                String key = mList.get(position).toString();
                String value = dataMap.get(key).toString() + "";
                mOnDialogToActivityListener.onSelected(key, value);
            }
        });

    }

}
