/*
 * Drives a form that creates or edits one of two card kinds, then sends it to the server as JSON.
 * handleIntent fixes the card kind and whether an existing card is edited, initViews builds the
 * view state from that, and loadData fetches the project list only when creating. Child screens,
 * scope dialogs and a custom number keyboard fill shared fields such as cardName, availableMonth,
 * the scope lists and the tier lists, which the save click then reads. Creating posts the full
 * model, while editing puts only id, name and availableMonth.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.cardmanage.adapter.BlueCardPropertyAdapter;
import com.ralvavia.rtb.cardmanage.adapter.RedCardPropertyAdapter;
import com.ralvavia.rtb.cardmanage.helper.CardDataConverter;
import com.ralvavia.rtb.cardmanage.model.ProjectDataRequest;
import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel;
import com.ralvavia.rtb.cardmanage.model.RequestRedCardModel;
import com.ralvavia.rtb.cardmanage.model.ResponseBlueCardListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseRedCardListModel;
import com.ralvavia.rtb.cardmanage.model.UpdateCardModel;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.employee.model.ProjectData;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.RecycleViewDivider;
import com.ralvavia.rtb.widget.dialog.DialogAutoClose;
import com.ralvavia.rtb.widget.dialog.DialogCardPaySaleScope;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

/**
 * 新建或编辑储值卡/计次卡
 */
public class NewCardSettingActivity extends BaseWithTitleBarActivity {

    /**
     * The views below are injected by ButterKnife.bind in initViews, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.tv_value_card)
    TextView tvValueCard;
    @BindView(R.id.tv_metering_card)
    TextView tvMeteringCard;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.rl_card_name)
    RelativeLayout rlCardName;
    @BindView(R.id.tv_card_scope)
    TextView tvCardScope;
    @BindView(R.id.tv_card_scope_key)
    TextView tvCardScopeKey;
    @BindView(R.id.tv_card_sale_scope_key)
    TextView tvCardSaleScopKey;
    @BindView(R.id.tv_card_sale_scope)
    TextView tvCardSaleScope;
    /**
     * Row holding the discount-scope entry; updateCardTypeLayout shows it only for the value card
     * kind.
     */
    @BindView(R.id.rl_card_sale_scope_view)
    RelativeLayout rlCardSaleScopeView;
    @BindView(R.id.tv_card_use_time_title)
    TextView tvCardUseTimeTitle;
    @BindView(R.id.tv_card_use_time_text)
    TextView tvCardUseTimeText;
    @BindView(R.id.rl_card_use_time)
    RelativeLayout rlCardUseTime;
    @BindView(R.id.im_card_use_time_icon)
    ImageView imCardUseTimeIcon;
    /**
     * Card-property row; tapping it opens the keyboard panel, and fillCardData disables it when
     * editing.
     */
    @BindView(R.id.rl_card_property)
    RelativeLayout rlCardProperty;
    @BindView(R.id.im_card_property_icon)
    ImageView imCardPropertyIcon;
    @BindView(R.id.tv_card_property)
    TextView tvCardProperty;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    /**
     * updateCardTypeLayout shows exactly one of these two tier lists when cardType is 1 or 2.
     */
    @BindView(R.id.rc_blue_card_property_list)
    RecyclerView rcBlueCardPropertyList;
    @BindView(R.id.rc_red_card_property_list)
    RecyclerView rcRedCardPropertyList;
    @BindView(R.id.tv_new_card_save)
    TextView tvNewCardSave;
    @BindView(R.id.ll_blue_sale_layout)
    LinearLayout llBlueSaleLayout;
    @BindView(R.id.ll_blue_renew_layout)
    LinearLayout llBlueRenewLayout;
    @BindView(R.id.ll_red_buy_money_layout)
    LinearLayout llRedBuyMoneyLayout;
    @BindView(R.id.ll_red_buy_time_layout)
    LinearLayout llRedBuyTimeLayout;
    @BindView(R.id.ll_select_card_type)
    LinearLayout llSelectCardType;
    @BindView(R.id.ll_vip_text_layout)
    LinearLayout llVipTextLayout;
    @BindView(R.id.vw_gary_line_two)
    View vwGaryLineTwo;
    @BindView(R.id.ll_gray_line)
    LinearLayout llGrayLine;
    /**
     * Panel holding the custom number keyboard; the property row shows it, and OK, cancel or a tap
     * on the panel itself hides it.
     */
    @BindView(R.id.rl_keyboard_view)
    RelativeLayout rlKeyBoardView;
    /**
     * The seven inputs from here on are typed through KeyboardUtil, attached in
     * bindKeyboardTouchListeners; their text is read only when the keyboard's OK is pressed.
     */
    @BindView(R.id.et_vip_value)
    EditText etVipValue;
    @BindView(R.id.et_sale_value)
    EditText etSaleValue;
    @BindView(R.id.et_start_money)
    EditText etStartMoney;
    @BindView(R.id.et_renew_money)
    EditText etRenewMoney;
    @BindView(R.id.et_red_price)
    EditText etRedPrice;
    @BindView(R.id.et_buy_time)
    EditText etBuyTime;
    @BindView(R.id.et_buy_present)
    EditText etBuyPresent;
    @BindView(R.id.ll_input_view)
    LinearLayout llInputView;
    @BindView(R.id.rl_vip_layout)
    RelativeLayout rlVipLayout;

    /**
     * Mirrors whether the value-card tab is active; the tab clicks compare against it, so a tap on
     * the tab that is already active does nothing. It becomes true only when cardType is
     * VALUE_CARD.
     */
    private boolean isValueCard = false;
    private KeyboardUtil keyboardUtil;
    private BlueCardPropertyAdapter blueCardAdapter;
    private RedCardPropertyAdapter redCardAdapter;
    /**
     * 可选的项目数据，加载后勾选状态均置为未选，供卡付范围和折扣范围选择
     */
    private ArrayList<ProjectData.Project> projectList;
    /**
     * Holds 1 or 2 after handleIntent, or 0 when the intent lacks "CardNameKey", since
     * Bundle.getInt then returns 0. It is also the request code used when opening the name screen.
     */
    private int cardType = 1;
    /**
     * 储值卡和计次卡的类型
     */
    private final static int VALUE_CARD = 1;
    private final static int METERING_CARD = 2;
    /**
     * Filled from the intent or fillCardData when editing, and from the name screen's result; sent
     * as the card name on save.
     */
    private String cardName = "";
    /**
     * Set only by fillCardData, so it stays empty when creating; the update request identifies the
     * card by it.
     */
    private String cardId = "";
    /**
     * Validity value sent on save; replaced by the edited card's value in handleIntent or by the
     * chooser screen's result under request code 3.
     */
    private String availableMonth = "1";
    /**
     * 1 means an existing card is being edited; any other value means a new card.
     */
    private int isCompileCard = 0;
    /**
     * 保存的数据集合
     */
    private ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> prCardPaysCopeList;
    /**
     * Group ids picked in the discount-scope dialog; the list is rebuilt from scratch on each
     * pick.
     */
    private ArrayList<RequestBlueCardModel.PrCardDiscountsCopeBean> prCardDiscountsCopeList;
    /**
     * Value-card tiers; the OK key appends one entry per press, so several tiers can pile up.
     */
    private ArrayList<RequestBlueCardModel.VipListBean> vipListBlue;
    /**
     * Count-card tiers; the OK key clears it before adding, so it holds at most one entry.
     */
    private ArrayList<RequestBlueCardModel.VipListBean> vipListRed;
    /**
     * Sub-item ids from the group screen's result; each entry pairs a child id with the single
     * group id of that result.
     */
    private ArrayList<RequestRedCardModel.SrItemIdListBean> srItemIdList;
    /**
     * Card being edited, taken from the "cardData" extra; at most one of these two is set,
     * matching cardType.
     */
    private ResponseBlueCardListModel.ValBean blueCardData;
    private ResponseRedCardListModel.ValBean redCardData;

    /**
     * Reads the card kind and the mode from the launching intent. getExtras() is used directly, so
     * the intent must carry extras. In edit mode the "cardData" extra must be the ValBean type
     * that matches cardType, because its available month is read at once; with cardType 0 neither
     * bean is read.
     */
    @Override
    protected void handleIntent(Intent intent) {
        cardType = intent.getExtras().getInt("CardNameKey");
        if (cardType == 0) {
            isValueCard = false;
        } else if (cardType == VALUE_CARD) {
            isValueCard = true;
        }
        isCompileCard = intent.getIntExtra("isCompileCard", 0);
        if (isCompileCard == 1) {
            cardName = intent.getStringExtra("CardName");
            if (cardType == VALUE_CARD) {
                blueCardData = intent.getParcelableExtra("cardData");
                // Keeps availableMonth in step with the edited card, so an unchanged validity is
                // sent back as it was on update.
                availableMonth = blueCardData.getAvailableMonth().toString();
            } else if (cardType == METERING_CARD) {
                redCardData = intent.getParcelableExtra("cardData");
                availableMonth = redCardData.getAvailableMonth().toString();
            }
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
    protected String getSubTitleName() {
        // Subtitle is the shop name kept in shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.new_card_setting);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_new_card_setting;
    }

    /**
     * Builds the screen in an order the later steps rely on: binding first, then the keyboard, the
     * lists and the adapters that wrap them, then the kind layout, and last the edit-mode data.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        tvCardScopeKey.setText("卡付范围");
        tvCardSaleScopKey.setText("折扣范围");
        initKeyboard();
        // The adapters take these list instances, so the lists must exist before the adapters are
        // built.
        projectList = new ArrayList<>();
        prCardPaysCopeList = new ArrayList<>();
        prCardDiscountsCopeList = new ArrayList<>();
        vipListBlue = new ArrayList<>();
        vipListRed = new ArrayList<>();
        srItemIdList = new ArrayList<>();
        blueCardAdapter = new BlueCardPropertyAdapter(this, vipListBlue);
        rcBlueCardPropertyList.setLayoutManager(new LinearLayoutManager(this));
        rcBlueCardPropertyList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lighter_gray)));
        rcBlueCardPropertyList.setAdapter(blueCardAdapter);
        redCardAdapter = new RedCardPropertyAdapter(this, vipListRed);
        rcRedCardPropertyList.setLayoutManager(new LinearLayoutManager(this));
        rcRedCardPropertyList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lighter_gray)));
        rcRedCardPropertyList.setAdapter(redCardAdapter);
        bindKeyboardTouchListeners();
        // The layout is applied before fillCardData because updateCardTypeLayout clears the scope
        // text, which would wipe the edited card's scope if it ran afterwards.
        CardTypeTabUtil.selectTab(cardType, tvValueCard, tvMeteringCard);
        updateCardTypeLayout(cardType);
        if (isCompileCard == 1) {
            fillCardData();
            // In edit mode the property icon is hidden and the tier title hint is blanked;
            // creation shows a prompt instead.
            imCardPropertyIcon.setVisibility(View.GONE);
            tvVipTitle.setHint("");
        } else {//新建
            tvVipTitle.setText("请设置卡属性");
            imCardPropertyIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the project list only when creating; in edit mode projectList stays empty, and the
     * scope views that would use it are disabled by fillCardData.
     */
    @Override
    protected void loadData() {
        if (isCompileCard != 1) {//为新建状态
            // The loading dialog covers only this fetch and is dismissed on both outcomes before
            // any parsing; the GET carries an empty "p" parameter.
            dialogAppLoading.show();
            HttpParams httpParams = new HttpParams();
            httpParams.put("p", "");
            String url = RtbApplication.getInstance().getHostUrl() + ApiUrls.PROJECT_LIST;
            HttpHelper.get(url, this, httpParams, new ResponseCallback() {
                @Override
                public void onError(String message) {
                    dialogAppLoading.dismiss();
                    ToastUtils.show(NewCardSettingActivity.this, message);
                }

                @Override
                public void onSuccess(String response) {
                    dialogAppLoading.dismiss();
                    ProjectData projectData = JsonUtils.fromJson(response, ProjectData.class);
                    if (projectData != null) {
                        // The server message is toasted even on success.
                        ToastUtils.show(NewCardSettingActivity.this, projectData.getMsg().toString());
                        // Each project is marked unchecked before it joins projectList, so every
                        // entry handed to the scope dialogs starts with check false.
                        for (ProjectData.Project data : projectData.getVal()) {
                            data.setCheck(false);
                            projectList.add(data);
                        }
                    }
                }
            });
        }
    }

    /**
     * 当为编辑卡片时，填写各种信息
     */
    private void fillCardData() {
        // For a value card, copies the name, id and validity, and both scopes as display text and
        // as request lists.
        if (cardType == VALUE_CARD) {
            tvCardName.setText(blueCardData.getName().toString());
            cardName = blueCardData.getName().toString();
            cardId = blueCardData.getId().toString();
            tvCardScope.setText(CardDataConverter.getPaysScopeText(blueCardData.getItemCardPaysCope()));
            prCardPaysCopeList = CardDataConverter.toPaysScopeList(blueCardData.getItemCardPaysCope());
            tvCardSaleScope.setText(CardDataConverter.getDiscountsScopeText(blueCardData.getItemCardDiscountsCope()));
            prCardDiscountsCopeList = CardDataConverter.toDiscountsScopeList(blueCardData.getItemCardDiscountsCope());
            tvCardUseTimeText.setText(DateUtils.formatAvailableMonth(blueCardData.getAvailableMonth().toString()));
            // The adapter and vipListBlue receive separate conversions of the same data; later OK
            // presses add to vipListBlue and pass it back to the adapter with setData.
            blueCardAdapter.setData(CardDataConverter.toBlueVipList(blueCardData.getVipList()));
            vipListBlue = CardDataConverter.toBlueVipList(blueCardData.getVipList());
        } else if (cardType == METERING_CARD) {
            tvCardName.setText(redCardData.getName().toString());
            cardName = redCardData.getName().toString();
            cardId = redCardData.getId().toString();
            tvCardUseTimeText.setText(DateUtils.formatAvailableMonth(redCardData.getAvailableMonth().toString()));
            redCardAdapter.setData(CardDataConverter.toRedVipList(redCardData.getVipList()));
            vipListRed = CardDataConverter.toRedVipList(redCardData.getVipList());
            // For a count card only the scope text is filled; srItemIdList stays empty.
            tvCardScope.setText(CardDataConverter.getItemListText(redCardData.getItemList()));
        }
        // Disabled views don't deliver clicks, so scope, discount scope and properties cannot be
        // changed while editing, and the kind selector is hidden. Only the name and validity stay
        // editable, which matches the fields the update request sends.
        tvCardScope.setEnabled(false);
        tvCardSaleScope.setEnabled(false);
        rlCardProperty.setEnabled(false);
        blueCardAdapter.setEditable(false);
        redCardAdapter.setEditable(false);
        llSelectCardType.setVisibility(View.GONE);
    }

    /**
     * Toggles rows between kinds. A value card shows the blue tier list, the discount scope, the
     * sale and renew inputs and the VIP row. A count card shows the red tier list and the buy
     * money and buy time inputs instead, and relabels the scope row for sub-items. Any other value
     * only clears the scope text.
     */
    private void updateCardTypeLayout(int cardType) {
        // Only the shown text is cleared; scope lists collected before a kind switch are kept.
        tvCardScope.setText("");
        if (cardType == VALUE_CARD) {
            rcBlueCardPropertyList.setVisibility(View.VISIBLE);
            rcRedCardPropertyList.setVisibility(View.GONE);
            tvCardSaleScope.setVisibility(View.VISIBLE);
            tvCardScopeKey.setText("卡付范围");
            tvCardScope.setHint("请选择卡付范围");
            mTitleBar.setTitleName(getResources().getString(R.string.value_card_setting));
            llBlueSaleLayout.setVisibility(View.VISIBLE);
            llBlueRenewLayout.setVisibility(View.VISIBLE);
            llRedBuyMoneyLayout.setVisibility(View.GONE);
            llRedBuyTimeLayout.setVisibility(View.GONE);
            llVipTextLayout.setVisibility(View.VISIBLE);
            rlCardSaleScopeView.setVisibility(View.VISIBLE);
        } else if (cardType == METERING_CARD) {
            rcBlueCardPropertyList.setVisibility(View.GONE);
            rcRedCardPropertyList.setVisibility(View.VISIBLE);
            tvCardSaleScope.setVisibility(View.GONE);
            tvCardScopeKey.setText("适用小项");
            tvCardScope.setHint("请选择适用小项");
            mTitleBar.setTitleName(getResources().getString(R.string.metering_card_setting));
            llBlueSaleLayout.setVisibility(View.GONE);
            llBlueRenewLayout.setVisibility(View.GONE);
            llRedBuyMoneyLayout.setVisibility(View.VISIBLE);
            llRedBuyTimeLayout.setVisibility(View.VISIBLE);
            llVipTextLayout.setVisibility(View.GONE);
            rlCardSaleScopeView.setVisibility(View.GONE);
        }
    }

    /**
     * Routes results by code. RESULT_OK with request 3 comes from the validity chooser, and
     * RESULT_OK with request 1 or 2 comes from the name screen, which is launched with cardType as
     * its request code. Result code 257 comes from the group screen. The group screen is also
     * launched with request code 1, so its result is told apart by the result code rather than the
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 3) {
                    // An absent "AvailableMonth" extra yields "", which replaces the previous
                    // value.
                    availableMonth = data.getExtras().getString("AvailableMonth", "");
                    tvCardUseTimeText.setText(DateUtils.formatAvailableMonth(availableMonth));
                } else if ((requestCode == VALUE_CARD || requestCode == METERING_CARD)) {
                    cardName = data.getExtras().getString("CardNameValue");
                    // An empty name only shows a toast; cardName has already been overwritten with
                    // the empty value.
                    if (ObjectUtils.isEmpty(cardName)) {
                        ToastUtils.show(this, "没获取到卡名");
                    } else {
                        tvCardName.setText(cardName.toString());
                    }
                }
            }
        } else if (resultCode == 257) {//适用小项选择返回
            if (data != null) {
                ProjectDataRequest projectDataRequest
                        = data.getParcelableExtra("EXTRA_PROJECT");
                if (projectDataRequest != null) {
                    // An empty or missing child list leaves the previous selection untouched.
                    if (projectDataRequest.getChildList() != null
                            && projectDataRequest.getChildList().size() > 0) {
                        // The previous selection is dropped, so only the latest group's items are
                        // sent.
                        if (srItemIdList != null && srItemIdList.size() > 0) {
                            srItemIdList.clear();
                        }
                        StringBuilder stringBuilder = new StringBuilder(128);
                        stringBuilder.append("");
                        // Child names are read with the same index as child ids, so the name list
                        // must be at least as long as the id list.
                        for (int i = 0; i < projectDataRequest.getChildList().size(); i++) {
                            RequestRedCardModel.SrItemIdListBean srItemIdListBean = new RequestRedCardModel.SrItemIdListBean();
                            srItemIdListBean.setSrItemId(projectDataRequest.getChildList().get(i).toString());
                            srItemIdListBean.setSrItemGroupId(projectDataRequest.getGroupId().toString());
                            srItemIdList.add(srItemIdListBean);
                            stringBuilder.append(projectDataRequest.getChildNameList().get(i).toString());
                            if (i != (projectDataRequest.getChildNameList().size() - 1)) {
                                stringBuilder.append("/");
                            }
                            // The label shows the first name, plus " ..." when there are several.
                            // For example, names A, B and C give "A ...", while a single name B
                            // gives "B". It is set on each loop pass with the same result.
                            if (projectDataRequest.getChildNameList().size() > 1) {
                                tvCardScope.setText(projectDataRequest.getChildNameList().get(0).toString() + " ...");
                            } else {
                                tvCardScope.setText(projectDataRequest.getChildNameList().get(0).toString());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 键盘
     */
    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(this);
        // OK hides the panel and turns the current inputs into one tier entry; with a cardType
        // other than 1 or 2 the entry is built and then dropped.
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                rlKeyBoardView.setVisibility(View.GONE);
                RequestBlueCardModel.VipListBean vipListBean = new RequestBlueCardModel.VipListBean();
                if (cardType == VALUE_CARD) {
                    vipListBean.setSeq(etVipValue.getText().toString());
                    vipListBean.setPrice(etStartMoney.getText().toString());
                    vipListBean.setRechargeamount(etRenewMoney.getText().toString());
                    // The discount rate is converted from the sale input by
                    // ObjectUtils.toDiscountRate; the other value-card fields are copied as typed
                    // text.
                    vipListBean.setDiscountrate(ObjectUtils.toDiscountRate(etSaleValue.getText().toString()));
                    vipListBean.setGiftcount("0");
                    vipListBean.setCardcount("0");
                    vipListBean.setGiftamount("0");
                    vipListBlue.add(vipListBean);
                    blueCardAdapter.setData(vipListBlue);
                } else if (cardType == METERING_CARD) {
                    // Price is first set to "0" and then overwritten with the price input; seq is
                    // fixed at "1", and recharge and discount are "0".
                    vipListBean.setSeq("1");
                    vipListBean.setPrice("0");
                    vipListBean.setRechargeamount("0");
                    vipListBean.setDiscountrate("0");
                    vipListBean.setPrice(etRedPrice.getText().toString());
                    LogUtils.d(etRedPrice.getText().toString());
                    vipListBean.setCardcount(etBuyTime.getText().toString());
                    vipListBean.setGiftcount(etBuyPresent.getText().toString());
                    vipListBean.setGiftamount("0");
                    // Cleared before adding, so a count card keeps one tier and each OK replaces
                    // it.
                    if (vipListRed != null && vipListRed.size() > 0) {
                        vipListRed.clear();
                    }
                    vipListRed.add(vipListBean);
                    redCardAdapter.setData(vipListRed);
                }
            }
        });
        // Cancel only hides the panel and adds nothing.
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                rlKeyBoardView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Routes the custom keyboard to whichever input is touched. Each listener returns false, so
     * the touch is not consumed and the EditText still takes focus as usual. keyboardUtil is read
     * at touch time, so initKeyboard must have run before any touch.
     */
    private void bindKeyboardTouchListeners() {
        // 设置输入框点击监听
        etVipValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(etVipValue);
                return false;
            }
        });
        etSaleValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(etSaleValue);
                return false;
            }
        });

        etStartMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(etStartMoney);
                return false;
            }
        });
        etRenewMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(etRenewMoney);
                return false;
            }
        });
        etRedPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(etRedPrice);
                return false;
            }
        });
        etBuyTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(etBuyTime);
                return false;
            }
        });
        etBuyPresent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(etBuyPresent);
                return false;
            }
        });
    }

    /**
     * One handler for all bound taps; ll_input_view and rl_vip_layout are bound but reach the
     * default branch and do nothing.
     */
    @OnClick({R.id.tv_value_card, R.id.tv_metering_card, R.id.rl_card_name,
            R.id.tv_new_card_save, R.id.tv_card_scope, R.id.tv_card_sale_scope,
            R.id.rl_card_use_time, R.id.rl_card_property, R.id.rl_keyboard_view,
            R.id.ll_input_view, R.id.rl_vip_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_value_card://储值卡
                // Switching only when the kind changes avoids rebuilding the layout and clearing
                // the scope text on a repeat tap.
                if (!isValueCard) {
                    isValueCard = true;
                    cardType = VALUE_CARD;
                    CardTypeTabUtil.selectTab(VALUE_CARD, tvValueCard, tvMeteringCard);
                    updateCardTypeLayout(cardType);
                }
                break;
            case R.id.tv_metering_card://计次卡
                if (isValueCard) {
                    isValueCard = false;
                    cardType = METERING_CARD;
                    CardTypeTabUtil.selectTab(METERING_CARD, tvValueCard, tvMeteringCard);
                    updateCardTypeLayout(cardType);
                }
                break;
            case R.id.rl_card_name://卡名称
                // The request code is cardType, 1 or 2, which onActivityResult treats as a name
                // result.
                Intent intent = new Intent(this, CreateNameCardActivity.class);
                intent.putExtra("CardNameKey", cardType);
                if (isCompileCard == 1) {
                    intent.putExtra("CardName", cardName);//传递编辑状态之前输入的卡名称
                }
                startActivityForResult(intent, cardType);
                break;
            case R.id.tv_new_card_save://保存
                String url = "";
                // Edit saves send only id, name and availableMonth by PUT, to the endpoint chosen
                // by cardType.
                if (isCompileCard == 1) {//编辑状态的保存
                    UpdateCardModel updateCardModel = new UpdateCardModel();
                    updateCardModel.setID(cardId);
                    updateCardModel.setName(cardName);
                    updateCardModel.setAvailableMonth(availableMonth);
                    if (cardType == VALUE_CARD) {
                        url = "/card/v2/CzCard";
                    } else if (cardType == METERING_CARD) {
                        url = "/card/v2/JcCard";
                    }
                    String json = JsonUtils.toJson(updateCardModel);
                    url = RtbApplication.getInstance().getHostUrl() + url;
                    HttpHelper.putJson(url, json, this, new ResponseCallback() {
                        @Override
                        public void onError(String message) {
                            ToastUtils.show(NewCardSettingActivity.this, message);
                        }

                        @Override
                        public void onSuccess(String response) {
                            ResponseModel responseModel = JsonUtils.fromJson(response, ResponseModel.class);
                            if (responseModel != null) {
                                ToastUtils.show(NewCardSettingActivity.this, responseModel.getMsg().toString());
                                // A ret that parses to 0 closes the screen; any other ret leaves
                                // it open after the message. No result code is set on this path.
                                if (NumberUtils.toInt(responseModel.getRet().toString()) == 0) {
                                    finish();
                                }
                            }
                        }
                    });
                } else {//新建状态的保存
                    String json = "";
                    // Create saves post the whole collected model. A value card sends both scope
                    // lists and vipListBlue, and a count card sends srItemIdList and vipListRed.
                    // cardType goes out as text, so 2 becomes "2".
                    if (cardType == VALUE_CARD) {//储值卡
                        url = "/card/v2/CzCard";
                        RequestBlueCardModel requestBlueCardModel = new RequestBlueCardModel();
                        requestBlueCardModel.setName(cardName);
                        requestBlueCardModel.setCardType(cardType + "");
                        requestBlueCardModel.setAvailableMonth(availableMonth);
                        requestBlueCardModel.setPrCardPaysCope(prCardPaysCopeList);
                        requestBlueCardModel.setPrCardDiscountsCope(prCardDiscountsCopeList);
                        requestBlueCardModel.setVipList(vipListBlue);
                        json = JsonUtils.toJson(requestBlueCardModel);
                    } else if (cardType == METERING_CARD) {//计次卡
                        url = "/card/v2/JcCard";
                        RequestRedCardModel requestRedCardModel = new RequestRedCardModel();
                        requestRedCardModel.setName(cardName);
                        requestRedCardModel.setCardType(cardType + "");
                        requestRedCardModel.setAvailableMonth(availableMonth);
                        requestRedCardModel.setSrItemIdList(srItemIdList);
                        requestRedCardModel.setVipList(vipListRed);
                        json = JsonUtils.toJson(requestRedCardModel);
                    }
                    url = RtbApplication.getInstance().getHostUrl() + url;
                    HttpHelper.postJson(url, json, this, new ResponseCallback() {
                        @Override
                        public void onError(String message) {
                            ToastUtils.show(NewCardSettingActivity.this, message);
                        }

                        @Override
                        public void onSuccess(String response) {
                            // The reply is parsed with RequestBlueCardModel for both kinds, and
                            // only its ret and msg are read.
                            RequestBlueCardModel responseModel = JsonUtils.fromJson(response, RequestBlueCardModel.class);
                            if (responseModel != null) {
                                if (NumberUtils.toInt(responseModel.getRet()) == 0) {
                                    ToastUtils.show(NewCardSettingActivity.this, responseModel.getMsg().toString());
                                    // RESULT_OK tells the caller a card was created; a non-zero
                                    // ret instead shows the message in an auto-closing dialog and
                                    // keeps the form open.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    DialogAutoClose dialogAutoClose = new DialogAutoClose();
                                    dialogAutoClose.setTvDialogText(responseModel.getMsg().toString());
                                    dialogAutoClose.autoClose(getSupportFragmentManager(), "dialogAutoClose");
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tv_card_scope://卡付范围(储值卡) 适用小项(计次卡)
                // A value card picks its scope in a dialog over projectList; the callback replaces
                // prCardPaysCopeList with the dialog's list and builds the label from it.
                if (cardType == VALUE_CARD) {
                    DialogCardPaySaleScope dialogCardPaySaleScope = new DialogCardPaySaleScope();
                    dialogCardPaySaleScope.setDialogTitle("卡付范围设置");
                    dialogCardPaySaleScope.setProjectListData(projectList);
                    dialogCardPaySaleScope.setOnDialogCardPaySaleScopeToActivity(new DialogCardPaySaleScope.OnDialogCardPaySaleScopeToActivity() {
                        @Override
                        public void onData(ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> projects) {
                            tvCardScope.setText(CardDataConverter.getSelectedScopeText(projects, projectList));
                            prCardPaysCopeList = projects;
                        }
                    });
                    dialogCardPaySaleScope.show(getSupportFragmentManager(), "dialogCardPayScope");
                } else if (cardType == METERING_CARD) {
                    // A count card opens the group screen with request code 1; its answer arrives
                    // with result code 257.
                    Intent intent1 = new Intent(this, ProjectGroupActivity.class);
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.tv_card_sale_scope://折扣范围（储值卡才有）
                // The discount scope reuses the same dialog class and the same projectList
                // instance. Each returned bean is reduced to its group id in a new discount bean,
                // replacing the previous list.
                DialogCardPaySaleScope dialogCardPaySaleScope = new DialogCardPaySaleScope();
                dialogCardPaySaleScope.setDialogTitle("折扣范围设置");
                dialogCardPaySaleScope.setProjectListData(projectList);
                dialogCardPaySaleScope.setOnDialogCardPaySaleScopeToActivity(new DialogCardPaySaleScope.OnDialogCardPaySaleScopeToActivity() {
                    @Override
                    public void onData(ArrayList<RequestBlueCardModel.PrCardPaysCopeBean> projects) {
                        tvCardSaleScope.setText(CardDataConverter.getSelectedScopeText(projects, projectList));
                        prCardDiscountsCopeList.clear();
                        for (int i = 0; i < projects.size(); i++) {
                            RequestBlueCardModel.PrCardDiscountsCopeBean prCardDiscountsCopeBean = new RequestBlueCardModel.PrCardDiscountsCopeBean();
                            prCardDiscountsCopeBean.setSrItemgroupId(projects.get(i).getSrItemgroupId());
                            prCardDiscountsCopeList.add(prCardDiscountsCopeBean);
                        }
                    }
                });
                dialogCardPaySaleScope.show(getSupportFragmentManager(), "dialogCardPaySaleScope");
                break;
            case R.id.rl_card_use_time://有效期限
                // Request code 3 matches the validity branch in onActivityResult.
                Intent itUseTime = new Intent(this, CardChooseTimeActivity.class);
                startActivityForResult(itUseTime, 3);
                break;
            case R.id.rl_card_property:
                // Shows the keyboard panel and starts input at the VIP field, whatever the card
                // kind.
                rlKeyBoardView.setVisibility(View.VISIBLE);
                keyboardUtil.attachTo(etVipValue);
                break;
            case R.id.rl_keyboard_view:
                rlKeyBoardView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Drops the project list after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        projectList = null;
    }
}
