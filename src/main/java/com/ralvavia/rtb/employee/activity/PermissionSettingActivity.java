/*
 * Shows a position's permission list and sends the edited list to the server. The long extra
 * "customerId" picks the mode. When it is zero or absent, the screen adds a new position: it loads
 * the permissions of system role "2" and saves them with a typed name through savePosition. When
 * it is non-zero, the screen edits that custom role: it loads the role's own permissions and saves
 * them back through saveRolePermissions. Each load replaces the shared permissions list and the
 * adapter. Each save serializes whatever that list holds when Save is pressed.
 */
package com.ralvavia.rtb.employee.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.adapter.PermissionAdapter;
import com.ralvavia.rtb.employee.model.PermissionData;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.util.JsonUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：权限设置
 */
public class PermissionSettingActivity extends BaseWithTitleBarActivity {

    /**
     * These views are looked up in initViews, so they stay null until it runs.
     */
    ListView lvPermission;
    EditText etPositionName;
    Button btnRestore;
    Button btnSave;
    TextView tvPositionName;
    /**
     * Set by each successful load and read by both save methods, which send nothing while it is
     * still null. The adapter is handed this same list.
     */
    ArrayList<PermissionData.Permission> permissions;

    @Override
    protected int initLayout() {
        return R.layout.activity_position_setting;
    }

    @Override
    protected String getTitleName() {
        // No title here; loadData sets it on mTitleBar once the mode is known from the intent.
        return null;
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle comes from shared-preference storage held by the application singleton.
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

    }

    @Override
    protected void initViews() {
        super.initViews();
        lvPermission = (ListView) findViewById(R.id.lv_permission);
        etPositionName = (EditText) findViewById(R.id.et_position_name);
        tvPositionName = (TextView) findViewById(R.id.tv_position_name);
        btnRestore = (Button) findViewById(R.id.btn_restore);
        btnSave = (Button) findViewById(R.id.btn_save);

        // An existing position shows its fixed name; a new one gets an editable name field
        String name = getIntent().getStringExtra("name");
        // A missing extra and an empty string both count as a new position.
        if (name == null || name.isEmpty()) {
            etPositionName.setVisibility(View.VISIBLE);
            tvPositionName.setVisibility(View.GONE);
        } else {
            etPositionName.setVisibility(View.GONE);
            tvPositionName.setVisibility(View.VISIBLE);
            tvPositionName.setText(name);
        }

        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing customerId reads as 0, so a new position restores system role "2". An
                // existing role restores from its own "systemroleId" string extra.
                if (getIntent().getLongExtra("customerId", 0) == 0) {
                    loadSystemPermissions("2");
                } else {
                    loadSystemPermissions(getIntent().getStringExtra("systemroleId"));
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same customerId test as loadData, so a screen always saves through
                // the mode it loaded in.
                if (getIntent().getLongExtra("customerId", 0) == 0) {
                    savePosition();
                } else {
                    saveRolePermissions();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        if (getIntent().getLongExtra("customerId", 0) == 0) {
            mTitleBar.setTitleName("新增职位");
            loadSystemPermissions("2");
        } else {
            mTitleBar.setTitleName("权限设置");
            // The role id goes out as its decimal string; for example, 42 becomes "42".
            loadCustomPermissions(String.valueOf(getIntent().getLongExtra("customerId", 0)));
        }
    }

    @Override
    protected void onLeftBtnClickedListener() {
        finish();
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * Fetches one custom role's permissions, with the id passed as the CustomroleId query
     * parameter. A failed status only shows the server's message and leaves the current list in
     * place.
     */
    private void loadCustomPermissions(String id) {
        HttpParams params = new HttpParams();
        params.put("CustomroleId", id, new boolean[0]);
        HttpHelper.getWithParams(RtbApplication.getInstance().getHostUrl() + ApiUrls.CUSTOM_ROLE_PERMISSION, PermissionSettingActivity.this, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // The body is parsed twice: first only for the ret/msg status, then, only when ret
                // is "0", as the full PermissionData.
                ResponseModel model = JsonUtils.fromJson(response, ResponseModel.class);
                if (!"0".equals(model.getRet())) {
                    Toast.makeText(PermissionSettingActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    PermissionData positionData = JsonUtils.fromJson(response, PermissionData.class);
                    permissions = positionData.getVal();
                    // A fresh adapter is built on every load, so any row state held by the old one
                    // is dropped.
                    PermissionAdapter adapter = new PermissionAdapter(PermissionSettingActivity.this, 0, permissions);
                    lvPermission.setAdapter(adapter);
                }
            }

            // On failure nothing is shown, and permissions and the adapter keep their previous
            // values.
            @Override
            public void onError(String url) {

            }
        });
    }

    /**
     * Writes the current list back to the same CUSTOM_ROLE_PERMISSION URL it was loaded from. If
     * no load has succeeded yet, the method returns before building anything.
     */
    private void saveRolePermissions() {
        if (permissions == null) {
            return;
        }
        try {
            // Each permission becomes an {auth, id, programName} object, kept in list order.
            JSONArray authList = new JSONArray();
            for (int i = 0; i < permissions.size(); i++) {
                JSONObject auth = new JSONObject();
                auth.put("auth", permissions.get(i).getAuth());
                auth.put("id", permissions.get(i).getId());
                auth.put("programName", permissions.get(i).getProgramName());
                authList.put(auth);
            }

            JSONObject body = new JSONObject();
            // These keys are case-sensitive and mixed on purpose as sent: "customroleId" is lower
            // camel, while "AuthList" and "SystemroleId" start with a capital. The role id is sent
            // as a string, not a number.
            body.put("customroleId", String.valueOf(getIntent().getLongExtra("customerId", 0)));
            body.put("AuthList", authList);
            body.put("SystemroleId", getIntent().getStringExtra("systemroleId"));
            HttpHelper.updateJson(RtbApplication.getInstance().getHostUrl() + ApiUrls.CUSTOM_ROLE_PERMISSION, body.toString(), PermissionSettingActivity.this, new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    ResponseModel model = JsonUtils.fromJson(response, ResponseModel.class);
                    if (!"0".equals(model.getRet())) {
                        Toast.makeText(PermissionSettingActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        // No result code is set here. The list screen reloads on request code 0
                        // whatever the result, so it refreshes anyway.
                        finish();
                    }
                }

                @Override
                public void onError(String url) {

                }
            });
        } catch (JSONException e) {
            // A JSONException while building the body ends the save before any request is made,
            // and it is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Fetches a system role's default permission set. Used both for a new position and by Restore,
     * which replaces the list outright and discards any unsaved changes in it.
     */
    private void loadSystemPermissions(String id) {
        HttpParams params = new HttpParams();
        params.put("SystemroleId", id, new boolean[0]);
        HttpHelper.getWithParams(RtbApplication.getInstance().getHostUrl() + ApiUrls.SYSTEM_ROLE_PERMISSION, PermissionSettingActivity.this, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ResponseModel model = JsonUtils.fromJson(response, ResponseModel.class);
                if (!"0".equals(model.getRet())) {
                    Toast.makeText(PermissionSettingActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    PermissionData positionData = JsonUtils.fromJson(response, PermissionData.class);
                    permissions = positionData.getVal();
                    PermissionAdapter adapter = new PermissionAdapter(PermissionSettingActivity.this, 0, permissions);
                    lvPermission.setAdapter(adapter);
                }
            }

            @Override
            public void onError(String url) {

            }
        });
    }

    /**
     * Creates a position by sending to the same POSITION URL the list screen reads from. Like the
     * role save, it does nothing until a load has filled permissions.
     */
    private void savePosition() {
        if (permissions == null) {
            return;
        }
        try {
            JSONArray authList = new JSONArray();
            for (int i = 0; i < permissions.size(); i++) {
                JSONObject auth = new JSONObject();
                auth.put("auth", permissions.get(i).getAuth());
                auth.put("id", permissions.get(i).getId());
                auth.put("programName", permissions.get(i).getProgramName());
                authList.put(auth);
            }

            JSONObject body = new JSONObject();
            // The name is sent exactly as typed, with no trimming or empty check done here.
            body.put("PositionName", etPositionName.getText().toString());
            body.put("AuthList", authList);
            HttpHelper.submitJson(RtbApplication.getInstance().getHostUrl() + ApiUrls.POSITION, body.toString(), PermissionSettingActivity.this, new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    ResponseModel model = JsonUtils.fromJson(response, ResponseModel.class);
                    if (!"0".equals(model.getRet())) {
                        Toast.makeText(PermissionSettingActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        // The caller checks only the request code, so the value passed here is not
                        // inspected there.
                        setResult(0);
                        finish();
                    }
                }

                @Override
                public void onError(String url) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
