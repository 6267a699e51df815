/*
 * Base class for one card-picking screen. A subclass supplies the title and the request function
 * through the constructor, and supplies the adapter, the list display, the pick lookup and the
 * storing step through the abstract methods. loadData passes an observer to the request function,
 * and a successful response is handed to showCards. 确定 reads getSelectedCard, then calls storeCard
 * and closes. Subclasses read isHandle inside createAdapter, so handleIntent has to run before
 * initViews.
 */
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
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * 选择卡（办卡 / 补录老卡）, for the card kind M. "IS_HANDLE" true stores the pick as the card to sell,
 * false as the card an old card is recorded under; both in CustomerInfoSingleton. 确定 closes with
 * RESULT_OK.
 */
public abstract class CustomerHandleCardSelectActivity<M> extends BaseWithTitleBarActivity {

    /**
     * Protected so subclasses can pick the CustomerInfoSingleton slot to read and write.
     */
    protected boolean isHandle;
    private TextView emptyText;
    private final String title;
    /**
     * Takes the observer; the function given here must start the card request and report its
     * outcome to that observer.
     */
    private final Consumer<ResponseObserver<BaseResRx<ArrayList<M>>>> requestCards;

    /**
     * The system creates activities through a no-argument constructor, so each subclass passes
     * both values from its own constructor.
     */
    protected CustomerHandleCardSelectActivity(String title, Consumer<ResponseObserver<BaseResRx<ArrayList<M>>>> requestCards) {
        this.title = title;
        this.requestCards = requestCards;
    }

    /**
     * Creates the adapter, with the card picked on an earlier visit checked.
     */
    protected abstract RecyclerView.Adapter<?> createAdapter();

    /**
     * Receives whatever the response's getData returns, which may be empty.
     */
    protected abstract void showCards(ArrayList<M> cards);

    /**
     * Null means no card is checked; onConfirm then only shows a toast.
     */
    protected abstract M getSelectedCard();

    /**
     * Stores the pick in CustomerInfoSingleton, as the card to sell or the old card by isHandle.
     */
    protected abstract void storeCard(M card);

    @Override
    protected void handleIntent(Intent intent) {
        // Defaults to false, so a missing extra stores the pick as the old card.
        isHandle = intent.getBooleanExtra("IS_HANDLE", false);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_handle_card_select;
    }

    @Override
    protected void initViews() {
        super.initViews();
        RecyclerView cardList = findViewById(R.id.rc_list);
        emptyText = findViewById(R.id.tv_default_text);
        // The subclass keeps this adapter, and later uses it in showCards and getSelectedCard.
        RecyclerView.Adapter<?> adapter = createAdapter();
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
        // The loading dialog opened here is dismissed in complete.
        dialogAppLoading.show();
        requestCards.accept(new ResponseObserver<BaseResRx<ArrayList<M>>>(getCompositeDisposable()) {
            @Override
            protected void onSuccess(BaseResRx<ArrayList<M>> response) {
                showCards(response.getData());
                // The empty hint shows exactly when the returned list is empty.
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
        M card = getSelectedCard();
        // With nothing checked, the screen stays open and the stored pick is left unchanged.
        if (card == null) {
            ToastUtils.showShort("请选择您要办理的卡");
            return;
        }
        storeCard(card);
        // The result carries no data; the opener reads the pick from CustomerInfoSingleton.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getTitleName() {
        return title;
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }
}
