/*
 * Loads one customer's stored-value cards into a list and returns the card the user confirms.
 * handleIntent reads the customer id and the card id in use. initViews hands that card id to the
 * adapter, and loadData requests the cards for the customer id. On a tap, the confirm button
 * checks the adapter's selection and either asks for a choice or finishes with the card as the
 * result.
 */
package com.ralvavia.rtb.payingbill.new1;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.payingbill.model.CustomerCzCardBean;
import com.ralvavia.rtb.payingbill.ui.adapter.CustomerCzCardAdapter;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks which of the customer's stored-value cards pays a bill (opened by
 * BillListDetailsNew1Activity with "customerId" and the card in use as "customerCardId"). The
 * chosen card goes back as the Serializable extra "card" with RESULT_OK.
 */
public class CustomerCzCardSelectActivity extends BaseWithTitleBarActivity {

    RecyclerView mRcyList;
    Button mTvConfirmPayment;

    private String customerId;
    private String customerCardId;
    private CustomerCzCardAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_cz_card_select;
    }

    @Override
    protected String getTitleName() {
        return "选择会员卡";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        customerId = intent.getStringExtra("customerId");
        customerCardId = intent.getStringExtra("customerCardId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The adapter receives the card id from the intent, so handleIntent has to run before
        // this.
        adapter = new CustomerCzCardAdapter(this, customerCardId);
        mRcyList.setLayoutManager(new LinearLayoutManager(this));
        mRcyList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The loading dialog opens before the request, and complete closes it again.
        showOrdinaryDialog();
        Map<String, String> params = new HashMap<>();
        // The request carries only the customer id, which is null if the caller gave no
        // "customerId" extra.
        params.put("customerId", customerId);
        RxHttpRequests.loadCzCards(params, new ResponseObserver<BaseResRx<List<CustomerCzCardBean>>>(this) {
            @Override
            protected void onSuccess(BaseResRx<List<CustomerCzCardBean>> response) {
                // The returned list replaces whatever the adapter held.
                adapter.setCards(response.getData());
            }

            @Override
            protected void onCodeErr(String msg) {
                // The base error handling runs first, then the server's message is shown as a
                // toast.
                super.onCodeErr(msg);
                ToastUtils.show(CustomerCzCardSelectActivity.this, msg);
            }

            @Override
            protected void complete() {
                super.complete();
                // Closing the dialog here covers both success and error replies.
                dismissOrdinaryDialog();
            }
        }, this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm_payment) {
            CustomerCzCardBean card = adapter.getSelectedCard();
            // With nothing selected, the screen stays open and no result is set, so the caller
            // sees no card change.
            if (card == null) {
                ToastUtils.show(this, "请选择会员卡");
                return;
            }
            Intent data = new Intent();
            // The caller reads this back with getSerializableExtra under the same "card" key and
            // casts it to CustomerCzCardBean.
            data.putExtra("card", card);
            setResult(Activity.RESULT_OK, data);
            // Finishing returns RESULT_OK together with the data to the caller's onActivityResult.
            finish();
        }
    }
}
