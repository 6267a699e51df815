/*
 * Drives a three-step form for creating a service booking: choose a customer, then a time and
 * staff member, then projects, and finally confirm. Each step opens another screen, and the result
 * comes back through the shared AddBookingBean singleton: onClick resets its resultState to 0
 * before leaving, and onResume reads resultState 1, 2 or 3 and copies the matching values from the
 * bean into the matching row, setting that step's flag. The time step can only be opened after a
 * customer is chosen and the project step only after a time, and the confirm button appears once
 * all three flags are set. Confirming posts the booking, and onDestroy clears the shared bean.
 */
package com.ralvavia.rtb.booking;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.model.AddBookingBean;
import com.ralvavia.rtb.booking.model.BookingChooseProjectJsonBean;
import com.ralvavia.rtb.booking.model.ShopServiceBookingResponse;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogSaveSuccess;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加预约页面
 */

public class AddBookingActivity extends BaseWithTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.ll_book_customer_text)
    LinearLayout mLlBookCustomerText;//姓名性别等布局
    @BindView(R.id.iv_book_customer_go)
    ImageView mIvBookCustomerGo;//跳转客户的按钮
    @BindView(R.id.tv_book_customer_choose)
    TextView mTvBookCustomerChoose;//预约客户
    @BindView(R.id.tv_book_project_text)
    TextView mTvBookProjectText;//预约项目的文本显示
    @BindView(R.id.tv_book_hairdresser_time_text)
    TextView mTvBookHairdresserTimeText;//预约时间及美容师
    @BindView(R.id.tv_sure)
    TextView mTvSure;//确认按钮
    @BindView(R.id.rl_book_customer)
    RelativeLayout rlBookCustomer;
    @BindView(R.id.rl_book_hairdresser_time)
    RelativeLayout rlBookHairdresserTime;
    @BindView(R.id.rl_book_project)
    RelativeLayout rlBookProject;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;//客户名称
    @BindView(R.id.tv_customer_sex)
    TextView mTvCustomerSex;//客户性别的图标
    @BindView(R.id.tv_customer_number)
    TextView mTvCustomerNumber;//客户编号
    @BindView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;//客户电话
    @BindView(R.id.iv_book_project_go)
    ImageView mIvBookProjectGo;
    @BindView(R.id.iv_book_hairdresser_time_go)
    ImageView mIvBookHairdresserTimeGo;
    @BindView(R.id.ll_booking_time_text)
    LinearLayout mLlBookingTimeText;//预约时间相关
    @BindView(R.id.tv_customer_date)
    TextView mTvCustomerDate;//预约时间
    @BindView(R.id.tv_customer_position_name)
    TextView mTvCustomerPositionName;//职位姓名
    @BindView(R.id.tv_customer_position)
    TextView mTvCustomerPosition;
    @BindView(R.id.rl_group_content)
    RelativeLayout mRlGroupContent;
    /**
     * Step flags are set in onResume and never reset in this class, so once a step has completed
     * it stays complete for the life of the activity, even when a later resume finds resultState
     * at 0.
     */
    private boolean isCustomerSelected = false;
    private boolean isTimeSelected = false;
    private boolean isProjectSelected = false;

    /**
     * Builds the request body from the bean: the item list is parsed out of the JSON string from
     * getForJson, and if that yields no items the method returns without sending anything and
     * without telling the user.
     */
    private void postShopServiceBooking() {
        AddBookingBean bookingBean = AddBookingBean.getInstance();
        Log.i("TZL", "postShopServiceBooking: \n" + bookingBean.getForJson());
        BookingChooseProjectJsonBean jsonBean = JsonUtils.fromJson(bookingBean.getForJson(),
                BookingChooseProjectJsonBean.class);

        if (jsonBean != null && jsonBean.getItemList() != null && jsonBean.getItemList().size() > 0) {
            Map map = new HashMap();
            // 客户id ,预约日期,预约开始时间
            map.put("crm_customer_ID", bookingBean.getCustomerId());
            map.put("BookingDate", bookingBean.getCustomerData());
            map.put("StartTime", bookingBean.getCustomerTime());
            // 服务员工
            map.put("ServiceEmployee", bookingBean.getCustomerEmployeeId());
            // 项目类别ID,只传第一个项目的
            map.put("ServiceItemGroupID", jsonBean.getItemList().get(0).getFor_group_id());

            // 备注
            map.put("Remark", "");

            // itemIds repeats each item's id once per unit bought: items A with buyCount 2 and B
            // with buyCount 1 give [A, A, B], and an item with buyCount 0 contributes nothing. The
            // group id sent above comes only from the first item.
            List array = new ArrayList<>();
            for (int i = 0; i < jsonBean.getItemList().size(); i++) {
                //获取到项目的数量，  添加到列表中
                for (int j = 0; j < jsonBean.getItemList().get(i).getBuyCount(); j++) {
                    array.add(jsonBean.getItemList().get(i).getSr_item_ID());
                }
            }
            map.put("itemIds", array);

            String json = JsonUtils.toJson(map);
            Log.i(TAG, "postShopServiceBooking:111 " + json);
            // onSuccess and onCodeErr cast the untyped value to ShopServiceBookingResponse, so
            // this call must deliver that type to the callback.
            ApiClient.getInstance().postShopServiceBooking(json, new ResponseCallback() {
                @Override
                protected void onSuccess(Call call, Object value) {
                    onBookingSuccess(call, (ShopServiceBookingResponse) value);
                }

                @Override
                protected void onCodeErr(Call call, Object value) {
                    onBookingFailure(call, (ShopServiceBookingResponse) value);
                }

                // Shows the save-success dialog, then closes the screen 1000 ms later through
                // RtbApplication.postUIDelayed, leaving the dialog visible for that second.
                protected void onBookingSuccess(Call<ShopServiceBookingResponse> call,
                                                ShopServiceBookingResponse response) {
                    final DialogSaveSuccess dialogSaveSuccess = new DialogSaveSuccess(AddBookingActivity.this);
                    dialogSaveSuccess.show();
                    dialogSaveSuccess.setMsgContent("预约成功");
                    RtbApplication.getInstance().postUIDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }

                // Error-code responses only show the server message in a toast, a null response
                // shows nothing, and the screen stays open.
                protected void onBookingFailure(Call<ShopServiceBookingResponse> call,
                                                ShopServiceBookingResponse response) {
                    if (response != null) {
                        ToastUtils.show(response.getMsg());
                    }
                }
            });
        }
    }


    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.add_booking);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_booking;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        rlBookCustomer.setOnClickListener(this);
        rlBookHairdresserTime.setOnClickListener(this);
        rlBookProject.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        // Label combines the staff title from shared preferences with the suffix 师, and onClick
        // later forwards this text as the time screen's title.
        mTvBookHairdresserTimeText.setText("预约时间及" + RtbApplication.getInstance().getSharedPreUtils().getStaffTitle() + "师");
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    public void onClick(View v) {
        // Reset runs for every click, including confirm, so onResume only reacts to a resultState
        // that the next screen sets after this point.
        AddBookingBean.getInstance().setResultState(0);
        switch (v.getId()) {
            case R.id.rl_book_customer:
                Intent cusomerIntent = new Intent(AddBookingActivity.this, CustomerSystemActivity.class);
                // Customer and project screens receive EXTRA_IS_ADD_RESERVATION as the int 1,
                // while the time screen receives it as boolean true, so each receiver has to read
                // it with the matching type.
                cusomerIntent.putExtra("EXTRA_IS_ADD_RESERVATION", 1);
                // Whatever customer number is currently shown is passed as companyuniquecode.
                cusomerIntent.putExtra("companyuniquecode", mTvCustomerNumber.getText().toString());
                startActivity(cusomerIntent);
                break;
            case R.id.rl_book_hairdresser_time:
                if (isCustomerSelected) {

                    Intent timeIntent = new Intent(AddBookingActivity.this, BookingTimeHairdresserActivity.class);
                    timeIntent.putExtra("EXTRA_PUT_TITLE", mTvBookHairdresserTimeText.getText().toString());
                    timeIntent.putExtra("EXTRA_IS_ADD_RESERVATION", true);
                    startActivity(timeIntent);
                } else {
                    Toast.makeText(AddBookingActivity.this, "请先预约顾客", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.rl_book_project:
                if (isTimeSelected) {
                    Intent projectIntent = new Intent(AddBookingActivity.this, ChooseProjectActivity.class);
                    projectIntent.putExtra("EXTRA_IS_ADD_RESERVATION", 1);
                    // Bean's current JSON string is passed to the project screen under the key
                    // bookingChildId.
                    projectIntent.putExtra("bookingChildId", AddBookingBean.getInstance().getForJson());
                    startActivity(projectIntent);
                } else {
                    Toast.makeText(AddBookingActivity.this, "请先预约时间", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_sure:
                postShopServiceBooking();
                break;
        }
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton's booking data so it does not carry into the next time this screen
        // is used.
        AddBookingBean.clearData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AddBookingBean bookingBean = AddBookingBean.getInstance();

        // Only one branch runs per resume, matching the last step completed; values from earlier
        // steps stay on screen from previous resumes.
        if (bookingBean.getResultState() == 1) {
            //点击获取到的客户的页面
            mTvBookCustomerChoose.setVisibility(View.GONE);
            mLlBookCustomerText.setVisibility(View.VISIBLE);
            mTvCustomerName.setText(bookingBean.getCustomerName());
            // Sex code "0" shows the women icon; any other value, including null, shows the man
            // icon.
            mTvCustomerSex.setBackgroundResource("0".equals(bookingBean.getCustomerSex()) ? R.drawable.women : R.drawable.man);
            mTvCustomerNumber.setText(bookingBean.getCustomerNumber());
            mTvCustomerPhone.setText(bookingBean.getCustomerPhone());
            //将预约顾客的右侧图标设为完成状态
            mIvBookCustomerGo.setImageResource(R.drawable.booking_finish);
            isCustomerSelected = true;
        } else if (AddBookingBean.getInstance().getResultState() == 2) {
            //点击获取到的客户的时间
            mTvBookHairdresserTimeText.setVisibility(View.GONE);
            mLlBookingTimeText.setVisibility(View.VISIBLE);
            try {
                // formatDate may throw ParseException; then the date text and the staff icon are
                // skipped, but the name line, finish icon and isTimeSelected below are still
                // applied.
                mTvCustomerDate.setText(DateUtils.formatDate(bookingBean.getCustomerData()) + "  " + bookingBean.getCustomerTime());
                // No icon when both position name and employee id are empty strings; a null value
                // fails the equals check and leads to the icon branch.
                if ("".equals(bookingBean.getCustomerPositionName()) && "".equals(bookingBean.getCustomerEmployeeId())) {
                    mTvCustomerPositionName.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable drawableWoman = getResources().getDrawable(R.drawable.women);
                    // setCompoundDrawables draws with each drawable's own bounds, so bounds are
                    // set to the minimum size first; empty bounds would draw nothing.
                    drawableWoman.setBounds(0, 0, drawableWoman.getMinimumWidth(), drawableWoman.getMinimumHeight());
                    Drawable drawableMan = getResources().getDrawable(R.drawable.man);
                    drawableMan.setBounds(0, 0, drawableMan.getMinimumWidth(), drawableMan.getMinimumHeight());
                    // Staff sex "0" picks the women icon, anything else the man icon, placed on
                    // the right side of the text.
                    mTvCustomerPositionName.setCompoundDrawables(null, null, "0".equals(bookingBean.getCustomerEmploySex()) ? drawableWoman : drawableMan, null);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Career and position name are joined with two spaces; a null value appears as the
            // text null.
            mTvCustomerPositionName.setText(bookingBean.getCustomerCareer() + "  " + bookingBean.getCustomerPositionName());
            //将预约美容师的右侧图标设为完成状态
            mIvBookHairdresserTimeGo.setImageResource(R.drawable.booking_finish);
            isTimeSelected = true;
        } else if (AddBookingBean.getInstance().getResultState() == 3) {
            //点击获取到的客户的项目
            mTvBookProjectText.setText(bookingBean.getBookProject());
            //将预约项目的右侧图标设为完成状态
            mIvBookProjectGo.setImageResource(R.drawable.booking_finish);
            isProjectSelected = true;
        }

        // Confirm button is only made visible here and never hidden again by this class.
        if (isCustomerSelected && isTimeSelected && isProjectSelected) {
            mTvSure.setVisibility(View.VISIBLE);
        }

    }
}
