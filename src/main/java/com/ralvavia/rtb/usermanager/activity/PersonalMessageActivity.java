/*
 * Loads the signed-in user's profile, shows it, and lets the user edit the avatar, phone and
 * birthday before saving everything in one JSON post. loadData fetches the profile and copies the
 * first record into the string fields, then refreshViews copies those fields into the views. Each
 * edit path writes back into the same fields: the avatar dialog, the phone editor's result in
 * onActivityResult, and the birthday picker listener. The confirm button reads the nickname from
 * its input, checks it, and sends the fields. Because the save body is built only from these
 * fields, any new edit path must update them or its change is not saved.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.employee.activity.EmployeeEditCellphoneActivity;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.usermanager.model.UserHeadListResponse;
import com.ralvavia.rtb.usermanager.model.UserInfoResponse;
import com.ralvavia.rtb.util.BroadcastHelper;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.circleimgview.CircleImageView;
import com.ralvavia.rtb.widget.dialog.DialogFragmentChooseHeadImg;
import com.ralvavia.rtb.widget.dialog.dateselect.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalMessageActivity extends BaseWithTitleBarActivity {

    /**
     * These start as empty strings so the isEmpty checks work before the profile arrives. They
     * hold the values that are shown and then saved.
     */
    private String headUrl = "";
    private String nickname = "";
    private String cellPhone = "";
    /**
     * Kept in compact yyyyMMdd form because the birthday click takes the digits at positions 0-4,
     * 4-6 and 6-8, and the picker listener rebuilds the same eight-digit form.
     */
    private String birthDate = "";
    /**
     * Stays null until a successful load with ret "0". refreshViews does nothing while it is null.
     */
    private UserInfoResponse userInfo;
    /**
     * Avatar id sent as bsmSystemUserPortraitId on save. The avatar dialog replaces it.
     */
    private String portraitId = "";
    private CircleImageView headImage;
    private EditText nameInput;
    private TextView phoneText;
    private TextView birthdayText;
    private Button confirmButton;

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_message;
    }

    @Override
    protected void initViews() {

        super.initViews();
        // Binding wires the @OnClick handler below. The views themselves are looked up with
        // findViewById.
        ButterKnife.bind(this);

        headImage = (CircleImageView) findViewById(R.id.imgHead);
        nameInput = (EditText) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_tel);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
    }

    @Override
    protected void loadData() {

        // The reply is parsed into UserInfoResponse. Only ret "0" counts as success.
        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + ApiUrls.USER_INFO, this, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {

                Log.d("UserInfo", "getUserInfo success:" + response);
                UserInfoResponse userInfoResponse = JsonUtils.fromJson(response, UserInfoResponse.class);
                // If parsing fails or ret is not "0", the fields and views stay as they were.
                if ((userInfoResponse == null) || (!userInfoResponse.getRet().equals("0"))) {
                    return;
                }

                userInfo = userInfoResponse;
                // Only the first element of val is read.
                if ((userInfo != null) && (userInfo.getVal() != null) && (userInfo.getVal().size() > 0)) {

                    portraitId = userInfo.getVal().get(0).getPortraitId();
                    headUrl = userInfo.getVal().get(0).getUrl();
                    nickname = userInfo.getVal().get(0).getEmpEnName();
                    cellPhone = userInfo.getVal().get(0).getCellPhone();

                    // 真实的birthDate格式是yyyyMMdd,而显示的时候再格式化成yyyy-MM-dd
                    String realBirthData = userInfo.getVal().get(0).getBirthDate();
                    birthDate = realBirthData.isEmpty() ? "" : realBirthData;
                }
                // Called even when val is empty, because refreshViews runs its own guard.
                refreshViews();
            }

            @Override
            public void onError(String error) {

                Log.d("UserInfo", "getUserInfo error!");
            }
        });
    }

    private void refreshViews() {

        // Same check as the load, so the views are never cleared by an empty or failed reply.
        if ((userInfo == null) || (userInfo.getVal() == null) || (userInfo.getVal().size() <= 0)) {
            return;
        }

        nameInput.setText(nickname);
        // Only the label gets the formatted date. birthDate stays compact, so the save body still
        // sends yyyyMMdd.
        birthdayText.setText(DateUtils.formatCompactDate(birthDate));
        phoneText.setText(cellPhone);

        // 头像
        if (!headUrl.isEmpty()) {
            // An empty URL skips loading, so the view keeps whatever image the layout gives it.
            Glide.with(PersonalMessageActivity.this).load(headUrl).into(headImage);
        }
    }

    /**
     * Minimal envelope for the save reply. Only ret and msg are read; val is untyped and ignored.
     */
    class SimpleResponse implements Serializable {
        private String ret;
        private String msg;
        private List<?> val;

        public String getRet() {
            return ret;
        }

        public void setRet(String ret) {
            this.ret = ret;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<?> getVal() {
            return val;
        }

        public void setVal(List<?> val) {
            this.val = val;
        }
    }

    /**
     * One handler for five ids. tv_name has no case, so clicks on it reach default and do nothing.
     */
    @OnClick({ R.id.rl_head_portrait_content, R.id.tv_name, R.id.rl_phone_content, R.id.rl_birthday_content, R.id.btnConfirm })
    public void onViewClicked(View view) {

        // Only the phone case fills and starts this intent.
        Intent intent = new Intent();
        switch (view.getId()) {

            // 修改头像
            case R.id.rl_head_portrait_content:

                // The avatar list is fetched again on every click. The dialog is built only when
                // the reply parses.
                HttpHelper.post(RtbApplication.getInstance().getHostUrl() + ApiUrls.USER_HEAD_LIST, this, new ResponseCallback() {

                    @Override
                    public void onSuccess(String response) {

                        UserHeadListResponse userHeadListResponse = JsonUtils.fromJson(response, UserHeadListResponse.class);
                        if (userHeadListResponse != null) {

                            DialogFragmentChooseHeadImg dialogFragmentChooseHeadImg = new DialogFragmentChooseHeadImg();
                            dialogFragmentChooseHeadImg.setRecyclerViewData(userHeadListResponse.getVal());
                            dialogFragmentChooseHeadImg.setOnDialogFragmentChooseHeadImgToActivity(new DialogFragmentChooseHeadImg.OnDialogFragmentChooseHeadImgToActivity() {
                                @Override
                                public void onData(String pId, String pUrl) {

                                    // The chosen id and URL replace the fields and the image at
                                    // once. They reach the server only through the save body.
                                    headUrl = pUrl;
                                    portraitId = pId;
                                    Glide.with(PersonalMessageActivity.this).load(pUrl).into(headImage);
                                    // The broadcast goes out as soon as an avatar is picked,
                                    // before any save.
                                    BroadcastHelper.getInstance().sendAction("com.ralvavia.rtb.intent.action.ACTION_HOME_REFRESH_DATA");
                                }
                            });
                            dialogFragmentChooseHeadImg.show(getSupportFragmentManager(), "dialogFragmentChooseHeadImg");
                        }
                    }

                    @Override
                    public void onError(String error) {

                        ToastUtils.showShort(PersonalMessageActivity.this, error);
                    }
                });

                break;

            // 修改手机号
            case R.id.rl_phone_content:
                intent.setClass(this, EmployeeEditCellphoneActivity.class);
                intent.putExtra("employee_item_edit", "cellphone_edit");
                intent.putExtra("employee_item_edit_value", cellPhone);
                intent.putExtra("title", "");
                // Request code 100 matches case 100 in onActivityResult, which copies the
                // "cellphone" extra back into cellPhone and phoneText.
                startActivityForResult(intent, 100);
                break;

            // 修改生日
            case R.id.rl_birthday_content:

                // Without a stored birthday the picker starts at 1980-01-01.
                String dateStr = birthDate.isEmpty() ? "19800101" : birthDate;
                List<Integer> list = new ArrayList<Integer>();
                // Splits the compact date into numbers. For example, "19900215" gives [1990, 2,
                // 15]. The string must have at least eight digits.
                list.add(Integer.parseInt(dateStr.substring(0, 4)));
                list.add(Integer.parseInt(dateStr.substring(4, 6)));
                list.add(Integer.parseInt(dateStr.substring(6, 8)));

                showBirthdayPicker(list);

                break;

            // 保存
            case R.id.btnConfirm:
                // The input's current text replaces the loaded nickname, so the checks run on what
                // is typed.
                nickname = nameInput.getText().toString();

                if (ObjectUtils.isEmpty((Object) nickname)) {
                    ToastUtils.showShort(this, "昵称不能为空");
                    return;
                }
                // The length is measured by RoleUtils.getLength, with a limit of 8.
                if (RoleUtils.getLength(nickname) > 8) {
                    ToastUtils.showLong(this, "昵称最多4个汉字或8个英文、数字");
                    return;
                }
                if (!RoleUtils.isValidNickname(nickname)) {
                    ToastUtils.showLong(this, "昵称只能是中文、英文和数字，最多8个字符");
                    return;
                }

                // A JSONException is only printed. The request is still sent with whatever keys
                // were added.
                JSONObject bodyObj = new JSONObject();
                try {
                    bodyObj.put("", RtbApplication.sEmployeeId);
                    bodyObj.put("", nickname);
                    bodyObj.put("BirthDate", birthDate);
                    bodyObj.put("CellPhone", cellPhone);
                    bodyObj.put("bsmSystemUserPortraitId", portraitId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // On ret "0" the server message is shown and the screen closes. Any other ret
                // shows the message and keeps the screen open for another try.
                HttpHelper.postJson(RtbApplication.getInstance().getHostUrl() + ApiUrls.SAVE_USER_INFO, bodyObj.toString(), this, new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {

                        SimpleResponse simpleResponse = JsonUtils.fromJson(response, SimpleResponse.class);
                        if (simpleResponse.getRet().equals("0")) {
                            Toast.makeText(PersonalMessageActivity.this, simpleResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            PersonalMessageActivity.this.finish();
                        } else {
                            ToastUtils.showShort(PersonalMessageActivity.this, simpleResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error) {

                        Toast.makeText(PersonalMessageActivity.this, "保存个人信息失败", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            default:
                break;
        }
    }

    private void showBirthdayPicker(List<Integer> list) {

        // The list order is year, month, day, as built by the birthday click.
        int year = list.get(0);
        int month = list.get(1);
        int day = list.get(2);

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(PersonalMessageActivity.this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {

                // The label gets the picker's yyyy-MM-dd text directly.
                birthdayText.setText(date);
                // yyyy-MM-dd格式化成yyyyMMdd
                String[] parArray = date.split("-");
                // Joins the parts back into compact form. For example, "1990-02-15" becomes
                // "19900215".
                birthDate = parArray[0] + parArray[1] + parArray[2];
            }

            @Override
            public void onCancel() {
            }

        }).setSelectYear(year - 1).setSelectMonth(month - 1).setSelectDay(day - 1);
        builder.create().show();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.personal_message_title);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected String getSubTitleName() {

        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent with data is applied.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    // Request code 0 copies the "name" extra into both the input and nickname,
                    // although save rereads the input.
                    String name = data.getStringExtra("name");
                    nameInput.setText(name);
                    nickname = name;
                }
                break;
            case 100:
                if (data != null) {
                    String phone = data.getStringExtra("cellphone");
                    phoneText.setText(phone);
                    cellPhone = phone;
                }
                break;
            default:
                break;
        }
    }

}
