/*
 * Shows the current store's billing orders in a list, with a keyword search and a delete action on
 * each row. Every reload goes through loadBills, which sends the keyword as parameter q, replaces
 * the adapter data and toggles the empty page and its image and text. Resuming the screen, the
 * search action, refreshNet and a successful delete all call loadBills. A delete is confirmed in a
 * dialog, sent as a DELETE request, and on success the list is reloaded with the last keyword.
 * searchKeyword is the state these paths share.
 */
package com.ralvavia.rtb.payingbill.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.payingbill.BillListDetailsNewActivity;
import com.ralvavia.rtb.payingbill.activity.adapter.BillListAdapter;
import com.ralvavia.rtb.payingbill.model.ResponseBillListModel;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.ClearEditText;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 账单列表
 */
public class BillListActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.tv_search_customer)
    ClearEditText tvSearchCustomer;
    @BindView(R.id.rc_bill_list)
    RecyclerView rcBillList;
    @BindView(R.id.ll_paying_bill_view)
    LinearLayout llPayingBillView;
    @BindView(R.id.iv_default_image)
    ImageView ivDefaultImage;
    @BindView(R.id.tv_default_text)
    TextView tvDefaultText;
    @BindView(R.id.paying_bill_list_empty)
    View llEmptyPage;
    /**
     * Last submitted search text. onResume and a successful delete reload with it, so a search
     * survives leaving and returning to the screen. It starts empty, so the first load is
     * unfiltered.
     */
    private String searchKeyword = "";
    private BillListAdapter adapter;
    /**
     * List handed to the adapter. Each successful load replaces it with the server's list rather
     * than appending to it.
     */
    private ArrayList<ResponseBillListModel.ValBean.TblBean> bills = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_paying_bill_list;
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.paying_bill);
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the store name kept in shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Registers with the application's activity manager. onDestroy removes it again, so the
        // two calls must stay paired.
        RtbApplication.getInstance().getActivityManager().addActivity(this);
        // The default placeholder is set once here. Later loads with a non-empty keyword switch it
        // to the search-empty message, and loads without a keyword switch it back.
        showEmptyView(R.drawable.payingbill_default_image, "亲，暂无任何结账信息哦~");
        adapter = new BillListAdapter(this, bills);
        // The adapter reports only the order id of the row. Nothing is removed locally: the list
        // changes only after the server reload that follows a successful deleteOrder.
        adapter.setOnDeleteListener(new BillListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final String orderId) {
                // 删除服务订单
                final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                dialog.setViewType(2);
                dialog.setTvMessageMsg("是否删除此服务订单？");
                dialog.setSureMsg(getResources().getString(R.string.timepicker_finish));
                dialog.setTvCancelMsg(getResources().getString(R.string.cancel));
                dialog.setTvSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes first. The delete then runs asynchronously and reports
                        // its result through toasts.
                        dialog.dismiss();
                        deleteOrder(orderId);
                    }
                });
                dialog.setTvCancelOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
            }
        });
        rcBillList.setLayoutManager(new LinearLayoutManager(this));
        rcBillList.setAdapter(adapter);

        tvSearchCustomer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean result = false;
                // IME_NULL or IME_ACTION_SEARCH triggers a search, with or without a key event.
                if (actionId == 0 || actionId == 3) {
                    // Submitting an empty field clears the filter: the empty keyword is stored and
                    // loaded, which also restores the default placeholder.
                    searchKeyword = tvSearchCustomer.getText().toString();
                    if (TextUtils.isEmpty(searchKeyword)) {
                        searchKeyword = "";
                    }
                    loadBills(searchKeyword);
                    result = true;
                }
                return result;
            }
        });
        tvSearchCustomer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus changes the gravity. Losing focus leaves the text
                // left-aligned.
                if (b) {
                    tvSearchCustomer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        });
    }

    private void showEmptyView(int imgId, String msg) {
        ivDefaultImage.setImageResource(imgId);
        tvDefaultText.setText(msg);
    }

    @Override
    protected void refreshNet() {
        // A refresh always loads unfiltered but does not clear searchKeyword, so the next onResume
        // reload applies the old search again.
        super.refreshNet();
        loadBills("");
    }

    private void loadBills(final String keyword) {
        // The loading dialog is dismissed only in the complete() override below.
        dialogAppLoading.show();
        Map<String, String> map = new HashMap<>();
        // An empty keyword is still sent, as q with an empty value.
        map.put("q", keyword);
        ApiClient.getInstance().getBillList(map, new ResponseCallback() {
            @Override
            protected void onSuccess(Call call, Object response) {
                onBillsLoaded(call, (ResponseBillListModel) response);
            }

            @Override
            protected void onCodeErr(Call call, Object response) {
                onBillsError(call, (ResponseBillListModel) response);
            }

            protected void onBillsLoaded(Call<ResponseBillListModel> call,
                                         ResponseBillListModel model) {
                // The placeholder depends on the keyword this request was made with, not on
                // searchKeyword when the response arrives. For example, a search for "Li" that
                // returns an empty tbl shows the search_empty image with the not-found text.
                if (!TextUtils.isEmpty(keyword)) {
                    showEmptyView(R.drawable.search_empty, "没有搜索到任何数据~");
                } else {
                    showEmptyView(R.drawable.payingbill_default_image, "亲，暂无任何结账信息哦~");
                }
                if (model != null) {
                    // A ret of "0" marks success. Any other code leaves the previous rows in the
                    // adapter, makes the empty page visible and toasts the server message.
                    if (model.getRet().equals("0")) {
                        bills = model.getVal().getTbl();
                        adapter.setData(bills);
                        // Only the empty page's visibility is toggled. The RecyclerView itself is
                        // never hidden here.
                        if (model.getVal().getTbl().size() == 0) {
                            llEmptyPage.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyPage.setVisibility(View.GONE);
                        }
                    } else {
                        llEmptyPage.setVisibility(View.VISIBLE);
                        ToastUtils.show(BillListActivity.this, model.getMsg());
                    }
                } else {
                    // A null body shows the empty page without any toast.
                    llEmptyPage.setVisibility(View.VISIBLE);
                }
            }

            protected void onBillsError(Call<ResponseBillListModel> call,
                                        ResponseBillListModel response) {
                // On an error code the adapter keeps its previous rows. Only the empty page, the
                // toast and the placeholder change.
                llEmptyPage.setVisibility(View.VISIBLE);
                ToastUtils.show(BillListActivity.this, response.getMsg());
                if (!TextUtils.isEmpty(keyword)) {
                    showEmptyView(R.drawable.search_empty, "没有搜索到任何数据~");
                } else {
                    showEmptyView(R.drawable.payingbill_default_image, "亲，暂无任何结账信息哦~");
                }
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display and the return from the details
        // screen, and keeps the current search.
        loadBills(searchKeyword);
    }

    @Override
    protected void onLeftBtnClickedListener() {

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
    protected void handleIntent(Intent intent) {
        // When the flag is set, the details screen opens at once with saleOrderId forwarded, and a
        // missing extra is forwarded as null. Without the flag the intent is ignored.
        boolean isOpenBillListCompileDetailsNewActivity = intent.getBooleanExtra("EXTRA_OPEN_BILL_LIST_COMPILE_DETAILS_NEW_ACTIVITY", false);
        String saleOrderId = intent.getStringExtra("saleOrderId");
        if (isOpenBillListCompileDetailsNewActivity) {
            Intent mIntent = new Intent();
            mIntent.setClass(BillListActivity.this, BillListDetailsNewActivity.class);
            mIntent.putExtra("saleOrderId", saleOrderId);
            startActivity(mIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RtbApplication.getInstance().getActivityManager().removeActivity(this);
    }

    @OnClick(R.id.tv_search_customer)
    public void onViewClicked(View view) {
    }

    private void deleteOrder(String saleOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("saleOrderId", saleOrderId);
        // The request body is the map serialised by JsonUtils.toJson, carrying a single
        // saleOrderId key.
        final String data = JsonUtils.toJson(map);

        // Sends a DELETE to the host URL plus /settling/v2/saleOrderPackage. It uses a different
        // HTTP helper and callback type from loadBills, and its callback receives the raw response
        // string.
        com.ralvavia.rtb.http.HttpHelper.sendDeleteRequest(RtbApplication.getInstance().getHostUrl() + "/settling/v2/saleOrderPackage", data,
                this, new com.ralvavia.rtb.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        BaseResponse responseSomeData = JsonUtils.fromJson(response, BaseResponse.class);
                        // Any response that parses, whatever its code, toasts its msg and reloads
                        // with searchKeyword. A response that doesn't parse causes no toast and no
                        // reload.
                        if (responseSomeData != null) {
                            ToastUtils.show(BillListActivity.this, responseSomeData.getMsg().toString());
                            loadBills(searchKeyword);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Failures only toast, and the list is not reloaded.
                        ToastUtils.show(BillListActivity.this, msg);
                    }
                });
    }
}
