/*
 * Shows a list of items passed in by intent, lets the user type a new results value for any row on
 * a custom number keyboard, and forwards the edited list to a screen chosen by the source type.
 * handleIntent supplies the list and the type. initViews builds the keyboard and an adapter over
 * that same list. A row tap records its index and opens the keyboard panel, the keyboard's OK
 * writes the typed text into that row, and the confirm button moves on only when the total of all
 * results is at most 100.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.payingbill.activity.BillListCompileDetailsActivity;
import com.ralvavia.rtb.payingbill.activity.adapter.ShareListAdapter;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.MyKeyBoardView;

import java.util.ArrayList;

public class ResultsToShareActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.rc_share_list)
    RecyclerView rcShareList;
    @BindView(R.id.tv_results_to_share_ok)
    TextView tvResultsToShareOk;
    @BindView(R.id.ed_results_text)
    EditText edResultsText;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.ll_resutls_keyboard)
    LinearLayout llResutlsKeyboard;

    /**
     * Written by the row-click listener and read by the keyboard's OK callback; it stays 0 until a
     * row has been tapped.
     */
    private int selectedIndex; //选中的指标
    KeyboardUtil keyboardUtil;//自定义键盘工具类
    private ShareListAdapter shareAdapter; //指标列表适配器
    /**
     * The adapter is built over whatever list this field holds when initViews runs, and the OK
     * callback changes its items in place, so the confirm button forwards the same edited objects.
     */
    private ArrayList<ResponseWaiterListModel.ValBean> toShares = new ArrayList<>();//需要改动的指标列表
    private int shareType;//来源类型：3 跳转账单详情，1、2 跳转客户购卡，5 跳转续卡
    @OnClick({R.id.tv_results_to_share_ok, R.id.ll_resutls_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_results_to_share_ok:
                // Totals every row's results: for example 30, 50 and 25 give 105, which shows the
                // toast and stays here, while 40 and 60 give exactly 100 and pass.
                int results = 0;
                for (ResponseWaiterListModel.ValBean share : toShares) {
                    results += NumberUtils.toInt(share.getResults());
                }
                if (results>100){
                    ToastUtils.show(this,"超过了");
                    return;
                }
                // Every branch forwards the list under "mToShares". Types 1, 2 and 5 also pass
                // their type on under "shareTypt" and type 3 does not. Any other type, including
                // the 0 that handleIntent gives when the extra is absent, starts nothing.
                Intent intent = new Intent();
                if (shareType == 3) {
                    intent.setClass(this, BillListCompileDetailsActivity.class);
                    intent.putParcelableArrayListExtra("mToShares", toShares);
                    startActivity(intent);
                } else if (shareType == 1) {
                    intent.setClass(this, CustomerBuyCardActivity.class);
                    intent.putExtra("shareTypt",1);
                    intent.putParcelableArrayListExtra("mToShares", toShares);
                    startActivity(intent);
                }else if(shareType ==2){
                    intent.setClass(this, CustomerBuyCardActivity.class);
                    intent.putExtra("shareTypt",2);
                    intent.putParcelableArrayListExtra("mToShares", toShares);
                    startActivity(intent);
                }else if(shareType ==5){
                    intent.setClass(this, RenewBlueCardActivity.class);
                    intent.putExtra("shareTypt",5);
                    intent.putParcelableArrayListExtra("mToShares", toShares);
                    startActivity(intent);
                }
                break;
            // Tapping the keyboard panel itself closes it without changing any row, the same as
            // the keyboard's cancel.
            case R.id.ll_resutls_keyboard:
                llResutlsKeyboard.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_results_to_share;
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.results_to_share);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitleName().toString();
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
    protected void handleIntent(Intent intent) {
        // The keys "mToShares" and "shareTypt" must match those the starting screen uses and those
        // this screen forwards with.
        toShares = intent.getParcelableArrayListExtra("mToShares");
        shareType = intent.getIntExtra("shareTypt",0);
    }

    @Override
    protected void initViews() {
        isShowGuide = true;
        super.initViews();
        ButterKnife.bind(this);

        // Runs before the adapter is attached because the row-click listener uses keyboardUtil as
        // soon as a row is tapped.
        setupKeyboard();

        shareAdapter = new ShareListAdapter(this, toShares);
        shareAdapter.setOnItemClickListener(new ShareListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                llResutlsKeyboard.setVisibility(View.VISIBLE);
                // All rows share one EditText, so the keyboard always edits that field and
                // selectedIndex decides which row receives the text.
                keyboardUtil.attachTo(edResultsText);
                selectedIndex = position;
            }
        });
        rcShareList.setLayoutManager(new LinearLayoutManager(this));
        rcShareList.setAdapter(shareAdapter);
    }

    //设置自定义键盘的点击事件
    private void setupKeyboard() {
        keyboardUtil = new KeyboardUtil(this);
        //点击确定的点击事件
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                llResutlsKeyboard.setVisibility(View.GONE);
                // Empty input leaves the row as it was. Otherwise the raw text becomes that row's
                // results, the adapter is refreshed from the list, and the field is cleared so the
                // next row starts empty.
                if (!edResultsText.getText().toString().isEmpty()) {
                    toShares.get(selectedIndex).setResults(edResultsText.getText().toString());
                    shareAdapter.setData(toShares);
                    edResultsText.setText("");
                }
            }
        });
        //点击取消的点击事件
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                llResutlsKeyboard.setVisibility(View.GONE);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
