/*
 * Drives the RTS "my" screen: it binds its views after layout inflation and routes all six bound
 * click targets through one onViewClicked switch. refreshData is called on first initialisation,
 * when the fragment is shown again, and after a successful return from WeChat binding. The
 * withdraw button's String tag decides whether a tap shows an error, opens WeChat binding for a
 * result, or posts a withdrawal built from accountId, drawWithFee and bsmUserId. After a
 * successful withdrawal a success popup is shown and refreshData runs one second later. The
 * Unbinder created in initView must be released in onDestroyView.
 */
package com.ralvavia.rtb.rts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.RtbRequests;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.rts.CashWithdrawalDetailsActivity;
import com.ralvavia.rtb.rts.ExpectedBenefitBreakdownActivity;
import com.ralvavia.rtb.rts.IncomeBreakdownActivity;
import com.ralvavia.rtb.rts.tips.TipsPopupWindow;
import com.ralvavia.rtb.shopmanage.activity.WechatBindingActivity;
import com.ralvavia.rtb.util.NotchUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.SuccessStatePopupWindow;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.util.Map;

import retrofit2.Call;

/**
 * Rts-我的fragment
 */
public class RtsMyFragment extends BaseFragment {

    /**
     * 头像
     */
    @BindView(R.id.iv_my_photo)
    ZQImageViewRoundOval mIvMyPhoto;
    /**
     * 名字
     */
    @BindView(R.id.tv_my_name)
    TextView mTvMyName;
    /**
     * 职位
     */
    @BindView(R.id.tv_my_position)
    TextView mTvMyPosition;
    @BindView(R.id.tv_my_address)
    TextView mTvMyAddress;
    @BindView(R.id.tv_my_withdraw)
    Button mTvMyWithdraw;
    /**
     * 我的钱包总金额
     */
    @BindView(R.id.tv_my_all_amount)
    TextView mTvMyAllAmount;
    @BindView(R.id.iv_see_details)
    /**
     * 收益明细按钮
     */
    ImageView mIvSeeDetails;
    @BindView(R.id.tv_my_income)
    TextView mIvMyIncome;
    @BindView(R.id.tv_my_purse)
    TextView mTvMyPurse;

    @BindView(R.id.title_bar)
    View mTitleBar;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.v_window_bg)
    View mVWindowBg;
    /**
     * 用于绑定视图的对象
     */
    Unbinder unbinder;
    /**
     * Sent unchanged as request parameters by submitWithdraw; accountId is also passed to the
     * withdrawal details screen, with null replaced by an empty string.
     */
    public String accountId;
    public String drawWithFee;
    public String bsmUserId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rts_my;
    }

    @Override
    public void initView() {
        // Binding must happen here, before any bound field is used; the returned Unbinder is
        // stored for onDestroyView.
        unbinder = ButterKnife.bind(this, getRootView());
        NotchUtils.applyNotchPadding(getActivity(), mTitleBar);
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible refreshes; hiding the fragment does nothing.
        if (!hidden) {
            refreshData();
        }
    }

    private void refreshData() {
    }

    private void submitWithdraw() {
        // ArrayMap accepts null values, so a field that was never set goes into the request as
        // null rather than being left out.
        Map<String, String> params = new ArrayMap<>();
        params.put("accountId", accountId);
        params.put("drawWithFee", drawWithFee);
        params.put("bsmUserId", bsmUserId);
        showLoading();
        RtbRequests.requestAccountWithdraw(params, new ApiCallback<BaseRes>(getActivity()) {
            @Override
            protected void onStart() {
                super.onStart();
                RtsMyFragment.this.hideLoading();
            }

            @Override
            protected void onBusinessError(Call<BaseRes> call, String code, String msg) {
                super.onBusinessError(call, code, msg);
                ToastUtils.showShort(msg);
            }

            @Override
            protected void onSuccess(Call<BaseRes> call, BaseRes res) {
                SuccessStatePopupWindow window = new SuccessStatePopupWindow(RtsMyFragment.this.getActivity());
                window.setMsgText("提现申请提交成功！");
                window.setBottomContentShow(false);
                window.showAtLocation(RtsMyFragment.this.getRootView(), Gravity.NO_GRAVITY, 0, 0);
                // new Handler() uses the current thread's looper, and the refresh waits 1000 ms
                // while the success popup is already on screen.
                new Handler().postDelayed(this::refreshAfterSuccess, 1000);
            }

            private void refreshAfterSuccess() {
                RtsMyFragment.this.refreshData();
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 matches the request code used when opening WechatBindingActivity, so only a
        // successful return from that screen triggers a refresh.
        if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    /**
     * Each of the six ids is wired to this method by the binding class; any other id falls to the
     * default case and does nothing.
     */
    @OnClick({R.id.tv_my_withdraw, R.id.iv_see_details, R.id.v_cumulative_income_content, R.id.iv_my_purse, R.id.iv_mark, R.id.rl_left_finish})
    public void onViewClicked(View view) {

        // One Intent is shared by the three navigation cases, and each case sets its own target
        // class before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_mark:
                //提示弹窗
                TipsPopupWindow tipsPopupWindow = new TipsPopupWindow(getActivity());
                tipsPopupWindow.showAtAnchor(mIvMark);
                // The dim background view is shown together with the popup and hidden again from
                // the dismiss listener, however the popup is closed.
                mVWindowBg.setVisibility(View.VISIBLE);
                tipsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mVWindowBg.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.iv_my_purse:
                //提现明细
                intent.setClass(getActivity(), CashWithdrawalDetailsActivity.class);
                intent.putExtra("extra_accountId", accountId == null ? "" : accountId);
                startActivity(intent);
                break;
            case R.id.v_cumulative_income_content:
                //累计收益明细
                intent.setClass(getActivity(), IncomeBreakdownActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_see_details:
                //预期收益明细
                intent.setClass(getActivity(), ExpectedBenefitBreakdownActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_withdraw:
                //提现确认转账
                String tag = (String) mTvMyWithdraw.getTag();
                if (TextUtils.isEmpty(tag)) {
                    ToastUtils.showShort("用户信息获取失败请重试");
                } else if ("wechat_unbind".equals(tag)) {
                    //未绑定微信跳转到绑定微信界面
                    Intent intent1 = new Intent(getActivity(), WechatBindingActivity.class);
                    intent1.putExtra("is_binded_wx", false);
                    intent1.putExtra("is_SOURCE_RTS", true);
                    // The result comes back through onActivityResult with the same request code,
                    // 10012.
                    startActivityForResult(intent1, 10012);
                } else if ("balance_insufficient_100".equals(tag)) {
                    //余额不足100
                    ToastUtils.showShort("钱包余额不足100元，无法提现");
                } else {
                    //提交转账
                    submitWithdraw();
                }
                break;
            case R.id.rl_left_finish://返回
                // Ends the hosting activity rather than popping the fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references and click listeners taken in initView; ButterKnife's
        // unbinder throws if it is called a second time.
        unbinder.unbind();
    }
}
