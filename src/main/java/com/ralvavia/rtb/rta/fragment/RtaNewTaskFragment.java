/*
 * Shows a four-step task checklist with a treasure-box progress bar to users whose stored role is
 * "店主", and a coming-soon layout to everyone else. Whenever the fragment resumes while visible, or
 * is un-hidden, loadTaskStatus fetches the four task statuses and box counts into fields. It then
 * repaints each step's button through setTreasureBoxIcon and can move the progress bar. A click on
 * a step goes through onViewClicked to handleTaskClick, which uses the stored status to open the
 * page for an unfinished step, claim a reward through receivePrize, or only log. Confirming the
 * reward dialog reloads the statuses and opens the next box.
 */
package com.ralvavia.rtb.rta.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.common.ActivityFlags;
import com.ralvavia.rtb.databinding.FragmentNewTaskBinding;
import com.ralvavia.rtb.employee.activity.CommissionActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.initialproject.model.ShopRelationByTokenResponse;
import com.ralvavia.rtb.initialproject.view.TreasureBoxLayout;
import com.ralvavia.rtb.project.activity.EditProjectManagerActivity;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.util.ActivityStackManager;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DimenUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.NotchUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentReceivePrize;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>任务清单页面</p>
 * className: RtaNewTaskFragment
 */
public class RtaNewTaskFragment extends BaseFragment {

    /**
     * All bound fields are filled by ButterKnife.bind in initView, which onCreateView calls only
     * for the task layout.
     */
    @BindView(R.id.fl_treasure_box)
    FrameLayout flTreasureBox;
    @BindView(R.id.v_treasure_box_layout)
    TreasureBoxLayout mVTreasureBoxLayout;
    @BindView(R.id.tv_treasure_box_login_text)
    TextView tvTreasureBoxLoginText;
    @BindView(R.id.tv_treasure_box_login_onclick)
    TextView tvTreasureBoxLoginOnclick;
    @BindView(R.id.tv_treasure_box_project_text)
    TextView tvTreasureBoxProjectText;
    @BindView(R.id.tv_treasure_box_project_onclick)
    TextView tvTreasureBoxProjectOnclick;
    @BindView(R.id.tv_treasure_box_emp_text)
    TextView tvTreasureBoxEmpText;
    @BindView(R.id.tv_treasure_box_emp_onclick)
    TextView tvTreasureBoxEmpOnclick;
    @BindView(R.id.tv_treasure_box_deduction_text)
    TextView tvTreasureBoxDeductionText;
    @BindView(R.id.tv_treasure_box_deduction_onclick)
    TextView tvTreasureBoxDeductionOnclick;
    @BindView(R.id.space_view_one)
    View    spaceViewOne;
    @BindView(R.id.space_view_two)
    View    spaceViewTwo;
    @BindView(R.id.space_view_three)
    View    spaceViewThree;

    /**
     * Matches the four task rows on the page.
     */
    private final int boxTotal = 4;

//    0:什么都并没有做
//    1:已完成登录或者申请信息
//    2:已经领取

    private String              loginStatus             = "";
    /**
     * Status strings start empty, so a click before the first successful load matches none of the
     * branches in handleTaskClick and does nothing.
     */
    private String              projectStatus           = "";
    private String              employeeStatus          = "";
    private String              bonusStatus             = "";
    /**
     * Box counts arrive as decimal strings and are parsed with Integer.valueOf when the bar is
     * updated or a finished task is clicked.
     */
    private String              boxReceiveQuantity      = "";
    private String              boxActiveQuantity       = "";
    private String              boxUnopenedQuantity     = "";
    /**
     * Set once in initView and shared by every highlight span.
     */
    private        int    highlightColor          = 0;
    /**
     * 任务步骤，手动设置三个空白条占满全屏宽度
     */
    private        boolean        useFullWidthSpace = false;
    /**
     * 宝箱进度条适配是否完成
     */
    private boolean boxScheduleShown = false;

    /**
     * Replaced in initView by the host activity's intent, which is read only for the
     * opened-from-outside flag.
     */
    private Intent intent = new Intent();
    /**
     * 页面是否从外面跳转出来
     */
    private boolean openedFromCmd = false;
    /**
     * Tracks onHiddenChanged so that onResume skips the network load while the fragment is hidden.
     */
    private boolean visible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The same role test appears in getLayoutId, so both methods pick the same layout.
        if ("店主".equals(RtbApplication.getInstance().getPreferences().getUserRole())) {
            FragmentNewTaskBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_task, container, false);
            rootView = binding.getRoot();
            // The event handler is attached through data binding, separately from the ButterKnife
            // click handlers below.
            binding.setEventHandler(new RtaServiceDeskEventHandler());
            // Bound views and highlights are prepared only for the task layout; with the
            // coming-soon layout every bound field stays null.
            initView();
        } else {
            rootView = inflater.inflate(R.layout.fragment_rta_comingsoon, container, false);
        }
        return rootView;
    }

    /**
     * Mirrors the role check in onCreateView so that the base class sees the layout that was
     * actually inflated.
     */
    @Override
    public int getLayoutId() {
        if ("店主".equals(RtbApplication.getInstance().getPreferences().getUserRole())) {
            return R.layout.fragment_new_task;
        }
        return R.layout.fragment_rta_comingsoon;
    }

    @Override
    public void initView() {
        // Must run before any bound field is used, because every line below reads those fields.
        ButterKnife.bind(this, getRootView());
        intent = getActivity().getIntent();
        if (intent != null) {
            // Defaults to false when the host activity was started without the extra.
            openedFromCmd = intent.getBooleanExtra("extra_is_cmd_open", false);
        }

        // When set, all three spacer views get full width and a height taken from
        // DimenUtils.getScreenEightPercent.
        if (useFullWidthSpace) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.getScreenEightPercent());
            spaceViewOne.setLayoutParams(params);
            spaceViewTwo.setLayoutParams(params);
            spaceViewThree.setLayoutParams(params);
        }

        highlightColor = Color.parseColor("#FF8e00");
        /**
         * 处理字体颜色
         * 登录
         */
        String loginText = getResources().getString(R.string.treasure_box_login_context);
        SpannableString styledText1 = new SpannableString(loginText);
        // Spans are half-open character ranges in the resource text, so 6 to 9 colours the
        // characters at indexes 6, 7 and 8; editing the string's wording shifts what gets
        // highlighted.
        styledText1.setSpan(new ForegroundColorSpan(highlightColor), 6, 9, 0);
        styledText1.setSpan(new ForegroundColorSpan(highlightColor), 12, 16, 0);
        styledText1.setSpan(new ForegroundColorSpan(highlightColor), 20, 23, 0);
        tvTreasureBoxLoginText.setText(styledText1);

        /**
         * 处理字体颜色
         * 创建项目
         */
        String projectText = getResources().getString(R.string.treasure_box_project_context);
        SpannableString styledText2 = new SpannableString(projectText);
        styledText2.setSpan(new ForegroundColorSpan(highlightColor), 3, 6, 0);
        styledText2.setSpan(new ForegroundColorSpan(highlightColor), 9, 13, 0);
        styledText2.setSpan(new ForegroundColorSpan(highlightColor), 19, 22, 0);
        tvTreasureBoxProjectText.setText(styledText2);
        /**
         * 处理字体颜色
         * 添加员工
         */
        String empText = getResources().getString(R.string.treasure_box_emp_context);
        SpannableString styledText3 = new SpannableString(empText);
        // The employee string uses the project offsets too.
        styledText3.setSpan(new ForegroundColorSpan(highlightColor), 3, 6, 0);
        styledText3.setSpan(new ForegroundColorSpan(highlightColor), 9, 13, 0);
        styledText3.setSpan(new ForegroundColorSpan(highlightColor), 19, 22, 0);
        tvTreasureBoxEmpText.setText(styledText3);
        /**
         * 设置提问次数提成
         */
        String deductionText = getResources().getString(R.string.treasure_box_deduction_context);
        SpannableString styledText4 = new SpannableString(deductionText);
        styledText4.setSpan(new ForegroundColorSpan(highlightColor), 3, 6, 0);
        styledText4.setSpan(new ForegroundColorSpan(highlightColor), 9, 13, 0);
        styledText4.setSpan(new ForegroundColorSpan(highlightColor), 19, 22, 0);
        tvTreasureBoxDeductionText.setText(styledText4);
        // Posting defers the bar setup until the view is attached and the current UI work has
        // finished.
        mVTreasureBoxLayout.post(this::initTreasureBox);


        // Pads the header container so its content clears a display notch.
        NotchUtils.applyNotchPadding(getActivity(), flTreasureBox);
    }

    /**
     * Sets a default bar state of four steps with the line and the current step at 1;
     * loadTaskStatus(true) later replaces these values with the server counts.
     */
    private void initTreasureBox() {
        mVTreasureBoxLayout.setmaxSchedule(4);
        mVTreasureBoxLayout.setmCurrentLineSchedule(1);
        mVTreasureBoxLayout.setCurrentSchedule(1);
        mVTreasureBoxLayout.rebuildLayout();
    }


    /**
     * The login text view is also routed here but has no case in the switch, so clicking it does
     * nothing beyond the rapid-click check.
     */
    @OnClick({R.id.tv_treasure_box_login_onclick, R.id.tv_treasure_box_deduction_onclick, R.id.tv_treasure_box_emp_onclick, R.id.tv_treasure_box_project_onclick, R.id.tv_treasure_box_login_text})
    public void onViewClicked(View view) {
        // Rapid repeat clicks on the same view id are dropped before any status handling.
        if (ClickHelper.isRapidClickById(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_treasure_box_login_onclick: {
                handleTaskClick(loginStatus, R.id.tv_treasure_box_login_onclick);
                break;
            }
            case R.id.tv_treasure_box_project_onclick: {
                handleTaskClick(projectStatus, R.id.tv_treasure_box_project_onclick);
                break;
            }
            case R.id.tv_treasure_box_emp_onclick: {
                handleTaskClick(employeeStatus, R.id.tv_treasure_box_emp_onclick);
                break;
            }
            case R.id.tv_treasure_box_deduction_onclick: {
                handleTaskClick(bonusStatus, R.id.tv_treasure_box_deduction_onclick);
                break;
            }
        }
    }

    /**
     * 任务状态
     *
     * @param refuBox 是否刷新宝箱显示
     *                <b>
     *                说明：宝箱显示，需要结合状态和进度显示。
     *                但是有的地方会更新状态和进度
     *                有的地方只会更新状态
     *                </b>
     */
    private void loadTaskStatus(boolean refuBox) {
        // Only the task layout binds views; the coming-soon layout has nothing to update.
        if (mVTreasureBoxLayout == null) return;
        // The hideLoading call in complete() pairs with this, whether the request succeeds or
        // fails.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The only request parameter is the user name held on the application class, sent as "tk".
        params.put("tk", RtbApplication.userName);
        RxHttpRequests.loadShopRelation(params, new ResponseObserver() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // The response is cast to the shop-relation type, so loadShopRelation must deliver
                // that subclass.
                applyShopRelation((ShopRelationByTokenResponse)baseResponse);
            }

            /**
             * 处理成功的返回数据
             */
            protected void applyShopRelation(ShopRelationByTokenResponse resp) {
                // With no val in the response, none of the fields or views change.
                if (resp.val != null) {
                    loginStatus = resp.val.loginCompleteStatus;
                    projectStatus = resp.val.projectCompleteStatus;
                    employeeStatus = resp.val.employeeCompleteStatus;
                    bonusStatus = resp.val.bonusCompleteStatus;

                    boxReceiveQuantity = resp.val.boxReceiveQuantity;
                    boxActiveQuantity = resp.val.boxActiveQuantity;
                    boxUnopenedQuantity = resp.val.boxUnopenedQuantity;

                    // Only when all four tasks are at "1" is the box status "3" written to
                    // preferences.
                    if ("1".equals(loginStatus) && "1".equals(projectStatus) && "1".equals(employeeStatus) && "1".equals(bonusStatus)) {
                        RtbApplication.getInstance().getPreferences().setBoxStatus("3");
                    }
                    /**
                     * 设置状态
                     */
                    setTreasureBoxIcon(tvTreasureBoxLoginOnclick, loginStatus);

                    setTreasureBoxIcon(tvTreasureBoxProjectOnclick, projectStatus);

                    setTreasureBoxIcon(tvTreasureBoxEmpOnclick, employeeStatus);

                    setTreasureBoxIcon(tvTreasureBoxDeductionOnclick, bonusStatus);

                    try {
                        if (refuBox) {
                            // The line schedule is 4 minus the unopened count and the current step
                            // is the received count; for example, unopened "1" and received "2"
                            // give 3 and 2. A non-numeric count throws inside the try, so the bar
                            // keeps its previous state.
                            mVTreasureBoxLayout.setmCurrentLineSchedule(4 - Integer.valueOf(boxUnopenedQuantity));
                            mVTreasureBoxLayout.setCurrentSchedule(Integer.valueOf(boxReceiveQuantity));
                            mVTreasureBoxLayout.rebuildLayout();
                            // Set only after a full bar update from the server.
                            boxScheduleShown = true;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                // The toast appears only when the error message is non-empty.
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                // Runs after success or error, so the loading indicator always closes.
                hideLoading();
            }
        }, getActivity());
    }

    /**
     * The clicked task is claimed by sending "2" in its own field and empty strings in the other
     * three, while index selects what the dialog shows.
     */
    private void receivePrize(String loginStatus, String projectStatus, String employeeStatus, String bonusStatus, int index) {
        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("loginCompleteStatus", loginStatus);
        params.put("projectCompleteStatus", projectStatus);
        params.put("employeeCompleteStatus", employeeStatus);
        params.put("bonusCompleteStatus", bonusStatus);


        // The four fields are sent together as one JSON body.
        RxHttpRequests.receiveTaskReward(JsonUtils.toJson(params), new ResponseObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                DialogFragmentReceivePrize dialogFragmentReceivePrize = new DialogFragmentReceivePrize();
                // Index 4, the deduction task, passes 200 to the dialog; every other index passes
                // 100.
                if (index == 4) {
                    dialogFragmentReceivePrize.setIndex(200);
                } else {
                    dialogFragmentReceivePrize.setIndex(100);
                }
                // Confirming reloads the statuses without touching the bar (false), then opens the
                // next box locally so the box counts are not applied twice.
                dialogFragmentReceivePrize.setSureOnClickListener(v -> {
                    loadTaskStatus(false);
                    mVTreasureBoxLayout.openNextBox();
                    dialogFragmentReceivePrize.dismiss();
                });
                dialogFragmentReceivePrize.show(getFragmentManager(), "dialogFragmentReceivePrize");
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                // Unlike loadTaskStatus, this shows the message even when it is empty.
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                hideLoading();
            }
        }, getActivity());
    }

    /**
     * 根据状态改变sure显示样式
     */
    private void setTreasureBoxIcon(TextView textView, String status) {
        // Maps "0" to the go button, "1" to the claim button and "2" to the claimed icon; any
        // other value leaves the background as it was.
        if (status.equals("0")) {
            textView.setBackgroundResource(R.drawable.treasure_box_go);
        } else if (status.equals("1")) {
            // 宝箱未打开
            textView.setBackgroundResource(R.drawable.treasure_box_get);
        } else if (status.equals("2")) {
            // 宝箱已打开
            textView.setBackgroundResource(R.drawable.ic_got_box_2);
        }
    }

    /**
     * 处理点击事件
     */
    private void handleTaskClick(String status, int m) {
        // The login step has no page to open, so to stays null and the method returns after the
        // isEmpty check.
        if (status.equals("0")) {
            String to = null;
            switch (m) {
                case R.id.tv_treasure_box_login_onclick:
                    break;
                case R.id.tv_treasure_box_project_onclick:
                    to = "1";
                    // The chosen step number is written to preferences before any navigation.
                    saveTaskStep(to);
                    break;
                case R.id.tv_treasure_box_emp_onclick:
                    to = "2";
                    saveTaskStep(to);
                    break;
                case R.id.tv_treasure_box_deduction_onclick:
                    to = "3";
                    saveTaskStep(to);
                    break;
            }
            if (TextUtils.isEmpty(to)) return;


            // 任务 1、2、3 有未完成的，跳转到对应页面
            if ("0".equals(projectStatus) ||
                    "0".equals(employeeStatus) ||
                    "0".equals(bonusStatus)) {

                Intent intent = new Intent();
                switch (to) {
                    case "1":
                        intent.setClass(getActivity(), EditProjectManagerActivity.class);
                        startActivity(intent);
                        break;
                    case "2":
                        intent.setClass(getActivity(), EmployeeListActivity.class);
                        startActivity(intent);
                        break;
                    case "3":
                        intent.setClass(getActivity(), CommissionActivity.class);
                        // The commission page is told it was opened from home.
                        intent.putExtra(ActivityFlags.FROM_HOME, true);
                        startActivity(intent);
                        break;
                }
                return;
            }

            // 任务都已完成，返回首页
            if (openedFromCmd) {
                // Clears the other activities and starts the home activity, passing the box extra
                // name.
                ActivityStackManager.getInstance().finishOthersAndStartActivity(getActivity(), RtaHomeActivity.class, new String[]{"EXTRA_IS_TO_BOX"});
            } else {
                Integer active = Integer.valueOf(boxActiveQuantity);
                Integer receive = Integer.valueOf(boxReceiveQuantity);
                Intent data = new Intent();
                // With active plus received at most 1, the clicked step is returned to the caller;
                // for example 1 + 0 includes it, while 1 + 1 leaves it out.
                if ((active + receive) <= 1) {
                    data.putExtra("extra_sequence", to);
                }
                // Result code 102 carries the data intent back to the activity that started this
                // one.
                getActivity().setResult(102, data);
                getActivity().finish();
            }

        } else if (status.equals("1")) {
            LogUtils.log("1");
            switch (m) {
                case R.id.tv_treasure_box_login_onclick:
                    //领取登录奖励
                    receivePrize("2", "", "", "", 1);
                    break;
                case R.id.tv_treasure_box_project_onclick:
                    //领取项目奖励
                    receivePrize("", "2", "", "", 2);
                    break;
                case R.id.tv_treasure_box_emp_onclick:
                    //领取员工奖励
                    receivePrize("", "", "2", "", 3);
                    break;
                case R.id.tv_treasure_box_deduction_onclick:
                    //领取提成奖励
                    receivePrize("", "", "", "2", 4);
                    break;
            }
        } else if (status.equals("2")) {
            // An already-claimed task only logs.
            LogUtils.log("2");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible = !hidden;
        // Becoming visible reloads the statuses and moves the bar to the server counts.
        if (!hidden) loadTaskStatus(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden; onHiddenChanged loads the data once the fragment is shown again.
        if (visible) loadTaskStatus(true);
    }
    /**
     * 保存任务步骤到偏好设置
     */
    private void saveTaskStep(String step) {
        // Stores "1", "2" or "3" for the project, employee or commission step.
        RtbApplication.getInstance().getPreferences().setTaskStep(step);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tied to the host activity so that callbacks do not reach views
        // that are being destroyed.
        RxHttpRequests.disposeAll(getActivity());
    }
}
