/*
 * Lists the positions the server returns and runs in one of two modes. When the intent extra
 * "position_list" equals "setting", tapping a row opens PermissionSettingActivity for that
 * position. Otherwise, tapping a row hands the position back to the caller with result code 95.
 * The add row opens the same permission screen for a new position, and it is shown only when a
 * non-empty "lastActivity" extra arrived. initViews reads the flag that handleIntent sets, so it
 * relies on handleIntent having run first. Each return from the permission screen reloads the
 * list.
 */
package com.ralvavia.rtb.employee.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.adapter.PositionAdapter;
import com.ralvavia.rtb.employee.model.PositionData;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.ArrayList;

/**
 * Description：职位列表
 */
public class PositionListActivity extends BaseWithTitleBarActivity {

    /**
     * These fields are filled both by the binding class and again by findViewById in initViews,
     * using the same ids.
     */
    @BindView(R.id.lv_position)
    ListView lvPosition;
    @BindView(R.id.ll_add_position)
    LinearLayout llAddPosition;
    /**
     * Replaced on every successful load and handed to that load's adapter.
     */
    ArrayList<PositionData.Position> positions;
    private boolean fromLastActivity;

    @Override
    protected int initLayout() {
        return R.layout.activity_position_list;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        String lastActivity = intent.getStringExtra("lastActivity");
        // Any non-empty value, whatever its content, counts as coming from the previous activity
        // and shows the add row.
        if (!ObjectUtils.isNotEmpty((Object) lastActivity)) {
            fromLastActivity = false;
        } else {
            fromLastActivity = true;
        }
    }

    @Override
    protected void initViews() {
        isShowGuide = true;
        super.initViews();
        mTitleBar.setTitleName("职位列表");
        lvPosition = (ListView) findViewById(R.id.lv_position);
        llAddPosition = (LinearLayout) findViewById(R.id.ll_add_position);

        llAddPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing -1 adds no extras, so the permission screen reads customerId as 0 and
                // opens in new-position mode.
                openPermissionSetting(-1);
            }
        });

        if (fromLastActivity) {
            llAddPosition.setVisibility(View.VISIBLE);
        } else {
            llAddPosition.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // Runs at start and again after each return from the permission screen. Each success
        // rebuilds both the adapter and the click listener.
        HttpHelper.get(RtbApplication.getInstance().getHostUrl() + ApiUrls.POSITION, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ResponseModel model = JsonUtils.fromJson(response, ResponseModel.class);
                if (!"0".equals(model.getRet())) {
                    Toast.makeText(PositionListActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    PositionData positionData = JsonUtils.fromJson(response, PositionData.class);
                    positions = positionData.getVal();

                    boolean isSetting = false;
                    // The mode is read from the intent when the response arrives, not when the
                    // screen opens.
                    if ("setting".equals(getIntent().getStringExtra("position_list"))) {
                        isSetting = true;
                    }

                    PositionAdapter adapter = new PositionAdapter(PositionListActivity.this, 0, positions, isSetting);
                    lvPosition.setAdapter(adapter);

                    // In setting mode an item opens its permissions; otherwise it is returned as the picked position
                    boolean finalIsSetting = isSetting;
                    lvPosition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (finalIsSetting) {
                                openPermissionSetting(position);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("position_name", ((PositionData.Position) lvPosition.getAdapter().getItem(position)).getName());
                                intent.putExtra("position_id", ((PositionData.Position) lvPosition.getAdapter().getItem(position)).getId());
                                // The caller must match result code 95 and read the
                                // "position_name" and "position_id" extras.
                                setResult(95, intent);
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String url) {

            }
        }, PositionListActivity.this);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the only one this screen starts. Any result, including backing out,
        // triggers a reload.
        if (requestCode == 0) {
            loadData();
        }
    }

    // position -1 opens the screen for a new position
    private void openPermissionSetting(int position) {
        Intent intent = new Intent(PositionListActivity.this, PermissionSettingActivity.class);
        // The permission screen reads "customerId" with getLongExtra and "systemroleId" with
        // getStringExtra. These values must therefore be stored as a long and a String; a value of
        // another type reads there as 0 or null.
        if (position != -1) {
            intent.putExtra("customerId", ((PositionData.Position) (lvPosition.getAdapter()).getItem(position)).getCustomroleId());
            intent.putExtra("name", ((PositionData.Position) (lvPosition.getAdapter()).getItem(position)).getName());
            intent.putExtra("systemroleId", ((PositionData.Position) (lvPosition.getAdapter()).getItem(position)).getSystemroleId());
        }
        startActivityForResult(intent, 0);
    }
}
