/*
 * Lists stored-value cards and lets the user open one, create a new one, or finish the card step.
 * Each resume reloads page 1 through HttpApi.getCzCardList and replaces the adapter's rows.
 * Tapping a card opens IntialCreateCardActivity with card_type 1001 and the card model. The create
 * button opens it with no extras. The finish button posts completeStatus "3" and, on success,
 * moves to InitialProjectActivity and finishes. The back key does not leave this screen; it only
 * shows a toast asking the user to keep adding or finish.
 */
package com.ralvavia.rtb.initialproject.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.common.app.AppContext;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.HttpApi;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.cardmanage.adapter.CardListAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class InitialCardListActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.xv_card_list_refresh)
    XRefreshView xvCardListRefresh;

    @BindView(R.id.sv_booking_list)
    RecyclerView svBookingList;

    @BindView(R.id.btn_create_card)
    Button btn_create_card;

    @BindView(R.id.btn_finish)
    Button btn_finish;

    private CardListAdapter cardAdapter;
    /**
     * The empty list given to the adapter at setup; loadCards hands new lists to setData instead
     * of filling this one.
     */
    private ArrayList<ResponseCzCardListModel> cardList;


    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        return "创建储值卡";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitleText();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_initial_card_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding must come before the refresh view and list are set up, since their fields are
        // null until then.
        ButterKnife.bind(this);
        mTitleBar.hindBackIcon();

        // All pull gestures are off, so the list is never refreshed or paged by the user; its only
        // loads come from onResume.
        xvCardListRefresh.setPullLoadEnable(false);
        xvCardListRefresh.setPullRefreshEnable(false);
        xvCardListRefresh.setAutoLoadMore(false);
        xvCardListRefresh.setPinnedContent(false);
        //设置列表适配器
        cardList = new ArrayList<>();
        cardAdapter = new CardListAdapter(this, cardList);
        svBookingList.setLayoutManager(new LinearLayoutManager(this));
        //分隔线
        svBookingList.addItemDecoration(new RecycleViewDivider(
                this, 1, 34,
                getResources().getColor(R.color.white)));
        svBookingList.setAdapter(cardAdapter);
        cardAdapter.setOnCardClickListener(new CardListAdapter.CzCardClickListener() {
            @Override
            public void onCardClick(ResponseCzCardListModel cardModel) {
                Intent intent = new Intent(InitialCardListActivity.this, IntialCreateCardActivity.class);
                // The create-button path sends neither card_type nor card_data, which is how the
                // two entries into IntialCreateCardActivity differ.
                intent.putExtra("card_type", 1001);
                intent.putExtra("card_data", cardModel);
                startActivity(intent);
            }

            // Left empty, so edit taps on a card do nothing on this screen.
            @Override
            public void onEditClick(ResponseCzCardListModel cardModel) {

            }
        });
    }


    /**
     * One handler serves both buttons and picks the action by view id; the binding class routes
     * both clicks here.
     */
    @OnClick({R.id.btn_create_card, R.id.btn_finish})
    public void onClickId(View view) {
        switch (view.getId()) {
            case R.id.btn_create_card:
                Intent intent = new Intent(this, IntialCreateCardActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_finish:
                submitCardCompletion();
                break;
            default:
                break;
        }
    }


    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        loadCards(1);
    }

    /**
     * The page number is sent as a string, and onResume always passes 1, so only the first page is
     * ever shown.
     */
    public void loadCards(int page) {
        dialogAppLoading.show();
        HttpApi.getCzCardList(page + "", new ResponseCallback<BaseRes<ArrayList<ResponseCzCardListModel>>>() {
            @Override
            protected void onSuccess(Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> response) {
                handleSuccess(call, response);
            }

            @Override
            protected void onCodeErr(Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> response) {
                handleCodeErr(call, response);
            }

            protected void handleSuccess(Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> response) {
                // A null or empty list clears the rows already shown.
                if (null != response.getData() && response.getData().size() > 0) {
                    // setData replaces the rows instead of appending, so reloading on each resume
                    // does not duplicate cards.
                    cardAdapter.setData(response.getData());
                } else {
                    // A null or empty result clears any rows left from an earlier load.
                    cardAdapter.setData(new ArrayList<ResponseCzCardListModel>());
                }
            }

            protected void handleCodeErr(Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> response) {
                // Uses the application context for the toast, not this activity.
                ToastUtils.showToast(AppContext.getContext(), response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    /**
     * super is not called, so the back key never finishes this activity.
     */
    @Override
    public void onBackPressed() {
        ToastUtils.showToast("请选择继续添加或者完成设置");
    }

    //提交完成卡项
    private void submitCardCompletion() {
        dialogAppLoading.show();
        Map<String, String> params = new ArrayMap<>();
        // Follows the same flow as completing projects, but with completeStatus "3".
        params.put("completeStatus", "3");
        ApiClient.getInstance().updateCompleteStatus(params, new ResponseCallback<BaseRes<List<String>>>() {
            @Override
            protected void onSuccess(Call<BaseRes<List<String>>> call, BaseRes<List<String>> listBaseRes) {
                handleSuccess(call, listBaseRes);
            }

            @Override
            protected void onCodeErr(Call<BaseRes<List<String>>> call, BaseRes<List<String>> listBaseRes) {
                handleCodeErr(call, listBaseRes);
            }

            // Any success opens InitialProjectActivity and finishes this activity, which is the
            // only path in this class that calls finish.
            protected void handleSuccess(Call<BaseRes<List<String>>> call, BaseRes<List<String>> listBaseRes) {
                Intent intent = new Intent(InitialCardListActivity.this, InitialProjectActivity.class);
                startActivity(intent);
                finish();
            }

            protected void handleCodeErr(Call<BaseRes<List<String>>> call, BaseRes<List<String>> response) {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }
}
