/*
 * Lets the user set one employee's commission for a service item or a card, using a bottom panel
 * with a custom number keyboard to edit either a fixed amount or a rate. Two pager fragments,
 * project at index 0 and card at index 1, report a tapped entry through showItemCommission or
 * showCardCommission. Those methods store the group id and entry, set bonusTargetType, fill the
 * panel and focus the field that matches the saved bonus type. The keyboard's OK button posts the
 * panel's values as JSON through ApiClient and, on success, reloads the matching fragment's
 * groups. Two text watchers keep the fields mutually exclusive and record the last edited one in
 * bonusType, which the save reads.
 */
package com.ralvavia.rtb.initialproject.setempcommission.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.initialproject.model.SetBonusCardListResponse;
import com.ralvavia.rtb.initialproject.model.SetBonusItemListResponse;
import com.ralvavia.rtb.initialproject.setempcommission.CommissionSetCallback;
import com.ralvavia.rtb.initialproject.setempcommission.fragment.CardCommissionFragment;
import com.ralvavia.rtb.initialproject.setempcommission.fragment.ProjectCommissionFragment;
import com.ralvavia.rtb.reports.adapter.FragmentTabAdapter;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.MoneyValueFilter;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommissionSetCallback so the fragments can hand back the tapped entry and read the
 * employee id.
 */
public class EmpCommissionSetTwoActivtiy extends BaseWithTitleBarActivity implements CommissionSetCallback {

    @BindView(R.id.ll_basesalary_select)
    LinearLayout mLlBasesalarySelect;
    @BindView(R.id.iv_empgender)
    ImageView mIvEmpgender;
    @BindView(R.id.tv_empname)
    TextView mTvEmpname;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.btn_project)
    RadioButton mBtnProject;
    @BindView(R.id.btn_card)
    RadioButton mBtnCard;
    @BindView(R.id.rg_content)
    RadioGroup rgContent;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.select_all)
    CheckBox mSelectAll;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.tv_projectname)
    TextView mTvProjectname;
    @BindView(R.id.tv_orginal_price)
    TextView mTvOrginalPrice;
    @BindView(R.id.et_fixed_amount)
    EditText mEtFixedAmount;
    @BindView(R.id.et_commission_rate)
    EditText mEtCommissionRate;
    @BindView(R.id.tv_fixed_amount)
    TextView mTvFixedAmount;
    @BindView(R.id.tv_commission_rate)
    TextView mTvCommissionRate;

    private KeyboardUtil keyboardUtil;
    /**
     * The order matters: index 0 must be ProjectCommissionFragment and index 1
     * CardCommissionFragment, because the save callbacks cast fragments.get(0) and
     * fragments.get(1) to those types.
     */
    private List<Fragment> fragments;//viewpager填充

    private String employeeId;//当前员工ID
    /**
     * Stays 0 until an entry is shown; the OK handler treats any value other than 1 as a card.
     */
    private int bonusTargetType;//1为项目，2为卡
    /**
     * "0" means fixed amount and "1" means rate; it is written only by the two text watchers, so
     * it follows whichever field changed last.
     */
    private String bonusType;
    private String empEnName;//当前选中英文
    private String gender;
    private String positionName;

    /**
     * Set by showItemCommission or showCardCommission; only the item save sends it.
     */
    private String groupId;//分组ID
    private SetBonusItemListResponse itemResponse;
    private SetBonusCardListResponse cardResponse;

    /**
     * 重新刷新上方员工信息
     */
    private void updateEmpInfo(int position) {
        // Position 0 is the project page, which shows the current employee; any other position is
        // the card page, which shows the all-employees label and hides gender and position.
        if (position == 0) {
            mTvEmpname.setText(empEnName);
            // Only "0" selects the women icon, so any other value, including a null extra, shows
            // the man icon.
            mIvEmpgender.setImageResource("0".equals(gender) ? R.drawable.women : R.drawable.man);
            mTvPosition.setText(positionName);
            mIvEmpgender.setVisibility(View.VISIBLE);
            mTvPosition.setVisibility(View.VISIBLE);
        } else {
            mTvEmpname.setText("全体员工");
            mIvEmpgender.setVisibility(View.GONE);
            mTvPosition.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_basesalary_select, R.id.tv_complete, R.id.bg_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Finishes the activity without saving; saving happens only through the keyboard's OK
            // button.
            case R.id.tv_complete:
                finish();
                break;
            case R.id.bg_keyboard:
                mLlBasesalarySelect.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 控件监听器
     */
    private void initListeners() {
        //全选CheckBox
        mSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking "select all" swaps the entry name for a whole-category label and hides
                // the price, and the save then sends Flag "0" instead of "1".
                if (isChecked) {
                    //选中状态
                    mTvProjectname.setText("当前类别所有项目");
                    mTvOrginalPrice.setVisibility(View.GONE);
                } else {
                    //全选未选中
                    mTvOrginalPrice.setVisibility(View.VISIBLE);
                    // Reads whichever response was stored last, so it relies on bonusTargetType
                    // having been set together with that response.
                    if (bonusTargetType == 1) {
                        mTvProjectname.setText(itemResponse.itemName);
                    } else {
                        mTvProjectname.setText(cardResponse.cardName);
                    }
                }
            }
        });
        //最大输入长度
        mEtFixedAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8) {
        }, new MoneyValueFilter().setDigits(1)
        });
        // The rate is capped at 5 characters, while the fixed amount above is capped at 8.
        mEtCommissionRate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5) {
        }, new MoneyValueFilter().setDigits(1)
        });
        //生成页面
        fragments.add(new ProjectCommissionFragment());
        fragments.add(new CardCommissionFragment());
        // The adapter receives the list only after both fragments are added, so page 0 is project
        // and page 1 is card.
        vpContent.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));

        //按钮监听
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button makes its own background transparent, restores the other's drawable,
                // switches the pager and updates the header to match the page.
                switch (checkedId) {
                    case R.id.btn_project:
                        mBtnProject.setBackgroundColor(getResources().getColor(R.color.trans));
                        mBtnCard.setBackground(getResources().getDrawable(R.drawable.bg_tv_commission_right));
                        vpContent.setCurrentItem(0);
                        updateEmpInfo(0);
                        break;
                    case R.id.btn_card:
                        mBtnCard.setBackgroundColor(getResources().getColor(R.color.trans));
                        mBtnProject.setBackground(getResources().getDrawable(R.drawable.bg_tv_commission_left));
                        vpContent.setCurrentItem(1);
                        updateEmpInfo(1);
                        break;
                    default:
                        break;
                }
            }
        });
        //获得焦点设置文字颜色
        mEtFixedAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvFixedAmount.setTextColor(getResources().getColor(R.color.coloroneleveltext));
                    mTvCommissionRate.setTextColor(getResources().getColor(R.color.colorsecondleveltext));
                    // Moves the custom keyboard to whichever field takes focus, so typing goes to
                    // the highlighted field.
                    keyboardUtil.attachTo(mEtFixedAmount);
                }
            }
        });
        mEtCommissionRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvCommissionRate.setTextColor(getResources().getColor(R.color.coloroneleveltext));
                    mTvFixedAmount.setTextColor(getResources().getColor(R.color.colorsecondleveltext));
                    keyboardUtil.attachTo(mEtCommissionRate);
                }
            }
        });
        mEtFixedAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged; any trimming it does to the text happens before
                // the emptiness check below.
                ObjectUtils.limitAmountInput(s, mEtFixedAmount);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the rate field triggers the rate watcher, which sets bonusType to "1",
                // so the assignment after this block has to run last to leave "0".
                if (!TextUtils.isEmpty(mEtFixedAmount.getText().toString())) {
                    mEtCommissionRate.setText("");
                }
                // The value is set even when this field becomes empty, for example when it is
                // cleared programmatically.
                bonusType = "0";//固定金额为0
            }
        });
        mEtCommissionRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ObjectUtils.limitRateInput(s, mEtCommissionRate);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEtCommissionRate.getText().toString())) {
                    mEtFixedAmount.setText("");
                }
                // Mirrors the fixed-amount watcher: the last field whose text changed decides the
                // bonus type that is saved.
                bonusType = "1";
            }
        });

    }

    /**
     * 初始化数字键盘
     */
    private void initKeyboard() {
        // Created after initListeners, which is safe because the focus listeners read keyboardUtil
        // only when focus changes.
        keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                // 1 saves an item; anything else saves a card.
                if (bonusTargetType == 1) {
                    try {
                        saveItemCommission();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        saveCardCommission();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The panel closes whether or not building the JSON threw, and before the network
                // reply comes back.
                mLlBasesalarySelect.setVisibility(View.GONE);

            }
        });
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                mLlBasesalarySelect.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 保存项目提成设置
     */
    private void saveItemCommission() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("SrItemgroupId", groupId);
        json.put("SrItemId", itemResponse.itemId);
        json.put("BonusType", bonusType);
        json.put("FixAmount", mEtFixedAmount.getText().toString());
        json.put("CommissionRate", mEtCommissionRate.getText().toString());
        json.put("EmployeeId", employeeId);
        // "0" applies the commission to every entry in the current category and "1" applies it
        // only to the shown item.
        json.put("Flag", mSelectAll.isChecked() ? "0" : "1");
        ApiClient.getInstance().saveItemBonus(json.toString(), new ResponseCallback() {
            @Override
            protected void onSuccess(retrofit2.Call call, Object baseRes) {
                handleSuccess(call, (BaseRes) baseRes);
            }

            protected void handleSuccess(retrofit2.Call<BaseRes> call, BaseRes baseRes) {
                // Toasts the server message, then reloads the project fragment so its list shows
                // the saved values.
                ToastUtils.show(EmpCommissionSetTwoActivtiy.this, baseRes.getMsg());
                ((ProjectCommissionFragment) fragments.get(0)).loadGroups();
            }

            @Override
            protected void onCodeErr(retrofit2.Call call, Object baseRes) {
                handleError(call, (BaseRes) baseRes);
            }

            protected void handleError(retrofit2.Call<BaseRes> call, BaseRes baseRes) {
                ToastUtils.show(EmpCommissionSetTwoActivtiy.this, baseRes.getMsg());
            }
        });

    }


    /**
     * 保存卡提成设置
     */
    private void saveCardCommission() throws JSONException {
        // The card payload identifies the card by id and type and does not send groupId or the
        // employee id.
        JSONObject json = new JSONObject();
        json.put("PrCardId", cardResponse.cardId);
        json.put("CardType", cardResponse.cardType);
        json.put("OpenBonusType", bonusType);
        // The recharge bonus type is passed through unchanged from the loaded card, and the
        // recharge amount and rate go as empty strings, so this panel edits only the opening
        // commission.
        json.put("RechargeBonusType", cardResponse.rechargeBonusType);
        json.put("FixOpenAmount", mEtFixedAmount.getText().toString());
        json.put("OpenCommissionRate", mEtCommissionRate.getText().toString());
        json.put("FixRechargeAmount", "");
        json.put("RechargeCommissionRate", "");
        LogUtils.debug("TTZZLL",json.toString());
        ApiClient.getInstance().saveCardBonus(json.toString(), new ResponseCallback() {
            @Override
            protected void onSuccess(retrofit2.Call call, Object baseRes) {
                handleSuccess(call, (BaseRes) baseRes);
            }

            protected void handleSuccess(retrofit2.Call<BaseRes> call, BaseRes baseRes) {
                // On success the card fragment at index 1 reloads, mirroring the item save.
                ToastUtils.show(EmpCommissionSetTwoActivtiy.this, baseRes.getMsg());
                ((CardCommissionFragment) fragments.get(1)).loadGroups();
            }

            @Override
            protected void onCodeErr(retrofit2.Call call, Object baseRes) {
                handleError(call, (BaseRes) baseRes);
            }

            protected void handleError(retrofit2.Call<BaseRes> call, BaseRes baseRes) {
                ToastUtils.show(EmpCommissionSetTwoActivtiy.this, baseRes.getMsg());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.set_emp_commission_title);
    }

    @Override
    protected String getSubTitleName() {
        // Shows the shop name read from the application's shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_emp_commission_set_two;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }


    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binds the views before the lines below use them.
        ButterKnife.bind(this);
        employeeId = getIntent().getStringExtra("employeeId");
        empEnName = getIntent().getStringExtra("empEnName");
        gender = getIntent().getStringExtra("gender");
        positionName = getIntent().getStringExtra("positionName");
        // Must be created before initListeners, which adds both fragments to it.
        fragments = new ArrayList<>();
        updateEmpInfo(0);

        initListeners();
        initKeyboard();
    }


    @Override
    public String getEmployeeId() {
        // Returns the "employeeId" extra read in initViews; it is null before then or if the extra
        // is missing.
        return employeeId;
    }

    public void setCheckedState(int position, boolean isChecked) {

    }


    @Override
    public void showCardCommission(String groupId, SetBonusCardListResponse cardResponse) {
        // Set before the panel is filled so the watchers and the select-all listener see the card
        // state.
        this.groupId = groupId;
        this.cardResponse = cardResponse;
        bonusTargetType = 2;
        // Cards have no select-all option or price, so the price view is shown but emptied.
        mSelectAll.setVisibility(View.GONE);
        mTvOrginalPrice.setVisibility(View.VISIBLE);
        mLlBasesalarySelect.setVisibility(View.VISIBLE);
        mTvProjectname.setText(cardResponse.cardName);
        mTvOrginalPrice.setText("");
        // Trace when the formatted value is non-empty: clearing the rate sets bonusType to "1",
        // then setting the amount clears the rate again and leaves "0", which matches the stored
        // type.
        if ("0".equals(cardResponse.openBonusType)) {
            mEtCommissionRate.setText("");
            mEtFixedAmount.setText(MoneyUtils.format(cardResponse.fixOpenAmount));
            // The field about to take focus is attached last, after the other field.
            keyboardUtil.attachTo(mEtCommissionRate);
            keyboardUtil.attachTo(mEtFixedAmount);
            mEtFixedAmount.requestFocus();
            mEtFixedAmount.setSelection(mEtFixedAmount.getText().length());
        } else {
            mEtFixedAmount.setText("");
            mEtCommissionRate.setText(MoneyUtils.format(cardResponse.openCommissionRate));
            keyboardUtil.attachTo(mEtFixedAmount);
            keyboardUtil.attachTo(mEtCommissionRate);
            mEtCommissionRate.requestFocus();
            mEtCommissionRate.setSelection(mEtCommissionRate.getText().length());
        }
    }

    @Override
    public void showItemCommission(String groupId, SetBonusItemListResponse itemResponse) {
        this.groupId = groupId;
        this.itemResponse = itemResponse;
        // Assigned before setChecked below so that, if the box was checked, the unchecked handler
        // restores this item's name.
        bonusTargetType = 1;
        mLlBasesalarySelect.setVisibility(View.VISIBLE);
        mSelectAll.setVisibility(View.VISIBLE);
        mSelectAll.setChecked(false);
        mTvProjectname.setText(itemResponse.itemName);
        // Prefixes the formatted current price with the yen sign, so an entry priced 50 shows the
        // symbol followed by MoneyUtils' formatting of 50.
        mTvOrginalPrice.setText("\u00A5" + MoneyUtils.format(itemResponse.currentprice));
        // Any bonus type other than "0" is treated as a rate, and the watchers then leave
        // bonusType at "1" when the formatted rate is non-empty.
        if ("0".equals(itemResponse.bonusType)) {
            mEtCommissionRate.setText("");
            mEtFixedAmount.setText(MoneyUtils.format(itemResponse.fixAmount));
            keyboardUtil.attachTo(mEtCommissionRate);
            keyboardUtil.attachTo(mEtFixedAmount);
            mEtFixedAmount.requestFocus();
            mEtFixedAmount.setSelection(mEtFixedAmount.getText().length());
        } else {
            mEtFixedAmount.setText("");
            mEtCommissionRate.setText(MoneyUtils.format(itemResponse.commissionRate));
            keyboardUtil.attachTo(mEtFixedAmount);
            keyboardUtil.attachTo(mEtCommissionRate);
            mEtCommissionRate.requestFocus();
            mEtCommissionRate.setSelection(mEtCommissionRate.getText().length());
        }
    }
}
