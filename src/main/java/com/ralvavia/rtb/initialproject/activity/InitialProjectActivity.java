/*
 * Shows the shop's first-run setup checklist of four steps (project, stored-value card, employee,
 * employee commission) and lets the owner finish setup once all four are done. Each onResume
 * fetches store information and turns its completeStatus into the four step flags.
 * refreshStepViews then repaints the step labels and the submit button from those flags. It also
 * sets allStepsDone, which the submit tap checks before submitInitialProject tells the server that
 * setup is complete and moves to the home screen. The step labels open the screen for each step,
 * and the logout row clears the saved login after a confirmation dialog.
 */
package com.ralvavia.rtb.initialproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.initialproject.employee.activity.EmployeeEditActivity;
import com.ralvavia.rtb.initialproject.setempcommission.activity.EmpCommissionSetOneActivtiy;
import com.ralvavia.rtb.project.activity.EditProjectActivity;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.shopmanage.modeel.StoreInformationResponse;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.SearchHistoryStore;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitialProjectActivity extends BaseActivity {

    @BindView(R.id.tv_welcome_title)
    TextView tvWelcomeTitle;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.ll_initial_item)
    LinearLayout llInitialItem;
    @BindView(R.id.tv_initial_item)
    TextView tvInitialItem;
    @BindView(R.id.ll_initial_card)
    LinearLayout llInitialCard;
    @BindView(R.id.tv_initial_card)
    TextView tvInitialCard;
    @BindView(R.id.ll_initial_employee)
    LinearLayout llInitialEmployee;
    @BindView(R.id.tv_initial_employee)
    TextView tvInitialEmployee;
    @BindView(R.id.ll_initial_percentage)
    LinearLayout llInitialPercentage;
    @BindView(R.id.tv_initial_percentage)
    TextView tvInitialPercentage;
    @BindView(R.id.tv_initial_shop)
    TextView tvInitialShop;

    /**
     * Step flags, written only by the onResume success callback and read by refreshStepViews.
     * initStepStates does not reset them, so they keep their last values when a response carries
     * an empty or non-numeric status.
     */
    private boolean projectDone = false;
    private boolean cardDone = false;
    private boolean employeeDone = false;
    private boolean percentageDone = false;
    /**
     * Set to true by refreshStepViews once all four flags are true; the submit tap checks this
     * field rather than the four flags.
     */
    private boolean allStepsDone = false;

    /**
     * Maps step index 0 to 3 (project, card, employee, commission) to a done flag, used only to
     * turn a partial status count into the four step flags. All four keys must be present, because
     * the values are unboxed into boolean fields.
     */
    private HashMap<Integer,Boolean> stepStates = new HashMap<>();

    /**
     * 刷新各个步骤的状态和提交按钮
     */
    private void refreshStepViews() {
        // Each done step shows the done label and gives the next step the go label, so steps
        // unlock in order. E.g. with only projectDone and cardDone true, item and card read done,
        // employee reads go, and commission keeps whatever text it already had.
        if (projectDone) {
            tvInitialItem.setVisibility(View.VISIBLE);
            tvInitialItem.setText("已完成");

            tvInitialCard.setVisibility(View.VISIBLE);
            tvInitialCard.setText("前往");
        } else {
            tvInitialItem.setVisibility(View.VISIBLE);
            tvInitialItem.setText("前往");
        }
        // Runs after the project block, so a done card overwrites the go label that block just set
        // on the card view.
        if (cardDone) {
            tvInitialCard.setVisibility(View.VISIBLE);
            tvInitialCard.setText("已完成");

            tvInitialEmployee.setVisibility(View.VISIBLE);
            tvInitialEmployee.setText("前往");
        }
        if (employeeDone) {
            tvInitialEmployee.setVisibility(View.VISIBLE);
            tvInitialEmployee.setText("已完成");

            tvInitialPercentage.setVisibility(View.VISIBLE);
            tvInitialPercentage.setText("前往");
        }
        if (percentageDone) {
            tvInitialPercentage.setVisibility(View.VISIBLE);
            tvInitialPercentage.setText("已完成");
        }
        // The submit button gets the orange background and white text only when all four steps are
        // done; otherwise it is drawn grey.
        if (projectDone && cardDone && employeeDone && percentageDone) {
            tvInitialShop.setBackgroundResource(R.drawable.initial_orange_btn);
            tvInitialShop.setTextColor(getResources().getColor(R.color.white));
            allStepsDone = true;
        } else {
            tvInitialShop.setBackgroundResource(R.drawable.initial_gray_btn);
            tvInitialShop.setTextColor(getResources().getColor(R.color.colorexplainleveltext));
        }
    }

    /**
     * Resets all four step entries to false. onResume calls it before parsing each response so
     * that steps marked done by an earlier, larger status do not carry over. onCreate calls it so
     * the keys exist before any lookup.
     */
    private void initStepStates() {
        stepStates.put(0, false);
        stepStates.put(1, false);
        stepStates.put(2, false);
        stepStates.put(3, false);
    }


    /**
     * 提交初始化项目信息
     */
    private void submitInitialProject() {
        // The loading dialog shown here is dismissed in the callback's complete().
        dialogAppLoading.show();

        Map<String, String> params = new ArrayMap<>();
        // Status "0" is the same value onResume reads as all steps done.
        params.put("completeStatus","0");
        ApiClient.getInstance().updateCompleteStatus(params,new ResponseCallback<BaseRes<List<String>>>(){

            @Override
            protected void onSuccess(Call<BaseRes<List<String>>> call, BaseRes<List<String>> response) {
                // A ret of "0" counts as success: the status is also saved locally, the home
                // screen is opened with the completestatus extra, and this activity finishes. Any
                // other ret only shows the server message.
                if ("0".equals(response.getRet())){
                    RtbApplication.getInstance().getSharedPreUtils().saveCompleteStatus("0");
                    Intent intent = new Intent(InitialProjectActivity.this,HomeActivity.class);
                    intent.putExtra("completestatus","OK");
                    startActivity(intent);
                    finish();
                }else{
                    ToastUtils.showToast(response.getMsg());
                }
            }

            @Override
            protected void onCodeErr(Call<BaseRes<List<String>>> call, BaseRes<List<String>> response) {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }

        });
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_initial_project;
    }

    @Override
    protected void initViews() {
        // Swipe-back is turned off so this checklist is not dismissed by gesture.
        setSwipeBackEnable(false);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void lastActivity() {
    }

    @Override
    protected void nextActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the welcome title below is set.
        ButterKnife.bind(this);
        initStepStates();
        // Welcome line built from the saved store name and user name.
        tvWelcomeTitle.setText( RtbApplication.getInstance().getSharedPreUtils().getStoreName() + "的店主" + RtbApplication.getInstance().getSharedPreUtils().getUserName() + "登录星河平台");
    }

    /**
     * 禁用返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key code without calling super, so no key reaches the superclass
        // handling.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume rather than once in onCreate, so returning from a step screen
        // refreshes the checklist with the server's current status.
        dialogAppLoading.show();
        ApiClient.getInstance().getStoreInformation(new HashMap<>(),new ResponseCallback<StoreInformationResponse>(){

            @Override
            protected void onSuccess(Call<StoreInformationResponse> call, StoreInformationResponse response) {
                initStepStates();
                // Only the first store in the response is read; an empty or non-numeric status
                // leaves the flags and views as they were.
                if (!TextUtils.isEmpty(response.getVal().get(0).getCompleteStatus())){
                    if (ObjectUtils.isNumeric(response.getVal().get(0).getCompleteStatus())){
                        int finishType = 0;
                        try {
                            finishType = Integer.parseInt(response.getVal().get(0).getCompleteStatus());
                            // Status 0 means setup is finished and 1 means nothing is done; any
                            // other value N marks the first N-1 steps done. E.g. N = 3 sets keys 0
                            // and 1, so project and card are done and employee and commission are
                            // not; N = 5 marks all four.
                            if (finishType == 0){
                                projectDone = true;
                                cardDone = true;
                                employeeDone = true;
                                percentageDone = true;
                            }else if (finishType == 1) {
                                projectDone = false;
                                cardDone = false;
                                employeeDone = false;
                                percentageDone = false;
                            }else {
                                for (int i = 0;i < finishType - 1;i++){
                                    stepStates.put(i,true);
                                }
                                // Keys above 3, written when the status is above 5, are put in the
                                // map but never read.
                                projectDone = stepStates.get(0);
                                cardDone = stepStates.get(1);
                                employeeDone = stepStates.get(2);
                                percentageDone = stepStates.get(3);
                            }
                            refreshStepViews();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            protected void onCodeErr(Call<StoreInformationResponse> call, StoreInformationResponse response) {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }


        });
    }

    @OnClick({R.id.ll_logout, R.id.tv_initial_item, R.id.tv_initial_card, R.id.tv_initial_employee, R.id.tv_initial_percentage, R.id.tv_initial_shop, R.id.tv_welcome_title})
    public void onViewClicked(View view) {
        // tv_welcome_title is registered for clicks but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.ll_logout://退出当前账号
                //退出按钮对话框
                final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                dialog.setViewType(2);
                dialog.setTvMessageMsg("是否退出当前账号？");
                dialog.setSureMsg("确认");
                dialog.setTvCancelMsg("取消");

                dialog.setTvSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation dialog closes before the logout request starts.
                        dialog.getDialog().dismiss();
                        //退出登录请求
                        ApiClient.getInstance().logout(new ResponseCallback<BaseRes>() {
                            @Override
                            protected void onSuccess(Call<BaseRes> call, BaseRes response) {
                                // The success and error paths do the same local cleanup: the token
                                // is cleared in memory and in preferences, login data is wiped,
                                // the login screen is opened and the project search history is
                                // emptied. A logout the server rejects still signs the user out on
                                // the device.
                                ToastUtils.showToast(response.getMsg());
                                RtbApplication.sToken = "";
                                RtbApplication.getInstance().getSharedPreUtils().saveToken("");
                                RtbApplication.getInstance().getSharedPreUtils().clearLoginData();
                                ActivityNavigator.getInstance().navigateTo(InitialProjectActivity.this, LoginActivity.class);
                                SearchHistoryStore.with(InitialProjectActivity.this)
                                        .open("project_search_tag").clear().commit();
                            }

                            @Override
                            protected void onCodeErr(Call<BaseRes> call, BaseRes response) {
                                ToastUtils.showToast(response.getMsg());
                                RtbApplication.getInstance().getSharedPreUtils().saveToken("");
                                RtbApplication.sToken = "";
                                RtbApplication.getInstance().getSharedPreUtils().clearLoginData();
                                ActivityNavigator.getInstance().navigateTo(InitialProjectActivity.this, LoginActivity.class);
                                SearchHistoryStore.with(InitialProjectActivity.this)
                                        .open("project_search_tag").clear().commit();
                            }

                            @Override
                            protected void complete() {
                                super.complete();
                            }
                        });
                    }
                });
                dialog.setTvCancelOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.getDialog().dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
                break;
            // The step buttons stay clickable after their step is done; only their labels change.
            case R.id.tv_initial_item://前往初始化项目
                Intent itemIntent = new Intent(this,EditProjectActivity.class);
                itemIntent.putExtra("classType","1");
                startActivity(itemIntent);
                break;
            case R.id.tv_initial_card://前往创建储值卡
                startActivity(new Intent(this, IntialCreateCardActivity.class));
                break;
            case R.id.tv_initial_employee://前往添加员工
                startActivity(new Intent(this, EmployeeEditActivity.class));
                break;
            case R.id.tv_initial_percentage://前往设置员工提成
                Intent intent = new Intent();
                intent.setClass(this, EmpCommissionSetOneActivtiy.class);
                startActivity(intent);
                break;
            case R.id.tv_initial_shop://提交后跳转店铺首页
                // Does nothing until refreshStepViews has seen all four steps done.
                if (allStepsDone){
                    submitInitialProject();
                }else {
                    return;
                }
                break;
        }
    }
}
