/*
 * Shows one customer's profile and card list, reloading it from the server each time the screen
 * resumes. Customer fields arrive as intent extras in handleIntent, are partly replaced by server
 * data in loadDetail, and are read at click time to fill the extras for the edit, choose-card,
 * recharge and order-detail screens. bindViews wires every click handler once, loadDetail fills
 * the views and the card adapter, and deleteCard voids a card after a confirmation dialog and then
 * calls loadDetail. The create, recharge and supplement actions first check
 * AuthorityMananger.canHanderCard and stop with a toast when it fails.
 */
package com.ralvavia.rtb.customer.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import retrofit2.Call;

import com.ralvavia.common.app.AppContext;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.AuthorityMananger;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.HttpApi;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.cardmanage.activity.CustomerBuyCardActivity;
import com.ralvavia.rtb.cardmanage.model.CustomerDetailModel;
import com.ralvavia.rtb.customer.adapter.CustomerCardAdapter;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailInfoActivity extends BaseWithTitleBarActivity {

    private TextView nameView;
    private ImageView genderImg;
    private TextView constellationView;

    private ImageView starLevelImg;
    private ImageView modifyInfoImg;

    private RecyclerView cardListView;


    /**
     * Sent with the detail and order-detail requests. Only handleIntent sets it, so loadDetail
     * depends on that extra being present.
     */
    private String customerId;
    /**
     * The empty default is replaced by whatever handleIntent reads, which is null when the
     * "customer_code" extra is missing. loadDetail shows the server code in memberCodeView but
     * never updates this field.
     */
    private String customerCode = "";
    private String customerName;
    private String customerPhone;
    private String customerGender;
    private String customerBirthYear;
    private String customerBirthMonth;
    private String customerBirthday;
    /**
     * Set only from the intent. loadDetail reads staryn from the server for the star icon but does
     * not store it here.
     */
    private String customerStarYn;

    private ImageView defaultImage;
    private TextView defaultText;
    private Button supplementCardBtn;
    private CustomerCardAdapter cardAdapter;
    private TextView memberCodeView;

    private TextView phoneKeyView;
    private TextView phoneValueView;
    private TextView arriveInKeyView;
    private TextView arriveInValueView;
    private View splitLine;
    private TextView totalConsumeView;
    private Button   totalConsumeBtn;
    private TextView holdCardNumberView;
    private Button createCardBtn;

    /**
     * Like customerCode, this starts empty but becomes null when the extra is absent. loadDetail
     * overwrites it with the server value.
     */
    private String customerConstellation ="";

    /**
     * Opens the detail of a customer picked in a customer list, with the extras handleIntent reads.
     */
    public static Intent newIntent(Context context, CustomerNewResponse.CustomerBean customer) {
        // The extra keys, including the spelling "customer_gener", must match the ones
        // handleIntent reads, or the fields arrive as null.
        Intent intent = new Intent(context, CustomerDetailInfoActivity.class);
        intent.putExtra("customer_id", customer.id);
        intent.putExtra("customer_code", customer.companyuniquecode);
        intent.putExtra("customer_name", customer.name);
        intent.putExtra("customer_phone", customer.cellphone);
        intent.putExtra("customer_gener", customer.gener);
        intent.putExtra("customer_year", customer.birthYear);
        intent.putExtra("customer_month", customer.birthMonth);
        intent.putExtra("customer_birthday", customer.birthDay);
        intent.putExtra("customer_staryn", customer.staryn);
        intent.putExtra("customer_constellation", customer.constellation);
        return intent;
    }


    @Override
    protected void initViews() {
        super.initViews();
        bindViews();
    }

    /**
     * Runs once from initViews. The listeners read the customer fields when clicked rather than
     * when created, so they forward the latest values that loadDetail stored.
     */
    private void bindViews() {
        nameView = (TextView) findViewById(R.id.customer_detail_name);
        genderImg = (ImageView) findViewById(R.id.customer_detail_sex_img);
        constellationView = (TextView) findViewById(R.id.customer_detail_constellation_tv);
        starLevelImg = (ImageView) findViewById(R.id.star_level);
        modifyInfoImg = (ImageView) findViewById(R.id.modify_info);
        memberCodeView = (TextView) findViewById(R.id.customer_detail_member_code_tv);
        phoneKeyView = (TextView) findViewById(R.id.customer_detail_phone_key);
        phoneValueView = (TextView) findViewById(R.id.customer_detail_phone_value);
        arriveInKeyView = (TextView) findViewById(R.id.customer_detail_arrive_in_ley);
        arriveInValueView = (TextView) findViewById(R.id.customer_detail_arrive_in_value);
        splitLine = findViewById(R.id.customer_detail_split_line);
        totalConsumeView = (TextView) findViewById(R.id.customer_detail_total_consume_ley);
        totalConsumeBtn = (Button) findViewById(R.id.customer_detail_total_consume_btn);
        holdCardNumberView = (TextView) findViewById(R.id.customer_detail_hold_card_number);

        cardListView = (RecyclerView) findViewById(R.id.customer_detail_show_card_lv);
        createCardBtn = (Button) findViewById(R.id.create_card);

        defaultImage = (ImageView) findViewById(R.id.iv_default_image);
        defaultText = (TextView) findViewById(R.id.tv_default_text);
        supplementCardBtn = (Button) findViewById(R.id.btn_supplement_card);

        // Fills the empty-card placeholder content. Its visibility is not changed anywhere in this
        // class.
        defaultImage.setImageResource(R.drawable.card_temporary_no);
        defaultText.setText("暂未创建任何卡~");

        modifyInfoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets the birth fields and the "modify" mode, but not the
                // constellation.
                Intent intent = new Intent(mBaseActivity, CustomerAddOrModifyActivity.class);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("customer_phone", customerPhone);
                intent.putExtra("customer_gener", customerGender);
                intent.putExtra("customer_year", customerBirthYear);
                intent.putExtra("customer_month", customerBirthMonth);
                intent.putExtra("customer_birthday", customerBirthday);
                intent.putExtra("customer_staryn", customerStarYn);
                intent.putExtra("add_or_modify", "modify");
                startActivity(intent);
            }
        });


        createCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AuthorityMananger.canHanderCard()) {
                    ToastUtils.show("权限不足，无法办卡");
                    return;
                }
                // 跳转到选卡界面
                Intent intent = new Intent(mBaseActivity, CustomerChooseCardListActivity.class);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("customer_gener", customerGender);
                intent.putExtra("customer_staryn", customerStarYn);
                intent.putExtra("customer_constellation",customerConstellation);
                // The result is not handled here. Returning to this screen triggers onResume,
                // which reloads the detail and the card list.
                startActivityForResult(intent, 1001);
            }
        });


        // 消费情况详情
        totalConsumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(mBaseActivity,CustomerOrderDetailActivity.class);
                intent.putExtra("customer_id", customerId);
                startActivity(intent);
            }
        });

        // The adapter starts with no data and is filled by setData in loadDetail once the request
        // succeeds.
        cardAdapter = new CustomerCardAdapter(this, null);
        cardListView.setAdapter(cardAdapter);
        cardAdapter.setCardOperationListener(new CustomerCardAdapter.CardOperationListener() {
            @Override
            public void onRechargeClick(final CustomerDetailModel.ValBean.CardListBean model) {
                if (!AuthorityMananger.canHanderCard()) {
                    ToastUtils.show("权限不足,无法充值");
                    return;
                }
                // 充值
                Intent intent = new Intent(mBaseActivity, CustomerBuyCardActivity.class);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("customer_gener", customerGender);
                intent.putExtra("customer_staryn", customerStarYn);
                intent.putExtra("customer_constellation", customerConstellation);

                intent.putExtra("card_data", model);
                intent.putExtra("service_type", 4097);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onCancelCardClick(final CustomerDetailModel.ValBean.CardListBean model) {

                final DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
                dialogFragmentGeneralShow.setViewType(2);
                dialogFragmentGeneralShow.setTvMessageMsg("卡作废后，此卡涉及的订单和员工业绩提成都将清除，是否继续此操作？");
                dialogFragmentGeneralShow.setSureMsg("确认");
                dialogFragmentGeneralShow.setTvCancelMsg("取消");

                dialogFragmentGeneralShow.setTvCancelOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragmentGeneralShow.dismiss();
                    }
                });

                dialogFragmentGeneralShow.setTvSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCard(model.getCustomerCardId());
                        dialogFragmentGeneralShow.dismiss();
                    }
                });
                dialogFragmentGeneralShow.show(getSupportFragmentManager(), "DialogFragmentGeneralShow");
            }

        });


        supplementCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AuthorityMananger.canHanderCard()) {
                    ToastUtils.show("权限不足,无法补录老卡");
                    return;
                }
                // 跳转到选卡界面
                Intent intent = new Intent(mBaseActivity, CustomerChooseCardListActivity.class);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("customer_gener", customerGender);
                intent.putExtra("customer_staryn", customerStarYn);
                intent.putExtra("customer_constellation",customerConstellation);
                // The "is_old" flag and request code 1003 set this flow apart from create-card,
                // which opens the same screen with request code 1001 and no flag.
                intent.putExtra("is_old", true);
                startActivityForResult(intent, 1003);
            }
        });
    }

    /**
     * Shows the loading dialog and asks the server to void the card with this customer card id. On
     * success the whole detail is reloaded, so the voided card and the card count change. On error
     * the server message is shown. onSuccess and onCodeErr cast the raw response to BaseRes and
     * pass it to the two helpers.
     */
    private void deleteCard(String id) {
        dialogAppLoading.show();
        HttpApi.cancelCustomerCard(id, new ResponseCallback() {
            protected void handleSuccess(Call<BaseRes> call, BaseRes data) {
                //删除成功，请求接口刷新页面
                loadDetail();
            }

            protected void handleError(Call<BaseRes> call, BaseRes data) {
                ToastUtils.show(AppContext.getContext(), data.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                // Dismisses the loading dialog opened at the start of the request.
                dialogAppLoading.dismiss();
            }

            @Override
            protected void onCodeErr(Call call, Object o) {
                handleError(call, (BaseRes) o);
            }

            @Override
            protected void onSuccess(Call call, Object o) {
                handleSuccess(call, (BaseRes) o);
            }
        });
    }
    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitleText();
    }


    @Override
    protected String getTitleName() {
        return getString(R.string.customer_detail_title_name);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        customerId = intent.getStringExtra("customer_id");
        customerCode = intent.getStringExtra("customer_code");
        customerName = intent.getStringExtra("customer_name");
        customerPhone = intent.getStringExtra("customer_phone");
        customerGender = intent.getStringExtra("customer_gener");
        customerBirthYear = intent.getStringExtra("customer_year");
        customerBirthMonth = intent.getStringExtra("customer_month");
        customerBirthday = intent.getStringExtra("customer_birthday");
        customerStarYn = intent.getStringExtra("customer_staryn");
        customerConstellation = intent.getStringExtra("customer_constellation");

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_datail_info;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    /**
     * Shows the loading dialog and requests the detail for customerId. On success it uses only the
     * first element of the returned list and pushes its values into both the views and the cached
     * fields. An empty list only shows a toast, and every view keeps its old content.
     */
    private void loadDetail() {
        dialogAppLoading.show();
        HttpApi.getCustomerDetail(customerId, new ResponseCallback() {
            protected void handleSuccess(Call<BaseRes<ArrayList<CustomerDetailModel.ValBean>>> call, BaseRes<ArrayList<CustomerDetailModel.ValBean>> data) {
                if (CollectionUtils.isEmpty(data.getData())) {
                    ToastUtils.show(AppContext.getContext(), "暂时无法获取到数据");
                } else {
                    CustomerDetailModel.ValBean bean = data.getData().get(0);
                    nameView.setText(bean.getName());
                    memberCodeView.setText(bean.getCompanyuniquecode());
                    phoneValueView.setText(bean.getCellphone());

                    // Keeps the cached fields in step with the server so that later clicks forward
                    // current values. customerId, customerCode and customerStarYn are not
                    // refreshed.
                    customerName = bean.getName();
                    customerPhone = bean.getCellphone();
                    customerGender = bean.getGener();
                    customerBirthYear = bean.getBirthyear();
                    customerBirthMonth = bean.getBirthmonth();
                    customerBirthday = bean.getBirthday();
                    customerConstellation = bean.getConstellation();
                    try {
                        // A lastdate of 0 clears the text.
                        if(bean.getLastdate() == 0){
                            arriveInValueView.setText("");
                        }else{
                            // lastdate is the last visit in epoch milliseconds; 0 means none.
                            // In the pattern, M prints the month without padding while dd always
                            // prints two digits.
                            arriveInValueView.setText(DateUtils.formatTimestamp(bean.getLastdate(), DateUtils.getFormat("yyyy年M月dd日")));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The amount string is parsed and printed back as a double, so "120" shows as
                    // "120.0". An empty amount, or one that fails to parse, leaves the button text
                    // unchanged.
                    if(!TextUtils.isEmpty(bean.getAmount())){
                        try {
                            totalConsumeBtn.setText(""+Double.parseDouble(bean.getAmount()));
                        } catch (Exception E) {
                            E.printStackTrace();
                        }
                    }

                    // Counts the beans in the card list. For example, three cards show "持卡数量： 3".
                    holdCardNumberView.setText("持卡数量： "+bean.getCardList().size());
                    // Any gender value that RoleUtils.isFemale rejects, null included, shows the
                    // male icon.
                    if(RoleUtils.isFemale(bean.getGener())){
                        genderImg.setImageResource(R.drawable.women);
                    }else{
                        genderImg.setImageResource(R.drawable.man);
                    }
                    String constellation = bean.getConstellation();
                    if(TextUtils.isEmpty(constellation)){
                        constellationView.setVisibility(View.GONE);
                    }else{
                        constellationView.setVisibility(View.VISIBLE);
                        constellationView.setText(constellation);
                    }
                    // Only the exact string "0" hides the star. Any other value, including null,
                    // shows it.
                    if("0".equals(bean.getStaryn())){
                        starLevelImg.setVisibility(View.GONE);
                    }else{
                        starLevelImg.setVisibility(View.VISIBLE);
                    }
                    List<CustomerDetailModel.ValBean.CardListBean> cardList = bean.getCardList();
                    // When the list is empty, only the RecyclerView is hidden. setData is not
                    // called, so the adapter keeps whatever it held before.
                    if (CollectionUtils.isEmpty(cardList)) {
                        cardListView.setVisibility(View.GONE);
                    } else {
                        cardListView.setVisibility(View.VISIBLE);
                        cardAdapter.setData(cardList);
                    }
                }
            }

            protected void handleError(Call<BaseRes<ArrayList<CustomerDetailModel.ValBean>>> call, BaseRes<ArrayList<CustomerDetailModel.ValBean>> data) {
                ToastUtils.show(AppContext.getContext(), data.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }

            @Override
            protected void onCodeErr(Call call, Object o) {
                handleError(call, (BaseRes) o);
            }

            @Override
            protected void onSuccess(Call call, Object o) {
                handleSuccess(call, (BaseRes) o);
            }
        });
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadDetail();
    }
}
