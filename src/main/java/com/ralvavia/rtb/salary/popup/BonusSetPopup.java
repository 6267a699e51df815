/*
 * A full-width popup that records either a reward or a deduction amount, with a remark, for one
 * employee. The isReward flag picks which amount is sent. switchType flips it when a check view is
 * tapped or an amount field gains focus, and it also clears the other field. submit checks the
 * remark, closes without a request when the chosen amount is empty, and otherwise sends JSON
 * through RxHttpRequests. During that request it shows the activity's dialog and notifies
 * OnSubmitListener on success. The context is cast to BaseActivity in several places, so it must
 * be one.
 */
package com.ralvavia.rtb.salary.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ScreenUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.MoneyValueFilter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("InflateParams")
public class BonusSetPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Marker passed to switchType; any other value, including null, selects deduction.
     */
    private final String rewardType = "REWARD";

    private Context context;

    private View contentView;
    private View spaceView;
    private View rewardCheckView, deductionCheckView;
    private TextView cancelButton, submitButton;
    private ImageView rewardIcon, deductionIcon;
    private EditText rewardSumInput;
    private EditText deductionSumInput;
    private EditText remarksInput;

    private String employeeId;
    private String extraInfo;
    /**
     * The popup starts in reward mode, though the icons and backgrounds come from the layout until
     * switchType first runs.
     */
    private boolean isReward = true;

    public BonusSetPopup(Context mContext, String employeeId, String extraInfo) {
        this.context = mContext;
        this.employeeId = employeeId;
        this.extraInfo = extraInfo;

        contentView = LayoutInflater.from(context).inflate(R.layout.bonus_set_popup_window, null, true);

        //必须设置
        this.setOutsideTouchable(true);
        //重写触摸消失监听
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                View editView = contentView.findViewById(R.id.popup_content);
                int top = editView.getTop();
                int y = (int) event.getY();
                // On release, a touch whose y in contentView coordinates is above the
                // popup_content view's top closes the popup; every touch is consumed because true
                // is returned.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) dismiss();
                }
                return true;
            }
        });

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable PopupWindow is needed for its EditTexts to receive keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.take_photo_salary_info_anim);

        // initViews must run first because the listeners use the fields it assigns.
        initViews();
        initListeners();
    }

    private void initViews() {
        rewardCheckView = contentView.findViewById(R.id.v_reward_check);
        spaceView = contentView.findViewById(R.id.space1);
        deductionCheckView = contentView.findViewById(R.id.v_deduction_check);
        rewardSumInput = contentView.findViewById(R.id.edt_reward_sum);
        deductionSumInput = contentView.findViewById(R.id.edt_deduction_sum);
        remarksInput = contentView.findViewById(R.id.edt_remarks);

        rewardIcon = contentView.findViewById(R.id.iv_reward);
        deductionIcon = contentView.findViewById(R.id.iv_deduction);

        submitButton = contentView.findViewById(R.id.tv_change_password);
        cancelButton = contentView.findViewById(R.id.tv_cancel);

        rewardCheckView.setOnClickListener(this);
        deductionCheckView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        Rect frame = new Rect();
        ((BaseActivity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is the status bar height; the spacer is that plus
        // 6dp, e.g. 24px plus 6dp.
        int statusBarHeight = frame.top;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + ScreenUtils.dp2px(6));
        spaceView.setLayoutParams(params);
    }

    private void initListeners() {
        // setFilters replaces any filters set in the layout with this money filter limited to 2
        // digits.
        rewardSumInput.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        rewardSumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                StringUtils.limitPriceInput(s, rewardSumInput);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rewardSumInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the reward field switches to reward mode, which empties the deduction
                // field.
                if (hasFocus) switchType(rewardType);
            }
        });
        rewardSumInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to the default handling.
                return false;
            }
        });

        // Same setup as the reward field, but focusing this field selects deduction.
        deductionSumInput.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        deductionSumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                StringUtils.limitPriceInput(s, deductionSumInput);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deductionSumInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) switchType(null);
            }
        });
        deductionSumInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        InputFilter emoji = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // find() succeeds if any character of the inserted text falls within the pattern's
                // ranges.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    // Returning "" drops the whole insertion, so pasting text with one matching
                    // character inserts nothing; null keeps the input unchanged.
                    return "";
                }
                return null;
            }
        };
        // The character filter runs first, then the remark is capped at 25 characters.
        remarksInput.setFilters(new InputFilter[]{emoji, new InputFilter.LengthFilter(25)});
    }


    private OnSubmitListener callback;

    private void submit() {
        String rewardSum = rewardSumInput.getText().toString();
        String deductionSum = deductionSumInput.getText().toString();
        String remarks = remarksInput.getText().toString();
        // A rejected remark shows a toast and leaves the popup open with its input intact.
        if (!StringValidator.isValidText(remarks)) {
            ToastUtils.showShort("输入的内容存在非法字符");
            return;
        }

        // If the amount for the selected mode is empty, the popup simply closes and no request is
        // sent.
        if (isReward) {
            if (TextUtils.isEmpty(rewardSum)) {
                dismiss();
                return;
            }
        } else {
            if (TextUtils.isEmpty(deductionSum)) {
                dismiss();
                return;
            }
        }

        ((BaseActivity) context).showOrdinaryDialog();

        Map<String, String> map = new HashMap<>();
        map.put("employeeId", employeeId);
        // settleTime is the moment of submission in milliseconds, not a chosen calendar date.
        map.put("settleTime", "" + new Date().getTime());
        // "1" marks a reward and "2" a deduction; amount comes from the matching field only.
        map.put("rewardType", isReward ? "1" : "2");
        map.put("amount", isReward ? rewardSum : deductionSum);
        map.put("remark", "" + remarks);
        RxHttpRequests.saveSalaryReward(JsonUtils.toJson(map), new ResponseObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                // The popup closes before the listener runs, and the listener runs only on
                // success.
                dismiss();
                if (callback != null) {
                    callback.onSubmitSuccess();
                }
            }

            @Override
            protected void onCodeErr(String error) {
                super.onCodeErr(error);
                ToastUtils.showShort(error);
            }

            @Override
            protected void complete() {
                // Runs after success or error, so the dialog opened before the request is always
                // closed.
                super.complete();
                ((BaseActivity) context).dismissOrdinaryDialog();
            }
        }, context);
    }

    /**
     * Only an exact match with rewardType selects reward mode. The method swaps the check icons
     * and field backgrounds, empties the other amount field and moves focus. If focus actually
     * moves, that field's focus listener calls this again with the same type, which only repeats
     * the same settings.
     */
    private void switchType(String type) {
        if (rewardType.equals(type)) {
            isReward = true;
            rewardIcon.setImageResource(R.drawable.salary_check_true_image);
            deductionIcon.setImageResource(R.drawable.salary_check_false_image);
            rewardSumInput.setBackgroundResource(R.drawable.salary_bonus_set_edit_shape);
            deductionSumInput.setBackgroundResource(R.drawable.order_detail_edit_shape);
            deductionSumInput.setText("");
            rewardSumInput.requestFocus();
        } else {
            isReward = false;
            rewardIcon.setImageResource(R.drawable.salary_check_false_image);
            deductionIcon.setImageResource(R.drawable.salary_check_true_image);
            rewardSumInput.setBackgroundResource(R.drawable.order_detail_edit_shape);
            deductionSumInput.setBackgroundResource(R.drawable.salary_bonus_set_edit_shape);
            rewardSumInput.setText("");
            deductionSumInput.requestFocus();
        }
    }


    public interface OnSubmitListener {
        void onSubmitSuccess();
    }

    public void setCallback(OnSubmitListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; both check views go through switchType, the same as
        // focusing a field.
        switch (v.getId()) {
            case R.id.v_reward_check:
                switchType(rewardType);
                break;
            case R.id.v_deduction_check:
                switchType(null);
                break;
            case R.id.tv_change_password:
                submit();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
