/*
 * Shows the company's cards of two kinds, cardType 1 and 2, each loaded from the server into its
 * own list and adapter. The two tabs swap which adapter the single svBookingList shows. onResume
 * and refreshNet load both kinds. When each request completes, the loading dialog is dismissed and
 * updateListVisibility picks between the empty state, a placeholder and the list, from both
 * adapters' counts and the current cardType. Create buttons start CreateNewCardActivity for a
 * result, using the current cardType as the request code, and onActivityResult uses that code to
 * reload the matching list.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.AuthorityMananger;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.HttpApi;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.cardmanage.adapter.CardListAdapter;
import com.ralvavia.rtb.cardmanage.adapter.JcCardAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.widget.RecycleViewDivider;

import java.util.ArrayList;

public class CardListActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.tv_create_new_card)
    TextView tvCreateNewCard;
    @BindView(R.id.tv_value_card)
    TextView tvValueCard;
    @BindView(R.id.tv_metering_card)
    TextView tvMeteringCard;
    @BindView(R.id.sv_booking_list)
    RecyclerView svBookingList;
    @BindView(R.id.xv_card_list_refresh)
    XRefreshView xvCardListRefresh;
    @BindView(R.id.sv_booking_list2)
    RecyclerView svBookingList2;
    @BindView(R.id.xv_card_list_refresh2)
    XRefreshView xvCardListRefresh2;
    @BindView(R.id.tv_create_card)
    TextView tv_create_card;
    @BindView(R.id.group_all_empty)
    ViewGroup group_all_empty;
    @BindView(R.id.group_all_data)
    ViewGroup group_all_data;
    @BindView(R.id.group_temp)
    ViewGroup group_temp;
    /**
     * Each adapter wraps its own list, passed in initViews. Later loads replace an adapter's
     * contents through setData.
     */
    private CardListAdapter czAdapter;
    private ArrayList<ResponseCzCardListModel> czCardList;
    private ArrayList<ResponseJcCardListModel> jcCardList;
    private JcCardAdapter jcAdapter;
    /**
     * Also sent as the request code for creating a card, and read by updateListVisibility to
     * decide which adapter's count matters.
     */
    private int cardType = 1;//1，充值卡 2，计次卡

    @Override

    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 更新列表显示与隐藏。
     */
    private void updateListVisibility() {
        // Worked case: the first kind has 0 cards, the second has 3, and cardType is 1. The data
        // group is shown, the empty group is gone, and the tab's placeholder group_temp shows
        // while the list hides. The list's space is kept with INVISIBLE rather than GONE.
        if (czAdapter.getItemCount() == 0 && jcAdapter.getItemCount() == 0) {
            group_all_data.setVisibility(View.INVISIBLE);
            group_all_empty.setVisibility(View.VISIBLE);
        } else {
            group_all_data.setVisibility(View.VISIBLE);
            group_all_empty.setVisibility(View.GONE);
            if (cardType == 1) {
                if (czAdapter.getItemCount() > 0) {
                    group_temp.setVisibility(View.INVISIBLE);
                    xvCardListRefresh.setVisibility(View.VISIBLE);
                } else {
                    group_temp.setVisibility(View.VISIBLE);
                    xvCardListRefresh.setVisibility(View.INVISIBLE);
                }
            } else {
                if (jcAdapter.getItemCount() > 0) {
                    group_temp.setVisibility(View.INVISIBLE);
                    xvCardListRefresh.setVisibility(View.VISIBLE);
                } else {
                    group_temp.setVisibility(View.VISIBLE);
                    xvCardListRefresh.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_create_card_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        xvCardListRefresh.setPullLoadEnable(false);//不显示加载更多脚
        xvCardListRefresh.setPullRefreshEnable(false);//不显示下拉刷新头
        xvCardListRefresh.setAutoLoadMore(false); // 关闭自动加载更多
        xvCardListRefresh.setPinnedContent(false);
        czCardList = new ArrayList<>();
        jcCardList = new ArrayList<>();
        czAdapter = new CardListAdapter(this, czCardList);
        jcAdapter = new JcCardAdapter(this, jcCardList);
        svBookingList.setLayoutManager(new LinearLayoutManager(this));
        svBookingList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 34, getResources().getColor(R.color.white)));
        // The first kind is shown first, which matches cardType starting at 1.
        svBookingList.setAdapter(czAdapter);
        // Only this adapter gets a click listener. A card tap does nothing, and edit opens
        // CreateNewCardActivity in update mode with the card model.
        czAdapter.setOnCardClickListener(new CardListAdapter.CzCardClickListener() {
            @Override
            public void onCardClick(ResponseCzCardListModel responseCzCardListModel) {

            }

            @Override
            public void onEditClick(ResponseCzCardListModel responseCzCardListModel) {
                Intent create = new Intent(CardListActivity.this, CreateNewCardActivity.class);
                create.putExtra("CardNameKey", cardType == 1);
                create.putExtra("is_update", true);
                create.putExtra("card_data", responseCzCardListModel);
                // Request code 1001 matches no branch in onActivityResult. The list still
                // refreshes on return because onResume reloads both kinds.
                startActivityForResult(create, 1001);
            }
        });
        // Without create permission, the header button is removed from layout with GONE, while the
        // empty-state button is hidden but keeps its space with INVISIBLE.
        if (!AuthorityMananger.canCreateCard()) {
            tvCreateNewCard.setVisibility(View.GONE);
            tv_create_card.setVisibility(View.INVISIBLE);
        }
    }


    private void updateTabStyle(int type) {
        CardTypeTabUtil.updateTabs(type, tvValueCard, tvMeteringCard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both kinds reload on every resume, so a return from any started activity brings both
        // lists up to date.
        loadCardList(1);
        loadCardList(2);
    }

    /**
     * The parameter hides the cardType field, so which request is sent depends only on the
     * argument. Only 1 and 2 start a request.
     */
    public void loadCardList(int cardType) {
        // One dialog is shared by both requests. When both are sent together, whichever completes
        // first dismisses it.
        dialogAppLoading.show();
        if (cardType == 1) {
            // The type goes to the server as its string form, for example "1".
            HttpApi.loadCzCards("" + cardType, new ResponseCallback<BaseRes<ArrayList<ResponseCzCardListModel>>>() {
                @Override
                protected void onSuccess(retrofit2.Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> body) {
                    handleSuccess(call, body);
                }

                @Override
                protected void onCodeErr(retrofit2.Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> errBody) {
                    handleCodeError(call, errBody);
                }

                // Dismisses the dialog and then recomputes visibility from both adapters, so the
                // screen reflects whichever list has loaded so far.
                @Override
                protected void complete() {
                    super.complete();
                    dialogAppLoading.dismiss();
                    updateListVisibility();
                }

                @Override
                protected void onNetErr() {
                    super.onNetErr();
                }

                protected void handleSuccess(retrofit2.Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> body) {
                    // A null list leaves the adapter's current data as it was.
                    if (body.getData() != null) {
                        czAdapter.setData(body.getData());
                    }
                }

                // A code error leaves the adapter's current cards as they were.
                protected void handleCodeError(retrofit2.Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> errBody) {
                }
            });
        } else if (cardType == 2) {
            HttpApi.loadJcCards("" + cardType, new ResponseCallback<BaseRes<ArrayList<ResponseJcCardListModel>>>() {
                @Override
                protected void onSuccess(retrofit2.Call<BaseRes<ArrayList<ResponseJcCardListModel>>> call, BaseRes<ArrayList<ResponseJcCardListModel>> body) {
                    handleSuccess(call, body);
                }

                @Override
                protected void onCodeErr(retrofit2.Call<BaseRes<ArrayList<ResponseJcCardListModel>>> call, BaseRes<ArrayList<ResponseJcCardListModel>> errBody) {
                    handleCodeError(call, errBody);
                }

                @Override
                protected void complete() {
                    super.complete();
                    dialogAppLoading.dismiss();
                    updateListVisibility();
                }

                protected void handleSuccess(retrofit2.Call<BaseRes<ArrayList<ResponseJcCardListModel>>> call, BaseRes<ArrayList<ResponseJcCardListModel>> body) {
                    // Same null rule as the first kind: a null list leaves the adapter's current
                    // data unchanged.
                    if (body.getData() != null) {
                        jcAdapter.setData(body.getData());
                    }
                }

                protected void handleCodeError(retrofit2.Call<BaseRes<ArrayList<ResponseJcCardListModel>>> call, BaseRes<ArrayList<ResponseJcCardListModel>> errBody) {
                }
            });
        }
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.create_card_list);
    }


    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getCompanyName();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }


    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @OnClick({R.id.tv_value_card, R.id.tv_metering_card, R.id.tv_create_new_card, R.id.tv_create_card})
    public void onViewClicked(View view) {
        Intent create;
        switch (view.getId()) {
            case R.id.tv_value_card:
                // The type is passed as an argument, so the request does not depend on cardType
                // being updated first. cardType is changed afterwards and is read by
                // updateListVisibility when the request completes.
                loadCardList(1);
                updateTabStyle(1);
                cardType = 1;
                svBookingList.setAdapter(czAdapter);
                break;
            case R.id.tv_metering_card:
                loadCardList(2);
                updateTabStyle(2);
                cardType = 2;
                // The second kind's adapter has no click listener set, so its items open nothing
                // from here.
                svBookingList.setAdapter(jcAdapter);
                break;

            case R.id.tv_create_new_card:
            case R.id.tv_create_card:
                // Both create buttons share this path. On the second tab, for example, the request
                // code is 2 and "CardNameKey" is false.
                create = new Intent(this, CreateNewCardActivity.class);
                create.putExtra("CardNameKey", cardType == 1);
                startActivityForResult(create, cardType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data reloads, and only for request codes 1 or 2. Any other code
        // is ignored here.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                loadCardList(1);
            } else if (requestCode == 2) {
                loadCardList(2);
            }
        }
    }

    @Override
    protected void refreshNet() {
        // A network refresh reloads both kinds, as onResume does.
        super.refreshNet();
        loadCardList(1);
        loadCardList(2);
    }
}
