package com.ralvavia.rtb.customer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.customer.adapter.JcCardListAdapter;
import com.ralvavia.rtb.customer.bean.CustomerInfoSingleton;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;

/**
 * 选择计次卡（办卡 / 补录老卡）. "IS_HANDLE" true stores the pick as the card to sell, false as the
 * card an old card is recorded under; both in CustomerInfoSingleton. 确定 closes with RESULT_OK.
 */
public class CustomerHandleCardSelectJcActivity extends BaseWithTitleBarActivity {

    private boolean isHandle;
    private JcCardListAdapter adapter;
    private RecyclerView cardList;
    private TextView emptyText;

    @Override
    protected void handleIntent(Intent intent) {
        isHandle = intent.getBooleanExtra("IS_HANDLE", false);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_handle_card_select;
    }

    @Override
    protected void initViews() {
        super.initViews();
        cardList = findViewById(R.id.rc_list);
        emptyText = findViewById(R.id.tv_default_text);
        adapter = new JcCardListAdapter(this);
        // The card picked on an earlier visit starts checked.
        adapter.setSelectedCard(isHandle ? CustomerInfoSingleton.getInstance().getCheckedJcHandleCardModel()
                : CustomerInfoSingleton.getInstance().getCheckedJcOldCardModel());
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.setAdapter(adapter);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
    }

    @Override
    protected void loadData() {
        dialogAppLoading.show();
        RxHttpRequests.loadTimesCards(new ResponseObserver<BaseResRx<ArrayList<ResponseJcCardListModel>>>(getCompositeDisposable()) {
            @Override
            protected void onSuccess(BaseResRx<ArrayList<ResponseJcCardListModel>> response) {
                adapter.setCardList(response.getData());
                emptyText.setVisibility(CollectionUtils.isEmpty(response.getData()) ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    private void onConfirm() {
        ResponseJcCardListModel card = adapter.getSelectedCard();
        if (card == null) {
            ToastUtils.showShort("请选择您要办理的卡");
            return;
        }
        if (isHandle) {
            CustomerInfoSingleton.getInstance().setCheckedJcHandleCardModel(card);
        } else {
            CustomerInfoSingleton.getInstance().setCheckedJcOldCardModel(card);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getTitleName() {
        return "选择计次卡";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }
}
