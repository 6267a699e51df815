/*
 * Edits commission settings, with or without a selected employee, on two tabs: project commissions
 * and membership-card commissions. openProjectSetting and openCardSetting take a tapped row's
 * values and fill a bottom panel. The panel has a fixed-amount field and a rate field, both driven
 * by a custom number keyboard. Pressing the keyboard's OK posts the edited value through
 * submitItemCommission or submitCardCommission, which on success ask the showing fragment to
 * refresh that row. The hasChanges and savePending flags, together with a "refresh_done"
 * CommissionEvent, decide when the save button may close the screen.
 */
package com.ralvavia.rtb.employee.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.fragment.CardCommissionFragment;
import com.ralvavia.rtb.employee.fragment.ProjectCommissionFragment;
import com.ralvavia.rtb.employee.model.CardData;
import com.ralvavia.rtb.employee.model.CommissionEvent;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one editing target at a time. editMode says whether the open panel belongs to a project
 * row or a card row, and the fields below keep that row's identifiers and values until OK sends
 * them.
 */
public class CommissionActivity extends BaseWithTitleBarActivity {
    //全项目
    private CheckBox selectAll;
    //项目名称
    private TextView tvProjectName;
    //原价
    private TextView tvOriginalPrice;
    //固定金额布局
    private LinearLayout llFixedAmount;
    //固定金额金额
    private TextView tvFixedAmount;
    //固定金额输入框
    private EditText etFixedAmount;
    //提成比例布局
    private LinearLayout llCommission;
    //提成比例文字
    private TextView tvCommissionRate;
    //提成比例 输入框
    private EditText etCommissionRate;
    //操作键盘布局
    private LinearLayout llBaseSalarySelect;
    //编辑状态
    private int editMode;
    //人员员工信息
    EmployeeList.Employee employee;
    //项目选择按钮
    RadioButton btnProject;
    //卡选择按钮
    RadioButton btnCard;
    //员工名字
    TextView tvEmpName;
    //员工编号
    TextView tvEmpCode;
    //员工性别
    ImageView ivGender;
    //员工职位
    TextView tvPosition;
    //员工/全选 标记
    ImageView ivEmpIcon;
    //虚拟键盘
    KeyboardUtil keyboardUtil;
    //键盘上面标题
    private TextView tvKeyboardTitle;
    //fragment管理器
    private FragmentManager fragmentManager;
    //当前展示的fragment
    private Fragment currentFragment = new Fragment();
    //获取页面集合
    private List<Fragment> fragments = new ArrayList<>();
    //当前页面显示
    private int selectedTab = 0;
    //底色
    View bgKeyboard;

    //------------------------请求参数---------------------------

    private boolean hasChanges = false;
    /**
     * hasChanges becomes true when OK is pressed and false again on any failure or on a
     * refresh_done event. savePending marks that save was tapped while changes were unsettled, so
     * onEvent knows to close the screen. Both start false.
     */
    private boolean savePending = false;

    //保存-------------------------------
    //默认项目名称
    private String defaultProjectName;
    //商品名称
    private String itemName;
    //项目分类ID
    private String itemGroupId;
    //0：固定金额 1：按提成比例
    private String bonusType;
    //标记
    private String flag = "";
    //项目id数组
    private String[] itemIdList;
    //点击设置模块index
    private int itemIndex;

    /**
     * Card values loaded by openCardSetting, with null turned into an empty string.
     * submitCardCommission overwrites only the slot matching cardBonusKind and that kind's bonus
     * type, then sends all four.
     */
    private String fixOpenAmount = "";
    private String rechargeBonusType = "";
    private String fixRechargeAmount = "";
    private String rechargeCommissionRate = "";
    private String openCommissionRate = "";

    //-----------切换ui，重新加载页面需要的数据信息---------------------

    //操作的会员卡id
    private String cardId;
    //操作的会员卡index
    private int cardIndex;
    //操作的会员卡类型
    private String cardType;
    //开卡提成方式
    private String openBonusType = "";
    //1、开卡  2、充值
    private int cardBonusKind;


    /**
     * 切换fragment，并重新赋值给当前显示页面
     */
    private void switchFragment() {
        // On the first call currentFragment is still the blank Fragment created with the field, so
        // that is what the hide step targets.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A tab is added to the fl_commission container only the first time it is shown, tagged
        // with its index as text ("0" or "1") so onCreate can find it after recreation. Later
        // switches just show it again, keeping its state.
        if (!fragments.get(selectedTab).isAdded()) {
            // 隐藏当前的fragment，add下一个到Activity中
            ft.hide(currentFragment).add(R.id.fl_commission, fragments.get(selectedTab), ""+selectedTab);
        } else {
            ft.hide(currentFragment).show(fragments.get(selectedTab));
        }
        // Updated before commit so the next switch hides this page. commit is scheduled rather
        // than run at once, so isAdded may still read false immediately afterwards.
        currentFragment = fragments.get(selectedTab);
        ft.commit();
    }

    /**
     * 展示固定金额输入
     *
     * @param currentPrice
     */
    private void fillAmountInput(String currentPrice) {
        // Attaching first points the custom keyboard at the amount field. The text is cut to at
        // most 8 characters with the cursor at the end: "123456789" becomes "12345678" with the
        // cursor at 8, and "1250" keeps all 4 characters with the cursor at 4.
        keyboardUtil.attachTo(etFixedAmount);
        try {
            //展示固定金额设置，调出键盘
            etFixedAmount.setText(currentPrice);
            etFixedAmount.requestFocus();
            if (currentPrice != null) {
                String temp = currentPrice;
                // Length 8 takes the else branch too, where substring(0, 8) returns the same text.
                // An empty string also goes there; substring then throws and the catch leaves the
                // field empty.
                if (temp.length() > 0 && temp.length() < 8) {
                    etFixedAmount.setSelection(temp.length());
                } else {
                    etFixedAmount.setText(temp.substring(0, 8));
                    etFixedAmount.setSelection(8);
                }
            }

        } catch (Exception e) {

        }
    }

    //恢复后同步fragment的显示状态
    private void syncFragmentVisibility() {
        // Used after recreation, when the FragmentManager has restored the fragments. It
        // re-applies visibility from the restored selectedTab.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // The selected tab is shown even if it was never added. Other tabs are hidden only
            // when added, which skips a freshly built card fragment.
            if (i == selectedTab) {
                ft.show(fragments.get(i));
            } else if (fragments.get(i).isAdded()) {
                ft.hide(fragments.get(i));
            }
        }
        ft.commit();
        // Keeps switchFragment's hide step pointed at the restored page.
        currentFragment = fragments.get(selectedTab);
    }

    /**
     * 添加提成显示
     *
     * @param commissionRate
     */
    private void fillRateInput(String commissionRate) {
        // Unlike fillAmountInput, the rate text is not truncated here. Any limiting is left to
        // ObjectUtils.limitRateInput in the TextWatcher from initViews, which setText triggers.
        keyboardUtil.attachTo(etCommissionRate);
        etCommissionRate.requestFocus();
        try {
            if (commissionRate != null) {
                etCommissionRate.setText(commissionRate);

                // 确保光标位于文本的末尾
                etCommissionRate.setSelection(etCommissionRate.getText().length());
            } else {
                // Null clears the field instead of keeping a previous row's rate.
                etCommissionRate.setText("");
            }
        } catch (Exception e) {

        }

    }

    /**
     * Must run after initViews has looked up every view it touches, which is why initViews calls
     * it last.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        //虚拟键盘
        keyboardUtil = new KeyboardUtil(this);
        // OK marks unsaved changes before posting, so a save tap during the request waits instead
        // of finishing. The failure paths of both submit methods set hasChanges back to false.
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                hasChanges = true;
                // Any editMode other than MODE_PROJECT is treated as card mode.
                if (editMode == MODE_PROJECT) {
                    //按项目提交
                    submitItemCommission();
                } else {
                    //按卡提交
                    submitCardCommission();
                }
                // The panel closes at once; the request result arrives later through the
                // callbacks.
                llBaseSalarySelect.setVisibility(View.GONE);
            }
        });

        // Cancel discards what was typed in both fields and closes the panel without sending
        // anything; hasChanges is left as it was.
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                etCommissionRate.setText("");
                etFixedAmount.setText("");
                llBaseSalarySelect.setVisibility(View.GONE);
            }
        });


//        全选
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checking switches the panel to the all-projects label and hides the original price.
            // Unchecking restores the defaultProjectName saved by openProjectSetting. Both
            // branches reset flag, which submitItemCommission sends as Flag.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中状态，全项目设置提成
                    flag = "";
                    tvProjectName.setText(getResources().getString(R.string.all_project));
                    //隐藏原价
                    tvOriginalPrice.setVisibility(View.GONE);
                    // onAllProjectsSelected has an empty body, so only the label and price
                    // visibility change.
                    onAllProjectsSelected();
                } else {
                    //取消全选
                    flag = "";
                    tvProjectName.setText(defaultProjectName);
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                }
            }

    });
/**
 * 编辑固定金额  按钮按下击
 */
    etFixedAmount.setOnTouchListener(new View.OnTouchListener() {
        // Touching or clicking a field or its row does the same things. It picks the bonus type
        // and mirrors it into openBonusType or rechargeBonusType for the current card kind. It
        // also clears the other field, highlights the chosen label and aims the keyboard at this
        // field.
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            etFixedAmount.requestFocus();
            // The input type is read before attachTo and written back after it, so the field keeps
            // its original input type whatever attachTo changes.
            int inType = etFixedAmount.getInputType();
            //固定金额模式
            etCommissionRate.setText("");
            // bonusType "0" means fixed amount and "1" means rate. It drives submitItemCommission,
            // while the card submit reads the per-kind copy set below.
            bonusType = "0";
            // cardBonusKind 1 is card opening and 2 is recharge; any other value leaves both card
            // bonus types untouched.
            if (cardBonusKind == 1) {
                openBonusType = "0";
            } else if (cardBonusKind == 2) {
                rechargeBonusType = "0";
            }
            tvFixedAmount.setTextColor(getResources().getColor(R.color.coloroneleveltext));
            tvCommissionRate.setTextColor(getResources().getColor(R.color.colorsecondleveltext));
            keyboardUtil.attachTo(etFixedAmount);
            etFixedAmount.setInputType(inType);
            // Returning true consumes the touch, so the EditText's own touch handling does not
            // run.
            return true;
        }
    });
    //编辑比例 按钮按下击
    etCommissionRate.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Rate version of the amount touch handler, using bonus type "1". The amount field is
            // cleared so only the rate is sent.
            etCommissionRate.requestFocus();
            int inType = etCommissionRate.getInputType();
            //按比例提成模式
            etFixedAmount.setText("");
            bonusType = "1";
            if (cardBonusKind == 1) {
                openBonusType = "1";
            } else if (cardBonusKind == 2) {
                rechargeBonusType = "1";
            }
            tvCommissionRate.setTextColor(getResources().getColor(R.color.coloroneleveltext));
            tvFixedAmount.setTextColor(getResources().getColor(R.color.colorsecondleveltext));
            keyboardUtil.attachTo(etCommissionRate);
            etCommissionRate.setInputType(inType);
            return true;
        }
    });

    //编辑固定金额  按钮点击
    llFixedAmount.setOnClickListener(new View.OnClickListener() {
        // A tap on the row rather than the field does the same switch but leaves focus and input
        // type alone.
        @Override
        public void onClick(View v) {
//                固定模式
            etCommissionRate.setText("");
            bonusType = "0";
            if (cardBonusKind == 1) {
                openBonusType = "0";
            } else if (cardBonusKind == 2) {
                rechargeBonusType = "0";
            }
            tvFixedAmount.setTextColor(getResources().getColor(R.color.coloroneleveltext));
            tvCommissionRate.setTextColor(getResources().getColor(R.color.colorsecondleveltext));
            keyboardUtil.attachTo(etFixedAmount);
        }
    });
        //编辑比例 按钮点击
        llCommission.setOnClickListener(new View.OnClickListener() {
            // Rate version of the row click above.
            @Override
            public void onClick(View v) {
//                按比例提成模式
                etFixedAmount.setText("");
                bonusType = "1";
                if (cardBonusKind == 1) {
                    openBonusType = "1";
                } else if (cardBonusKind == 2) {
                    rechargeBonusType = "1";
                }

                tvCommissionRate.setTextColor(getResources().getColor(R.color.coloroneleveltext));
                tvFixedAmount.setTextColor(getResources().getColor(R.color.colorsecondleveltext));
                keyboardUtil.attachTo(etCommissionRate);
            }
        });
}

    /**
     * 全项目被选择
     */
    private void onAllProjectsSelected() {

    }

    /**
     * 确定行为---------------------------------项目
     */
    private void submitItemCommission() {
        // Builds the project request from state set by openProjectSetting and the touch handlers.
        // Only the field matching bonusType is read: with bonusType "0" and "35" typed, FixAmount
        // is "35" and no CommissionRate key is added.
        JSONObject baseModel = new JSONObject();
        try {
            baseModel.put("SrItemgroupId", itemGroupId);
            baseModel.put("", itemName);
            baseModel.put("BonusType", bonusType);
            if ("0".equals(bonusType)) {
                //设置固定金额
                baseModel.put("FixAmount", etFixedAmount.getText().toString());
            } else {
                //设置提成比例
                baseModel.put("CommissionRate", etCommissionRate.getText().toString());
            }
            // An empty EmployeeId is sent when no employee came with the intent.
            baseModel.put("EmployeeId", employee == null ? "" : employee.getEmployeeId());
            baseModel.put("Flag", flag);
            baseModel.put("ItemIdList", itemIdList);
            //调取服务器刷新页面
            HttpHelper.post(RtbApplication.getInstance().getHostUrl() + ApiUrls.SET_ITEM_COMMISSION, baseModel.toString(), CommissionActivity.this, new ResponseCallback() {

                @Override
                public void onError(String message) {
                    // Request failure resets both save flags, so the next save tap can close the
                    // screen. It also dismisses the loading dialog a pending save may have shown.
                    hasChanges = false; /*错误赋值为原来状态*/
                    savePending = false;
                    dialogAppLoading.dismiss();
                    ToastUtils.show(message);
                }

                @Override
                public void onSuccess(String result) {
                    //数据处理
                    etCommissionRate.setText("");
                    etFixedAmount.setText("");
                    // Both inputs are cleared above whatever the outcome, and ret "0" means
                    // success. On success the cast to ProjectCommissionFragment needs the project
                    // tab to still be current when the response arrives. savePending and the
                    // dialog are then left for onEvent.
                    ResponseModel response = JsonUtils.fromJson(result, ResponseModel.class);
                    if (!"0".equals(response.getRet()))
                    {
                        // A server-side rejection is handled like a network error, showing the
                        // server's msg.
                        hasChanges = false;
                        savePending = false;
                        dialogAppLoading.dismiss();
                        ToastUtils.show(response.getMsg());
                    } else
                    {
                        //同步刷新页面
                        ((ProjectCommissionFragment) currentFragment).refreshItem(itemIndex);
                    }

                }
            });
        } catch (JSONException e) {
            // Reached only if building the JSON fails; savePending is untouched because nothing
            // was sent.
            hasChanges = false; /*错误赋值为原来状态*/
            e.printStackTrace();
        }

    }

    /**
     * 确定行为---------------------------------卡
     */
    private void submitCardCommission() {
        // Sends the whole card record each time: both bonus types and all four amounts and rates.
        // The typed value is first stored into the one slot picked by cardBonusKind and that
        // kind's bonus type.
        JSONObject baseModel = new JSONObject();
        try {

            baseModel.put("", cardId);
            baseModel.put("CardType", cardType);
            baseModel.put("OpenBonusType", openBonusType);
            baseModel.put("RechargeBonusType", rechargeBonusType);
            // Example: cardBonusKind 2, rechargeBonusType "1" and "5" typed stores "5" in
            // rechargeCommissionRate, while the other three keep the values openCardSetting
            // loaded. Any kind other than 1 takes the recharge branch.
            if (cardBonusKind == 1) {
                if ("0".equals(openBonusType)) {
                    //设置固定金额
                    fixOpenAmount = etFixedAmount.getText().toString();
                } else {
                    //设置提成比例
                    openCommissionRate = etCommissionRate.getText().toString();
                }
            } else {
                if ("0".equals(rechargeBonusType)) {
                    //设置固定金额
                    fixRechargeAmount = etFixedAmount.getText().toString();
                } else {
                    //设置提成比例
                    rechargeCommissionRate = etCommissionRate.getText().toString();
                }
            }
            baseModel.put("FixOpenAmount", fixOpenAmount);
            baseModel.put("FixRechargeAmount", fixRechargeAmount);
            baseModel.put("RechargeCommissionRate", rechargeCommissionRate);
            baseModel.put("OpenCommissionRate", openCommissionRate);
            //调取服务器刷新页面
            HttpHelper.post(RtbApplication.getInstance().getHostUrl() + ApiUrls.SET_CARD_COMMISSION, baseModel.toString(), CommissionActivity.this, new ResponseCallback() {

                @Override
                public void onError(String message) {
                    // Same failure handling as the project request, shown as a long Toast.
                    hasChanges = false; /*错误赋值为原来状态*/
                    savePending = false;
                    dialogAppLoading.dismiss();
                    Toast.makeText(CommissionActivity.this, message, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(String result) {
                    //数据处理
                    etCommissionRate.setText("");
                    etFixedAmount.setText("");
                    // Success needs ret "0". The cast to CardCommissionFragment then needs the
                    // card tab to be current, and cardIndex picks the row to refresh.
                    ResponseModel response = JsonUtils.fromJson(result, ResponseModel.class);
                    if (!"0".equals(response.getRet()))
                    {
                        hasChanges = false; /*错误赋值为原来状态*/
                        savePending = false;
                        dialogAppLoading.dismiss();
                        Toast.makeText(CommissionActivity.this, response.getMsg(), Toast.LENGTH_LONG).show();
                    } else
                    {
                        //同步刷新页面
                        ((CardCommissionFragment) currentFragment).refreshItem(cardIndex);
                    }

                }
            });

        } catch (JSONException e) {
            // Only reached if building the JSON fails; nothing was posted.
            hasChanges = false; /*错误赋值为原来状态*/
            e.printStackTrace();
        }


    }

    //卡模式
    private final static int MODE_CARD = 2;
    //项目
    private final static int MODE_PROJECT = 1;

    /**
     * 根据点击item获取item对象属性设置固定金额和提成比例
     *
     * @param item
     */
    public void openCardSetting(int cardIndex, int type, CardData.CardItem item) {
        /**
         * 单个卡片的设置
         */
        editMode = MODE_CARD;
        // In card mode the all-projects box is hidden and the original price view is shown,
        // emptied below.
        llBaseSalarySelect.setVisibility(View.VISIBLE);
        this.cardIndex = cardIndex;
        selectAll.setVisibility(View.GONE);
        tvOriginalPrice.setVisibility(View.VISIBLE);
        // These fields are what submitCardCommission later sends, so they must be loaded before OK
        // can be pressed.
        cardId = item.getCardId();
        cardType = item.getCardType();
        //开卡方式
        openBonusType = item.getOpenBonusType();
        rechargeBonusType = item.getRechargeBonusType();
        //固定开卡金额
        fixOpenAmount = item.getFixOpenAmount() == null ? "" : item.getFixOpenAmount();
        //固定充值金额
        fixRechargeAmount = item.getFixRechargeAmount() == null ? "" : item.getFixRechargeAmount();
        openCommissionRate = item.getOpenCommissionRate() == null ? "" : item.getOpenCommissionRate();
        rechargeCommissionRate = item.getRechargeCommissionRate() == null ? "" : item.getRechargeCommissionRate();
        // type is the card bonus kind: 1 opening, 2 recharge.
        cardBonusKind = type;
        tvProjectName.setText(item.getCardName());
        tvOriginalPrice.setText("");
        tvKeyboardTitle.setText("");
        String currentPrice = "";
        // The prefilled amount is the opening amount passed through ObjectUtils.formatAmount, or
        // empty when the card has none.
        if (!ObjectUtils.isEmpty((Object) item.getFixOpenAmount())) {
            currentPrice = ObjectUtils.formatAmount(item.getFixOpenAmount());

        }
        //提成比例
        String commissionRate = "";
        if (!ObjectUtils.isEmpty((Object) item.getOpenCommissionRate())) {
            commissionRate = String.format("", ObjectUtils.parseFloat(item.getOpenCommissionRate(), 0f));
        }

        // Only card type "1" looks at type. Type 1 fills from the opening settings, type 2 from
        // the recharge settings, and any other value fills nothing. Every other card type always
        // fills from the opening settings.
        if ("1".equals(item.getCardType())) {
            switch (type) {
                case 1:
                    // Any bonus type other than "0", null included, opens the rate field.
                    if ("0".equals(item.getOpenBonusType())) {
                        //固定金额模式
                        fillAmountInput(currentPrice);
                    } else {
                        //按提成比例模式
                        fillRateInput(commissionRate);
                    }
                    break;
                case 2:
                    //充值
                    tvKeyboardTitle.setText("");
                    // The recharge amount is formatted the same way, falling back to empty.
                    if ("0".equals(item.getRechargeBonusType())) {
                        //固定金额模式
                        fillAmountInput(ObjectUtils.isEmpty((Object) item.getFixRechargeAmount()) ? "" : ObjectUtils.formatAmount(item.getFixRechargeAmount()));
                    } else {
                        //按提成比例模式
                        fillRateInput(commissionRate);
                    }
                    break;
            }
        } else {
            if ("0".equals(item.getOpenBonusType())) {
                //固定金额模式
                fillAmountInput(currentPrice);
            } else {
                //按提成比例模式
                fillRateInput(commissionRate);
            }
        }
    }


    /**
     * 根据点击item获取item对象属性设置固定金额和提成比例
     *
     * @param itemIndex
     * @param itemGroupId
     * @param itemName
     * @param originalPrice
     */
    public void openProjectSetting(int itemIndex, String itemGroupId, String itemName, String defaultProjectName, String originalPrice, String bonusType, String fixAmount) {
        // Project-row counterpart of openCardSetting. With bonusType "0" fixAmount is shown as an
        // amount; any other value, null included, shows it as a rate.
        editMode = MODE_PROJECT;
        /**
         * 单个项目的设置
         */
        tvKeyboardTitle.setText("");
        //全选框
        selectAll.setVisibility(View.VISIBLE);
        // If the box was checked, unchecking runs its listener, which writes the previous
        // defaultProjectName. The new name is set a few lines below.
        selectAll.setChecked(false);
        this.itemName = itemName;
        this.defaultProjectName = defaultProjectName;
        this.itemGroupId = itemGroupId;
        // Stored for submitItemCommission; the touch handlers may later overwrite it.
        this.bonusType = bonusType;

        this.itemIndex = itemIndex;
        tvProjectName.setText(defaultProjectName);
        tvOriginalPrice.setText("" + originalPrice);
        // Same truncation rule as fillAmountInput: text of 8 or more characters is cut to 8 with
        // the cursor at the end.
        if ("0".equals(bonusType)) {
            //展示固定金额设置，调出键盘
            etFixedAmount.setText(fixAmount);
            etFixedAmount.requestFocus();
            if (fixAmount != null) {
                try {
                    String temp = fixAmount;
                    if (temp.length() > 0 && temp.length() < 8) {
                        etFixedAmount.setSelection(temp.length());
                    } else {
                        etFixedAmount.setText(temp.substring(0, 8));
                        etFixedAmount.setSelection(8);
                    }
                } catch (Exception e) {

                }
            }
            tvFixedAmount.setTextColor(getResources().getColor(R.color.coloroneleveltext));
            tvCommissionRate.setTextColor(getResources().getColor(R.color.colorsecondleveltext));
            keyboardUtil.attachTo(etFixedAmount);

        } else {
            //展示比例提成设置，调出键盘
            etCommissionRate.requestFocus();
            // Same rule as fillRateInput: null clears the field, otherwise the cursor goes to the
            // end.
            try {
                if (fixAmount != null) {
                    etCommissionRate.setText(fixAmount);

                    // 确保光标位于文本的末尾
                    etCommissionRate.setSelection(etCommissionRate.getText().length());
                } else {
                    etCommissionRate.setText("");
                }
            } catch (Exception e) {

            }
            tvCommissionRate.setTextColor(getResources().getColor(R.color.coloroneleveltext));
            tvFixedAmount.setTextColor(getResources().getColor(R.color.colorsecondleveltext));
            keyboardUtil.attachTo(etCommissionRate);

        }
        // The panel is shown last, once the fields hold this row's values.
        llBaseSalarySelect.setVisibility(View.VISIBLE);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_commission;
    }

    @Override
    protected String getTitleName() {
        return "\u9879\u76ee\u63d0\u6210\u8bbe\u7f6e";
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle comes from shared preferences held by the application instance.
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }
    //顶部布局
    LinearLayout llAllContent, llEmployeeContent;
    //保存控件
    TextView tvSave;

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy; onEvent only receives refresh events
        // between the two.
        super.initViews();
        //注册event时间监听
        EventBus.getDefault().register(this);
        llAllContent = (LinearLayout) findViewById(R.id.ll_all_content);
        llEmployeeContent = (LinearLayout) findViewById(R.id.ll_employee_content);
        tvEmpName = (TextView) findViewById(R.id.tv_empname);
        tvEmpCode = (TextView) findViewById(R.id.tv_empcode);
        ivGender = (ImageView) findViewById(R.id.iv_empgender);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        // onCreate's fragment setup after super.onCreate reads this, so it has to be assigned by
        // then.
        fragmentManager = getSupportFragmentManager();
        btnProject = (RadioButton) findViewById(R.id.btn_project);
        btnCard = (RadioButton) findViewById(R.id.btn_card);
        ivEmpIcon = (ImageView) findViewById(R.id.iv_emp_icon);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing unsaved the screen closes at once. Otherwise the loading dialog
                // shows and savePending is set, and onEvent closes the screen when refresh_done
                // arrives. A second tap while pending does nothing.
                if (!isFinishing()) {
                    if (!hasChanges) {
                        finish();
                    } else if (!savePending) {
                        dialogAppLoading.show();
                        savePending = true;
                    }
                }
            }
        });
        btnProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab button sets selectedTab before switchFragment, which reads it. The
                // project tab shows the employee header and the card tab the all-employees header.
                ivEmpIcon.setImageResource(R.drawable.consumption_detail_member);
                selectedTab = 0;
                btnProject.setBackgroundColor(getResources().getColor(R.color.trans));
                btnCard.setBackground(getResources().getDrawable(R.drawable.bg_tv_commission_right));
                llEmployeeContent.setVisibility(View.VISIBLE);
                llAllContent.setVisibility(View.GONE);
                switchFragment();
            }
        });
        btnCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivEmpIcon.setImageResource(R.drawable.consumption_detail_member);

                selectedTab = 1;
                btnCard.setBackgroundColor(getResources().getColor(R.color.trans));
                btnProject.setBackground(getResources().getDrawable(R.drawable.bg_tv_commission_left));
                llAllContent.setVisibility(View.VISIBLE);
                llEmployeeContent.setVisibility(View.GONE);
                switchFragment();
            }
        });
        // Opened from a hub's menu without an employee: the settings are for all employees.
        if (employee == null) {
            // employee comes from handleIntent; without one the employee details are never filled
            // in.
            llEmployeeContent.setVisibility(View.GONE);
            llAllContent.setVisibility(View.VISIBLE);
        } else {
        tvEmpName.setText(employee.getEmpEnName());
        tvEmpCode.setText(employee.getEmpCode());
        // Gender "0" shows the women icon; any other value, null included, shows the man icon.
        if ("0".equals(employee.getGender())) {
            ivGender.setImageResource(R.drawable.women);
        } else {
            ivGender.setImageResource(R.drawable.man);
        }
        tvPosition.setText(employee.getPositionName());
        }
        // These lookups follow the listeners above but come before bindListeners, which needs them
        // all.
        llBaseSalarySelect = (LinearLayout) findViewById(R.id.ll_basesalary_select);
        llFixedAmount = (LinearLayout) findViewById(R.id.ll_fixed_amount);
        llCommission = (LinearLayout) findViewById(R.id.ll_commission);
        tvKeyboardTitle = (TextView) findViewById(R.id.tv_keyboard_title);
        tvProjectName = (TextView) findViewById(R.id.tv_projectname);
        bgKeyboard = findViewById(R.id.bg_keyboard);
        tvFixedAmount = (TextView) findViewById(R.id.tv_fixed_amount);
        etFixedAmount = (EditText) findViewById(R.id.et_fixed_amount);
        tvCommissionRate = (TextView) findViewById(R.id.tv_commission_rate);
        etCommissionRate = (EditText) findViewById(R.id.et_commission_rate);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_orginal_price);
        selectAll = (CheckBox) findViewById(R.id.select_all);
        // Tapping the background acts like the keyboard's cancel: both inputs are cleared, the
        // panel closes and nothing is sent.
        bgKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCommissionRate.setText("");
                etFixedAmount.setText("");
                llBaseSalarySelect.setVisibility(View.GONE);
            }
        });

        //金额输入监听
        etFixedAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Each change passes through ObjectUtils.limitAmountInput, which is given both the
               // new text and the field.
               ObjectUtils.limitAmountInput(s,etFixedAmount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //提成比例输入监听
        etCommissionRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ObjectUtils.limitRateInput(s,etCommissionRate);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
//        -----------------------停止穿透编辑-----------------------
        RelativeLayout rl_focus1 = (RelativeLayout) findViewById(R.id.focus1);
        RelativeLayout rl_focus2 = (RelativeLayout) findViewById(R.id.focus2);
        LinearLayout ll_focus3 = (LinearLayout) findViewById(R.id.focus3);
        // Empty listeners make these containers clickable, so taps on them are consumed instead of
        // reaching views beneath.
        rl_focus1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        rl_focus2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        ll_focus3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        // Called last: it creates keyboardUtil and wires listeners onto views looked up above.
        bindListeners();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void onLeftBtnClickedListener() {
        // Back closes at once, without the save button's wait for a refresh.
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Null when the extra is absent, which gives the no-employee layout. initViews and
        // onCreate's fragment setup both read it.
        employee = (EmployeeList.Employee) intent.getSerializableExtra("employee");
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    //FragmentManger实例保存值时使用
    private static final String STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";

    /***
     * 创建数据----------跟随活动实例加载！！！
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fragmentManager and employee are read below, so they must be set once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        /*给fragment设置初始值*/
        if (savedInstanceState != null) {
            /*Activity恢复之前还原当前显示的Fragment的标识*/
            selectedTab = savedInstanceState.getInt(STATE_FRAGMENT_SHOW, 0);
            /*恢复Fragment*/
            fragments.removeAll(fragments);
            // The project fragment is found by tag "0", the tag switchFragment gave it. List
            // positions must match tab indices.
            fragments.add(fragmentManager.findFragmentByTag("0"));
            // The card fragment is added only once its tab has been opened.
            Fragment cardFragment = fragmentManager.findFragmentByTag("1");
            // When no card fragment was restored a new one is created, and syncFragmentVisibility
            // shows it only if tab 1 is selected.
            fragments.add(cardFragment != null ? cardFragment : new CardCommissionFragment());
            syncFragmentVisibility();
        } else {
            /*首次加载*/
            fragments.add(new ProjectCommissionFragment(employee == null ? "" : employee.getEmployeeId()));
            // Order matters: index 0 is projects and 1 is cards, matching selectedTab. The project
            // fragment gets the employee id, or an empty string without an employee.
            fragments.add(new CardCommissionFragment());
            // First load shows tab 0 through a normal switch.
            switchFragment();

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled so their callbacks no longer act on this activity's
        // views.
        HttpHelper.cancelAll();
        EventBus.getDefault().unregister(this);
    }

    //接受事件传送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommissionEvent commissionEvent) {
        // Only a "refresh_done" message, compared ignoring case, is acted on. It marks changes as
        // settled, and if a save was waiting it dismisses the dialog and closes the screen.
        if ("refresh_done".equalsIgnoreCase(commissionEvent.getMessage()))
        {
            hasChanges = false;
            if (savePending)
            {
                dialogAppLoading.dismiss();
                finish();
            }
        }
    }

    /*Activity恢复之前保存当前页面的选择fragment标记*/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the tab index that onCreate reads back to rebuild the fragment list.
        outState.putInt(STATE_FRAGMENT_SHOW, selectedTab);
        super.onSaveInstanceState(outState);
    }
}
