/*
 * Lets the user pick staff members and forwards them to a follow-up screen chosen by the incoming
 * shareType. loadData fetches the waiter list, turns every entry's check off, and gives it to
 * WaiterSelectAdapter. The adapter reports its list through onData, which rebuilds selectedList
 * from the checked entries. Save sends selectedList to the activity that matches shareType. Clear
 * unchecks everything by giving the adapter the stored response's list again.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.cardmanage.adapter.WaiterSelectAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel.ValBean;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.payingbill.activity.BillListCompileDetailsActivity;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;

public class ChooseResponsiblePersonActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rv_responible_person_list)
    RecyclerView rvResponiblePersonList;
    @BindView(R.id.xv_refresh)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Initial backing list handed to the adapter, whose data loadData and clear later replace
     * through setData.
     */
    private ArrayList<ValBean> candidateList = new ArrayList<ValBean>();
    /**
     * Rebuilt on each onData callback and sent to the next activity as a parcelable list, which
     * requires ValBean to be Parcelable.
     */
    private ArrayList<ValBean> selectedList = new ArrayList<ValBean>();
    private WaiterSelectAdapter responsiblePersonAdapter;
    /**
     * Kept so clear can restore the list without fetching it again. It stays null until a response
     * parses.
     */
    private ResponseWaiterListModel waiterListResponse;
    /**
     * Read under the key "shareTypt" and defaults to 0 when absent. With 0, save starts nothing.
     */
    private int shareType; // shareType = 3 为服务人

    @Override

    protected void handleIntent(Intent intent) {
        shareType = intent.getExtras().getInt("shareTypt", 0);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_choose_responible_person;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        RtbApplication.setXRefreshView(xRefreshView);
        responsiblePersonAdapter = new WaiterSelectAdapter(this, candidateList);
        // The adapter hands over its whole list, and selectedList is rebuilt from the checked
        // entries. For example, with three entries where the second and third are checked,
        // selectedList holds those two in list order.
        responsiblePersonAdapter.setDataListener(new WaiterSelectAdapter.OnDataListener() {
            @Override
            public void onData(ArrayList<ValBean> list) {
                // Emptied first so entries picked earlier are not added twice.
                if (selectedList != null && selectedList.size() > 0) {
                    selectedList.clear();
                }
                for (ValBean valBean : list) {
                    if (valBean.isCheck()) {
                        selectedList.add(valBean);
                    }
                }
            }
        });
        rvResponiblePersonList.setLayoutManager(new LinearLayoutManager(this));
        rvResponiblePersonList.setAdapter(responsiblePersonAdapter);

        // Type 3 gets one fixed title and hides clear. Every other type gets a second fixed title
        // and shows clear.
        if (shareType == 3) {
            mTitleBar.setTitleName("\u9009\u62e9\u670d\u52a1\u4eba\u5458");
            tvClear.setVisibility(View.GONE);
        } else {
            mTitleBar.setTitleName("\u9009\u62e9\u7ecf\u529e\u4eba");
            tvClear.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Changes the given list in place and returns that same list, so the stored response's entries
     * are unchecked as well.
     */
    private ArrayList<ValBean> resetCheckState(ArrayList<ValBean> list) {
        for (ValBean valBean : list) {
            valBean.setCheck(false);
        }
        return list;
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.choose_responsible_person);
    }

    @Override
    protected String getSubTitleName() {

        return RtbApplication.getInstance().getSharedPreUtils().getCompanyName();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }


    @Override
    protected void loadData() {
        // The dialog is dismissed in both the error and success callbacks.
        dialogAppLoading.show();
        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + "/hr/v2/WaiterList", new ResponseCallback() {
            @Override
            public void onError(String error) {
                dialogAppLoading.dismiss();
                ToastUtils.show(ChooseResponsiblePersonActivity.this, error);
            }

            @Override
            public void onSuccess(String response) {
                dialogAppLoading.dismiss();
                waiterListResponse = JsonUtils.fromJson(response, ResponseWaiterListModel.class);
                if (waiterListResponse != null) {
                    // The server's message is shown for every parsed response, whether or not ret
                    // is "0".
                    ToastUtils.show(ChooseResponsiblePersonActivity.this, waiterListResponse.getMsg().toString());
                    // Only ret "0" updates the adapter. Any other value keeps the current list.
                    if (waiterListResponse.getRet().equals("0")) {
                        responsiblePersonAdapter.setData(resetCheckState(waiterListResponse.getVal()));
                    }
                }
            }
        }, this);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @OnClick({R.id.tv_save, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Nothing happens while no entry is checked.
                if (selectedList != null && selectedList.size() > 0) {
                    Intent intent = new Intent();
                    // 1 and 2 go to CustomerBuyCardActivity, 3 to BillListCompileDetailsActivity and
                    // 5 to RenewBlueCardActivity. Any other type starts nothing. The chosen type is
                    // passed on under the same "shareTypt" key.
                    switch (shareType) {
                        case 1:
                            intent.setClass(this, CustomerBuyCardActivity.class);
                            intent.putExtra("shareTypt", 1);
                            break;
                        case 2:
                            intent.setClass(this, CustomerBuyCardActivity.class);
                            intent.putExtra("shareTypt", 2);
                            break;
                        case 3:
                            // This branch adds no "shareTypt" extra, only the selected entries.
                            intent.setClass(this, BillListCompileDetailsActivity.class);
                            break;
                        case 5:
                            intent.setClass(this, RenewBlueCardActivity.class);
                            intent.putExtra("shareTypt", 5);
                            break;
                        default:
                            return;
                    }
                    intent.putParcelableArrayListExtra("mToShares", selectedList);
                    startActivity(intent);
                }
                break;
            case R.id.tv_clear:
                // the list may not be loaded yet
                if (waiterListResponse != null) {
                    // Every check is turned off again. selectedList itself changes only through
                    // the adapter's onData callback.
                    responsiblePersonAdapter.setData(resetCheckState(waiterListResponse.getVal()));
                }
                break;
            default:
                break;
        }
    }
}
