/*
 * Shows the weekdays as a checkable list and returns the checked ones. handleIntent copies the
 * incoming selection into checkedDayOffList, which is handed to DayOffAdapter as its starting
 * selection. On each check change the adapter reports its full bean list, from which the listener
 * rebuilds checkedDayOffList. Saving sends that list back as it stands.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.shopmanage.adapter.DayOffAdapter;
import com.ralvavia.rtb.shopmanage.model.DayOffBean;
import com.ralvavia.rtb.util.SharedPreferencesHelper;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 定休日：勾选每周休息的日子。Opened with the current days under EXTRA_DAY_OFF; saving returns the
 * checked days under the same key with RESULT_OK.
 */
public class ShopDetailsDayOffActivity extends BaseWithTitleBarActivity {

    /**
     * ArrayList of DayOffBean.
     */
    public static final String EXTRA_DAY_OFF = "dayOffList";

    RecyclerView rvDayOffList;
    TextView tvSave;

    /**
     * Starts empty and is never replaced, so the object given to the adapter is the same one the
     * listener refills and the save returns.
     */
    ArrayList<DayOffBean> checkedDayOffList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_details_day_off;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.shop_day_off_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        ArrayList<DayOffBean> selected = intent.getParcelableArrayListExtra(EXTRA_DAY_OFF);
        if (selected != null) {
            // With no extra the list stays empty, and the adapter is given no starting selection.
            checkedDayOffList.addAll(selected);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        rvDayOffList.setLayoutManager(new LinearLayoutManager(this));
        // checkedDayOffList itself is passed, not a copy, which is why the listener clears and
        // refills it in place.
        DayOffAdapter adapter = new DayOffAdapter(this, checkedDayOffList);
        adapter.setListener(new DayOffAdapter.DayOffCheckListener() {
            @Override
            public void onDayOffChanged(ArrayList<DayOffBean> beans) {
                // Rebuilds the list from scratch on every change. After the loop it holds exactly
                // the checked beans, in the order of beans.
                if (checkedDayOffList != null && checkedDayOffList.size() > 0) {
                    checkedDayOffList.clear();
                }
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).isCheck()) {
                        checkedDayOffList.add(beans.get(i));
                    }
                }
            }
        });
        rvDayOffList.setAdapter(adapter);
    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_save) {
            Intent data = new Intent();
            // If the user never changes a check, the incoming selection goes back as it came in.
            data.putParcelableArrayListExtra(EXTRA_DAY_OFF, checkedDayOffList);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
