/*
 * Shows a member's details and lets staff pick a recharge card (type 1) or a count card (type 2)
 * to buy for that member. handleIntent fills the customer fields and isOld, and initViews reads
 * them, so it relies on handleIntent having run first. initViews builds both adapters and their
 * click listeners. onResume and refreshNet fetch the lists through loadCards, and each request's
 * complete callback calls updateEmptyState, which picks the visible groups from both adapters'
 * counts and the current tab in cardType. Buying opens CustomerBuyCardActivity with request 1002,
 * whose RESULT_OK also closes this screen; creating or editing a card uses 1001 and reloads both
 * lists.
 */
package com.ralvavia.rtb.customer.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ralvavia.rtb.cardmanage.activity.CreateNewCardActivity;
import com.ralvavia.rtb.cardmanage.activity.CustomerBuyCardActivity;
import com.ralvavia.rtb.cardmanage.model.ResponseCzCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseJcCardListModel;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.widget.RecycleViewDivider;

import retrofit2.Call;

import java.util.ArrayList;

/**
 * 选择办卡列表（集合了充值卡和计次卡的列表）
 */
public class CustomerChooseCardListActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.tv_value_card)
    TextView tvValueCard;
    @BindView(R.id.tv_metering_card)
    TextView tvMeteringCard;
    @BindView(R.id.xv_card_list_refresh)
    XRefreshView xvCardListRefresh;
    @BindView(R.id.sv_booking_list)
    RecyclerView svBookingList;
    @BindView(R.id.tv_create_new_card)
    TextView tvCreateNewCard;
    @BindView(R.id.tv_create_card)
    TextView tv_create_card;
    @BindView(R.id.group_all_data)
    ViewGroup group_all_data;
    @BindView(R.id.group_all_empty)
    ViewGroup group_all_empty;
    @BindView(R.id.group_temp)
    ViewGroup group_temp;
    @BindView(R.id.group_tab)
    ViewGroup group_tab;

    private ArrayList<ResponseCzCardListModel> czCardList;
    private ArrayList<ResponseJcCardListModel> jcCardList;

    private CardListAdapter czCardAdapter;
    private JcCardAdapter jcCardAdapter;
    /**
     * Besides the visible tab, this decides which adapter updateEmptyState checks and the
     * CardNameKey flag sent to CreateNewCardActivity; it changes only in onViewClicked, so while
     * the tabs are hidden it stays 1.
     */
    private int cardType = 1;//卡类型  1:充值卡  2:计次卡

    private String customerId;
    private String customerCode = "";
    private String customerName;//会员姓名
    private String customerGender;//会员性别
    private String customerStarYn;//是否加星
    private String customerConstellation = "";


    /**
     * Set from the is_old extra in handleIntent. When true, only type 1 cards load, the tab row is
     * hidden, the title becomes 卡列表, and purchases pass service_type 4099 instead of 4098.
     */
    private boolean isOld = false;//是否选择老会员卡
    @BindView(R.id.tv_customer_detail_name)
    TextView tvCustomerDetailName;
    @BindView(R.id.customer_detail_sex_img)
    ImageView customerDetailSexImg;
    @BindView(R.id.tv_customer_detail_constellation)
    TextView customerDetailConstellationTv;
    @BindView(R.id.star_level)
    ImageView starLevel;
    @BindView(R.id.tv_customer_detail_member_code)
    TextView tvCustomerDetailMemberCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_choose_card_list;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Same reload rule as onResume: when isOld is true only recharge cards are fetched, otherwise
     * both lists are fetched so the empty state can weigh both.
     */
    @Override
    protected void refreshNet() {
        super.refreshNet();
        if (isOld) {
            loadCards(1);
        } else {
            loadCards(1);
            loadCards(2);
        }
    }

    /**
     * Runs each time the screen comes back to the front, including after child screens close, so
     * cards added elsewhere show up without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isOld) {
            loadCards(1);
        } else {
            loadCards(1);
            loadCards(2);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Pull-to-refresh and load-more are all switched off, so the list changes only through
        // loadCards calls.
        xvCardListRefresh.setPullLoadEnable(false);
        xvCardListRefresh.setPullRefreshEnable(false);
        xvCardListRefresh.setAutoLoadMore(false);
        xvCardListRefresh.setPinnedContent(false);
        czCardList = new ArrayList<>();
        jcCardList = new ArrayList<>();
        czCardAdapter = new CardListAdapter(this, czCardList);
        jcCardAdapter = new JcCardAdapter(this, jcCardList);
        svBookingList.setLayoutManager(new LinearLayoutManager(this));
        svBookingList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 34, getResources().getColor(R.color.white)));
        svBookingList.setAdapter(czCardAdapter);
        //会员信息
        tvCustomerDetailName.setText(customerName);
        tvCustomerDetailMemberCode.setText(customerCode);
        // TextUtils.isEmpty is true for null as well as "", so a missing constellation extra hides
        // the label instead of showing empty text.
        if (TextUtils.isEmpty(customerConstellation)) {//没有星座信息
            customerDetailConstellationTv.setVisibility(View.GONE);
        } else {
            customerDetailConstellationTv.setText(customerConstellation);
            customerDetailConstellationTv.setVisibility(View.VISIBLE);
        }

        CardTypeTabUtil.setTabSelected(1, tvValueCard, tvMeteringCard);
        CardTypeTabUtil.setSexIcon(customerGender, customerDetailSexImg);
        CardTypeTabUtil.setStarLevel(customerStarYn, starLevel);
        // A tap on a recharge card opens the purchase screen with shareTypt 1 and the member's
        // fields under the same keys handleIntent reads. Request 1002 lets onActivityResult close
        // this screen once a purchase succeeds.
        czCardAdapter.setOnCardClickListener(new CardListAdapter.CzCardClickListener() {
            @Override
            public void onCardClick(ResponseCzCardListModel data) {
                Intent intent = new Intent(mBaseActivity, CustomerBuyCardActivity.class);
                intent.putExtra("shareTypt", 1);
                intent.putExtra("card_data", data);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("customer_gener", customerGender);
                intent.putExtra("customer_staryn", customerStarYn);
                intent.putExtra("customer_constellation", customerConstellation);
                if (isOld) {
                    intent.putExtra("service_type", 4099);
                } else {
                    intent.putExtra("service_type", 4098);
                }
                startActivityForResult(intent, 1002);
            }

            @Override
            public void onEditClick(ResponseCzCardListModel data) {
                Intent intent = new Intent(CustomerChooseCardListActivity.this, CreateNewCardActivity.class);
                boolean isValueCard = (cardType == 1);
                intent.putExtra("CardNameKey", isValueCard);
                intent.putExtra("is_update", true);
                intent.putExtra("card_data", data);
                startActivityForResult(intent, 1001);
            }
        });

        // Count cards offer only a buy action. It mirrors the recharge one but sends shareTypt 2.
        jcCardAdapter.setClickListener(new JcCardAdapter.JcCardClickListener() {
            @Override
            public void onBuyClick(ResponseJcCardListModel data) {
                Intent intent = new Intent(mBaseActivity, CustomerBuyCardActivity.class);
                intent.putExtra("shareTypt", 2);
                intent.putExtra("card_data", data);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("customer_gener", customerGender);
                intent.putExtra("customer_staryn", customerStarYn);
                intent.putExtra("customer_constellation", customerConstellation);
                if (isOld) {
                    intent.putExtra("service_type", 4099);
                } else {
                    intent.putExtra("service_type", 4098);
                }
                startActivityForResult(intent, 1002);
            }
        });
        // With the tab row gone, the user can't switch to count cards, matching the type-1-only
        // loading done when isOld is true.
        if (isOld) {
            //如果是选择老会员卡，隐藏tab
            group_tab.setVisibility(View.GONE);
        }

        // Without the create-card right, both create buttons are hidden. One uses GONE, which
        // frees its layout space; the other uses INVISIBLE, which keeps it.
        if (!AuthorityMananger.canCreateCard()) {
            tvCreateNewCard.setVisibility(View.GONE);
            tv_create_card.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tab clicks reload the chosen list, restyle the tabs, record cardType and swap the adapter on
     * the shared RecyclerView. Both create buttons share one branch.
     */
    @OnClick({R.id.tv_value_card, R.id.tv_metering_card, R.id.tv_create_card, R.id.tv_create_new_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_value_card:
                loadCards(1);
                updateCardTabs(1);
                cardType = 1;
                svBookingList.setAdapter(czCardAdapter);
                break;
            case R.id.tv_metering_card:
                loadCards(2);
                updateCardTabs(2);
                cardType = 2;
                svBookingList.setAdapter(jcCardAdapter);
                break;

            case R.id.tv_create_card:
            case R.id.tv_create_new_card:
                Intent intent = new Intent(this, CreateNewCardActivity.class);
                // Opens the create screen preset to the current tab's card type, e.g. true while
                // the recharge tab is showing. Request 1001 triggers a reload of both lists on
                // success.
                boolean isValueCard = (cardType == 1);
                intent.putExtra("CardNameKey", isValueCard);
                startActivityForResult(intent, 1001);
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
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        // The title follows isOld, which handleIntent sets from the launching intent.
        return isOld ? "卡列表" : "会员办卡";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }

    private void updateCardTabs(int cardType) {
        CardTypeTabUtil.setTabSelected(cardType, tvValueCard, tvMeteringCard);
    }

    /**
     * 根据卡类型加载卡数据
     *
     * @param cardType 1 充值卡；2 计次卡
     */
    public void loadCards(int cardType) {
        dialogAppLoading.show();
        if (cardType == 1) {
            HttpApi.getCzCardList(cardType + "", new ResponseCallback<BaseRes<ArrayList<ResponseCzCardListModel>>>() {
                @Override
                protected void onSuccess(Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> response) {
                    // A null response leaves the adapter's existing cards in place.
                    if (response.getData() != null)
                        czCardAdapter.setData(response.getData());
                }

                // An error code from the server leaves the current list as it is; complete still
                // runs and refreshes the empty state.
                @Override
                protected void onCodeErr(Call<BaseRes<ArrayList<ResponseCzCardListModel>>> call, BaseRes<ArrayList<ResponseCzCardListModel>> response) {

                }

                @Override
                protected void onNetErr() {
                    super.onNetErr();
                }

                // Closes the dialog, then recomputes which groups show from whatever both adapters
                // now hold.
                @Override
                protected void complete() {
                    super.complete();
                    dialogAppLoading.dismiss();
                    updateEmptyState();
                }
            });
        } else if (cardType == 2) {
            HttpApi.getJcCardList(cardType + "", new ResponseCallback<BaseRes<ArrayList<ResponseJcCardListModel>>>() {

                @Override
                protected void onSuccess(Call<BaseRes<ArrayList<ResponseJcCardListModel>>> call, BaseRes<ArrayList<ResponseJcCardListModel>> response) {
                    // Same null guard as the recharge branch: without data the adapter keeps its
                    // previous count cards.
                    if (response.getData() != null)
                        jcCardAdapter.setData(response.getData());
                }

                @Override
                protected void onCodeErr(Call<BaseRes<ArrayList<ResponseJcCardListModel>>> call, BaseRes<ArrayList<ResponseJcCardListModel>> response) {

                }

                // Mirrors the recharge branch, so whichever request finishes last sets the final
                // visibility.
                @Override
                protected void complete() {
                    super.complete();
                    dialogAppLoading.dismiss();
                    updateEmptyState();
                }
            });
        }
    }

    /**
     * 更新界面的空数据状态
     */
    private void updateEmptyState() {
        // Traced: recharge 0 and count 0 shows only the empty group. Recharge 0, count 3 and
        // cardType 1 shows the data group with group_temp and hides the list. Switching to
        // cardType 2 shows the list instead.
        if (czCardAdapter.getItemCount() == 0 && jcCardAdapter.getItemCount() == 0) {
            group_all_data.setVisibility(View.INVISIBLE);
            group_all_empty.setVisibility(View.VISIBLE);
        } else {
            group_all_data.setVisibility(View.VISIBLE);
            group_all_empty.setVisibility(View.GONE);
            if (cardType == 1) {
                if (czCardAdapter.getItemCount() > 0) {
                    // INVISIBLE rather than GONE keeps group_temp's space in the layout, so the
                    // list's position does not shift between the two states.
                    group_temp.setVisibility(View.INVISIBLE);
                    xvCardListRefresh.setVisibility(View.VISIBLE);
                } else {
                    group_temp.setVisibility(View.VISIBLE);
                    xvCardListRefresh.setVisibility(View.INVISIBLE);
                }
            } else {
                if (jcCardAdapter.getItemCount() > 0) {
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
    protected void handleIntent(Intent intent) {

        // getStringExtra returns null for a missing key, which replaces the "" defaults of
        // customerCode and customerConstellation. A missing is_old counts as false. These keys
        // match the ones passed on to CustomerBuyCardActivity.
        Intent mIntent = intent;
        customerId = mIntent.getStringExtra("customer_id");
        customerCode = mIntent.getStringExtra("customer_code");
        customerName = mIntent.getStringExtra("customer_name");
        customerGender = mIntent.getStringExtra("customer_gener");
        customerStarYn = mIntent.getStringExtra("customer_staryn");
        customerConstellation = mIntent.getStringExtra("customer_constellation");
        isOld = mIntent.getBooleanExtra("is_old", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 comes from the create and edit screens, and both lists are reloaded even when isOld
        // is true. 1002 comes from the purchase screen: its success is passed back to this
        // screen's caller and this screen closes.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    loadCards(1);
                    loadCards(2);
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
