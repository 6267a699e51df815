/*
 * Shows a read-only summary of the account and shop values held in RegisterData and requires the
 * agreement checkbox before moving on to RegisterVerifyActivity. The checkbox gets an enlarged
 * touch area, clicking it recolours the next button to match its state, and the agreement text
 * opens BrowserActivity with the terms page.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.home.BrowserActivity;
import com.ralvavia.rtb.registerlogin.model.RegisterData;
import com.ralvavia.rtb.widget.InfoTextView;

import java.util.ArrayList;
import java.util.Arrays;

public class RegisterInfoActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_register_username)
    InfoTextView tvRegisterUsername;
    @BindView(R.id.tv_register_nickname)
    InfoTextView tvRegisterNickname;
    @BindView(R.id.tv_register_gender)
    InfoTextView tvRegisterGender;
    @BindView(R.id.tv_register_shop_name)
    InfoTextView tvRegisterShopName;
    @BindView(R.id.tv_register_shop_area)
    InfoTextView tvRegisterShopArea;
    @BindView(R.id.tv_register_shop_address)
    InfoTextView tvRegisterShopAddress;
    @BindView(R.id.tv_register_shop_telephone)
    InfoTextView tvRegisterShopTelephone;
    @BindView(R.id.tv_register_shop_type)
    InfoTextView tvRegisterShopType;
    @BindView(R.id.tv_register_shop_time)
    InfoTextView tvRegisterShopTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_next_view)
    TextView tvNextView;
    @BindView(R.id.cb_info)
    CheckBox cbInfo;

    /**
     * Indexed by the numeric gender string in RegisterData: "0" shows the first entry and "1" the
     * second.
     */
    final ArrayList<String> genderOptions = new ArrayList<>(Arrays.asList(new String[]{"女", "男"}));

    @Override
    protected int initLayout() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Adds 50 dp of touch area on each side of the checkbox.
        expandTouchArea(cbInfo, ConvertUtils.dp2px(50));
    }

    /**
     * 扩大一个View的点击区域
     * @param size 需要增加的大小
     */
    private void expandTouchArea(final View view, final int size) {
        // The hit rect is empty until the view is laid out, so the area is set after layout.
        view.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                // Example: with size 150 px, a hit rect of (0,0,40,40) becomes (-150,-150,190,190)
                // in the parent's coordinates.
                view.getHitRect(rect);
                rect.top -= size;    // increase top hit area
                rect.left -= size;   // increase left hit area
                rect.bottom += size; // increase bottom hit area
                rect.right += size;  // increase right hit area
                TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                // The delegate goes on the direct parent only, and only when that parent is a
                // View. A parent holds a single TouchDelegate, so this replaces any delegate it
                // had.
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {
        startActivity(new Intent(this, RegisterVerifyActivity.class));
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void loadData() {
        // Any exception, such as a non-numeric gender or one outside 0..1, stops the fill at that
        // point. Fields set before it keep their values, and the remaining ones stay blank.
        try {
            tvRegisterUsername.setValue(RegisterData.getInstance().getUserName());
            tvRegisterNickname.setValue(RegisterData.getInstance().getEmpEnName());
            tvRegisterGender.setValue(genderOptions.get(Integer.parseInt(RegisterData.getInstance().getGender())));
            tvRegisterShopName.setValue(RegisterData.getInstance().getShopName());
            tvRegisterShopArea.setValue(RegisterData.getInstance().getShopArea());
            tvRegisterShopAddress.setValue(RegisterData.getInstance().getShopAddress());
            tvRegisterShopTelephone.setValue(RegisterData.getInstance().getShopTel());
            tvRegisterShopType.setValue(RegisterData.getInstance().getShopType());
            // Shows the hours as open and close joined by "-".
            tvRegisterShopTime.setValue(RegisterData.getInstance().getOpenTime() + "-" + RegisterData.getInstance().getCloseTime());
        } catch (Exception e) {

        }
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.login_register_agreement_title);
    }

    @Override
    protected String getSubTitleName() {
        return null;
    }

    @OnClick({R.id.tv_next_view, R.id.cb_info, R.id.tv_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_view:
                // Without the tick the next button does nothing; its colour is only a hint.
                if(cbInfo.isChecked()) {
                    nextActivity();
                }
                break;
            case R.id.cb_info:
                // The click is delivered after the checkbox toggles, so isChecked is already the
                // new state.
                if(cbInfo.isChecked()) {
                    tvNextView.setBackgroundColor(getResources().getColor(R.color.colorDarkOrange));
                    tvNextView.setTextColor(Color.WHITE);
                } else {
                    tvNextView.setBackgroundColor(getResources().getColor(R.color.content_background));
                    tvNextView.setTextColor(getResources().getColor(R.color.colorexplainleveltext));
                }
                break;
            case R.id.tv_info:
                Intent intent = new Intent();
                intent.setClass(this, BrowserActivity.class);
                intent.putExtra("url", "http://www.shop-service.example/agreement/");
                intent.putExtra("title", "用户协议及收费说明");
                startActivity(intent);
                break;
        }
    }
}
