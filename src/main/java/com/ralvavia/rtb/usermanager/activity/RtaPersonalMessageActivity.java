/*
 * Loads the user's record, copies it into the UserEditViewModel fields the bound layout shows, and
 * keeps portraitId and birthDate as separate fields. The click handlers set in initDataBinding
 * either open the date picker, which rewrites birthDate, or run saveUserInfo. saveUserInfo
 * validates the nickname and ID number and posts five fields as JSON, closing the screen on
 * success. Each request shows the loading dialog first and dismisses it in complete, whether it
 * succeeds or fails.
 */
package com.ralvavia.rtb.usermanager.activity;

import androidx.databinding.DataBindingUtil;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.UserInfoBindingBase;
import com.ralvavia.rtb.usermanager.form.UserEditViewModel;
import com.ralvavia.rtb.usermanager.model.UserInfoResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.dateselect.DatePickerDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息 (service desk version): the user's own record shown through UserInfoBinding. Nickname,
 * ID number and speciality are edited in place, the birthday with a date picker; phone, position,
 * basic salary and WeChat binding are shown only. The confirm button saves the editable fields.
 */
public class RtaPersonalMessageActivity extends BaseBindingActivity {

    private UserInfoBindingBase binding;
    /**
     * Created with the activity, attached to the binding in initDataBinding and filled by
     * showUserInfo.
     */
    private final UserEditViewModel viewModel = new UserEditViewModel();
    /**
     * Sent back unchanged on save. It stays empty when the loaded record has no portrait id.
     */
    private String portraitId = "";
    /** yyyyMMdd, as the server keeps it; "" when not set. */
    private String birthDate = "";

    @Override
    protected void initDataBinding() {
        // Inflates the layout, sets it as the content and returns the binding whose views receive
        // the click listeners below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rta_personal_message);
        binding.setViewModel(viewModel);
        binding.rlBirthdayContent.setOnClickListener(v -> showBirthdayPicker());
        binding.btnConfirm.setOnClickListener(v -> saveUserInfo());
    }

    @Override
    protected void loadData() {
        dialogAppLoading.show();
        // Only the first entry of val is shown. A null or empty list leaves the fields blank, and
        // birthDate stays empty.
        RxHttpRequests.loadUserInfo(new ResponseObserver<UserInfoResponse>(this) {
            @Override
            protected void onSuccess(UserInfoResponse response) {
                if (response.getVal() != null && response.getVal().size() > 0) {
                    showUserInfo(response.getVal().get(0));
                }
            }

            @Override
            protected void onCodeErr(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                dialogAppLoading.dismiss();
            }
        }, this);
    }

    private void showUserInfo(UserInfoResponse.ValBean user) {
        // Nulls become empty strings, so the length check in showBirthdayPicker and the save
        // request never see null.
        portraitId = user.getPortraitId() == null ? "" : user.getPortraitId();
        birthDate = user.getBirthDate() == null ? "" : user.getBirthDate();
        viewModel.avatar.set(user.getPortraitUrl());
        viewModel.name.set(user.getEmpEnName());
        viewModel.phone.set(user.getCellPhone());
        viewModel.position.set(user.getPositionName());
        viewModel.basePay.set(user.getBasicSalary());
        viewModel.idNumber.set(user.getIdNumber());
        viewModel.beGoodAt.set(user.getSpecialtySkill());
        // Only WX_BINDED counts as bound. Any other status, including null, shows 未绑定.
        viewModel.wechat.set(UserInfoResponse.WX_BINDED.equals(user.getWxBindStatus()) ? "已绑定" : "未绑定");
        binding.tvBirthday.setText(DateUtils.formatCompactDate(birthDate));
    }

    private void showBirthdayPicker() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                binding.tvBirthday.setText(date);
                // yyyy-MM-dd格式化成yyyyMMdd
                birthDate = date.replace("-", "");
            }

            @Override
            public void onCancel() {
            }
        });
        // The picker opens on the stored birthday when there is one.
        if (birthDate.length() == 8) {
            // Each part of yyyyMMdd is parsed and passed less one, so 19900215 gives year 1989,
            // month 1 and day 14. Any other length, including an unset birthday, opens the picker
            // on its own defaults.
            builder.setSelectYear(Integer.parseInt(birthDate.substring(0, 4)) - 1)
                    .setSelectMonth(Integer.parseInt(birthDate.substring(4, 6)) - 1)
                    .setSelectDay(Integer.parseInt(birthDate.substring(6, 8)) - 1);
        }
        builder.create().show();
    }

    private void saveUserInfo() {
        // The nickname is validated as typed, while the ID number is trimmed before both the check
        // and the request.
        String nickname = viewModel.name.get();
        String idNumber = viewModel.idNumber.get() == null ? "" : viewModel.idNumber.get().trim();
        // The cast selects the Object overload of isEmpty.
        if (ObjectUtils.isEmpty((Object) nickname)) {
            ToastUtils.showShort(this, "昵称不能为空");
            return;
        }
        // The checks run in order and stop at the first failure, each with its own toast: empty,
        // longer than 8 by RoleUtils.getLength, invalid characters, then the ID number.
        if (RoleUtils.getLength(nickname) > 8) {
            ToastUtils.showLong(this, "昵称最多4个汉字或8个英文、数字");
            return;
        }
        if (!RoleUtils.isValidNickname(nickname)) {
            ToastUtils.showLong(this, "昵称只能是中文、英文和数字，最多8个字符");
            return;
        }
        // An empty ID number is allowed and is sent as an empty string. Only a non-empty one must
        // pass RoleUtils.isIdCard.
        if (!idNumber.isEmpty() && !RoleUtils.isIdCard(idNumber)) {
            ToastUtils.showShort(this, "无效的身份证号，请确认身份证信息");
            return;
        }
        // All five values are sent even when unchanged. Phone, position, basic salary and WeChat
        // status are never part of the request.
        Map<String, String> params = new HashMap<>();
        params.put("empEnName", nickname);
        params.put("idNumber", idNumber);
        params.put("specialtySkill", viewModel.beGoodAt.get() == null ? "" : viewModel.beGoodAt.get());
        params.put("birthDate", birthDate);
        params.put("portraitId", portraitId);
        dialogAppLoading.show();
        // On success, the server's message is toasted and the screen closes. On a code error, the
        // screen stays open with the edits kept.
        RxHttpRequests.postJsonA(JsonUtils.toJson(params), new ResponseObserver<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                ToastUtils.showShort(response.getMsg());
                finish();
            }

            @Override
            protected void onCodeErr(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                dialogAppLoading.dismiss();
            }
        }, this);
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.personal_message_title);
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the shop name kept in the app's shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }
}
