/*
 * Lets the user type a name for a stored-value card (type 1) or a metering card (type 2) and
 * returns it to the caller. handleIntent reads the card type and the current name from the extras.
 * initViews then uses those two fields to choose the title and pre-fill the input, so it relies on
 * handleIntent having already run. Tapping OK checks the text and, if it passes, sends RESULT_OK
 * with CardNameKey and CardNameValue before the activity finishes.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.ClearEditText;

/**
 * 创建卡名称
 *
 */
public class CreateNameCardActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.ct_name_card)
    ClearEditText ctNameCard;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    //创建卡名称 key
    private int cardType = 0;
    /**
     * This holds null if the caller sent no "CardName" extra, because getStringExtra has no
     * default value.
     */
    private String cardName = "";
    @Override
    protected int initLayout() {
        return R.layout.activity_create_name_card;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing "CardNameKey" gives 0, which matches neither branch in initViews, so the title
        // bar keeps whatever title it already had.
        cardType = intent.getIntExtra("CardNameKey", 0);
        cardName = intent.getStringExtra("CardName");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        if (cardType == 1) {
            //储值卡
            mTitleBar.setTitleName( getResources().getString(R.string.value_card_setting));
        } else if (cardType == 2) {
            //计次卡
            mTitleBar.setTitleName( getResources().getString(R.string.metering_card_setting));
        }
        ctNameCard.setText(cardName);
        // The hint is cleared on the first touch. Returning false lets the edit text still handle
        // the touch itself, so focus and the cursor keep working.
        ctNameCard.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                ctNameCard.setHint("");
                return false;
            }
        });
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
    protected String getTitleName() {
        // No title comes from here; the title is set in initViews from cardType, and only for
        // types 1 and 2.
        return null;
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                //确定
                String str = ctNameCard.getText().toString();
                // Empty input only shows a toast and the screen stays open. Non-empty input still
                // has to pass RoleUtils.isValidName; if it fails, the toast shows the name rules
                // and the screen also stays open.
                if (ObjectUtils.isEmpty((Object) str)) {
                    ToastUtils.show(this, "请输入卡名称");
                } else {
                    // 效验字符串
                    if (RoleUtils.isValidName(str)) {
                        Intent intent = new Intent();
                        // The card type is sent back along with the name, so one result handler in
                        // the caller can tell which card the name belongs to.
                        intent.putExtra("CardNameKey", cardType);
                        intent.putExtra("CardNameValue", str);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.show(this,  getResources().getString(R.string.new_card_name_description));
                    }
                }
                break;
        }
    }
}
