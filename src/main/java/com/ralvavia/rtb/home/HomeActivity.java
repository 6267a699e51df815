/*
 * Home screen: each resume fetches the home data, stores the user's type and position in shared
 * preferences, and shows or hides buttons and dialogs by role. It then fills the header and the
 * amount fields and rebuilds a looping banner carousel. For wrap-around, the page list gets a copy
 * of the last item in front and a copy of the first item at the end. A page listener jumps from a
 * copy to its real page once scrolling stops, and a Handler runnable advances the carousel. That
 * runnable starts on resume and on touch and is removed on pause. Both broadcast receivers are
 * registered in initViews and unregistered in onDestroy.
 */
package com.ralvavia.rtb.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.fastbilling.HomeProjectSetActivity;
import com.ralvavia.rtb.home.adapter.ViewPagerAdapter;
import com.ralvavia.rtb.home.model.HomeDataResponse;
import com.ralvavia.rtb.home.model.SignUpInfoResponse;
import com.ralvavia.rtb.pk.PKActivity;
import com.ralvavia.rtb.reports.BusinessStateActivity;
import com.ralvavia.rtb.shopmanage.activity.ShopManageInfoListActitivity;
import com.ralvavia.rtb.usermanager.activity.ResetPasswordsActivity;
import com.ralvavia.rtb.usermanager.activity.UserMessageActivity;
import com.ralvavia.rtb.util.BroadcastHelper;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentBanner;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 首页
 */
public class HomeActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_home_shop_name)
    TextView tvHomeShopName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_on)
    TextView tvOn;
    @BindView(R.id.tv_positionName)
    TextView tvPositionName;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.im_banner_go)
    ImageView imBannerGo;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.view_pager)
    ViewPager mBannerViewPager;
    @BindView(R.id.rl_dot_content)
    LinearLayout rlDotContent;
    /**
     * Moving dot drawn over the static dots in rlDotContent; onPageScrolled slides it by changing
     * its leftMargin.
     */
    @BindView(R.id.v_scroll_dot)
    View flScrollDotContent;
    @BindView(R.id.tv_shop_day_type)
    TextView tvShopDayType;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.tv_shop_day_amount)
    TextView tvShopDayAmount;
    @BindView(R.id.tv_personal_amounts)
    TextView tvPersonalAmounts;
    @BindView(R.id.tv_person_day_amount)
    TextView tvPersonDayAmount;
    @BindView(R.id.ll_shop_manage)
    LinearLayout llShopManage;
    @BindView(R.id.ll_personal_amount)
    LinearLayout llPersonalAmount;
    @BindView(R.id.rl_master_amount)
    RelativeLayout rlMasterAmount;

    /**
     * Last successful response; updateHomeViews reads it and does nothing while it or its val is
     * null.
     */
    private HomeDataResponse homeData;
    /**
     * Formatted amounts are kept here so unmasking can restore them without another request.
     */
    private String shopAmount;
    private String personalAmount;
    /**
     * Pages given to the adapter. When there is more than one item, index 0 is a copy of the last
     * item and the last index is a copy of the first, so real items sit at 1..size-2.
     */
    private List<View> bannerViews;
    /**
     * Pixel gap between the left edges of the first two dots; stays 0 until the posted measurement
     * in buildDotIndicator runs.
     */
    private int dotSpacing;
    private BroadcastReceiver refreshReceiver;
    private BroadcastReceiver testReceiver;
    /**
     * The code decides whether amounts are hidden by comparing a TextView's text with this mask.
     */
    private String amountMask = "******";
    private String positionName = "";
    /**
     * Comes from the "completestatus" intent extra and may be null; only "OK" triggers the
     * first-time dialog, and it is cleared once that dialog is acknowledged.
     */
    private String completeStatus = "";
    /**
     * Starts at 0, so the first back press always shows the toast rather than finishing.
     */
    private long lastBackPressTime;
    /**
     * Set only when the sign-up banner dialog is actually shown; it stops later resumes from
     * showing it again.
     */
    private boolean bannerShown = false;
    private AnimationDrawable goAnimation;
    private ViewPager.OnPageChangeListener bannerPageListener;
    private Handler handler = new Handler();
    /**
     * Moves the carousel one page forward and reschedules itself only when it moved. With 3 items
     * the pages are [c,a,b,c,a]: 1→2→3→4, then the page listener jumps back to 1 and the chain
     * continues. If the current page is already the last index, the chain stops until onResume or
     * a touch posts it again.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBannerViewPager != null && mBannerViewPager.getChildCount() >= 2) { // 有两个以上页面才执行滚动
                int currentItem = mBannerViewPager.getCurrentItem();
                if (bannerViews != null && currentItem < bannerViews.size()-1) {
                    mBannerViewPager.setCurrentItem(++currentItem, true);
                    handler.postDelayed(autoScrollRunnable, 3000); // 设置下一次循环执行的间隔
                }
            }
        }
    };
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        completeStatus = intent.getStringExtra("completestatus");
    }

    @Override
    protected void initViews() {
        isShowGuide = true;
        super.initViews();
        ButterKnife.bind(this);
        registerReceivers();
        setSwipeBackEnable(false);
        initUserSession();
        // The cast requires imBannerGo's drawable to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        goAnimation = (AnimationDrawable) imBannerGo.getDrawable();
        goAnimation.start();
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_new_home;
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    /**
     * removeCallbacks comes first so repeated resumes never stack two scroll chains; the first
     * step waits 5 s, later ones 3 s. Home data is reloaded on every resume.
     */
    @Override
    protected void onResume() {
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 5000);
        super.onResume();
        loadHomeData();
        // Index 1 of getCompoundDrawables is the top drawable, which is cast to an
        // AnimationDrawable and started.
        TextView test = findViewById(R.id.tv_test);
        if (test.getCompoundDrawables().length > 1) {
            ((AnimationDrawable) test.getCompoundDrawables()[1]).start();
        }

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * Copies the stored response into the views. Amount fields are written only when they are not
     * masked, so a refresh never reveals hidden figures.
     */
    private void updateHomeViews() {
        if (homeData == null || homeData.getVal() == null) {
            return;
        }
        HomeDataResponse.ValBean val = homeData.getVal();
        tvHomeShopName.setText(val.getShopName());
        tvName.setText(val.getEmpenname());
        tvOn.setText(val.getEmpcode());
        ivSex.setImageResource("1".equals(val.getGender()) ? R.drawable.man : R.drawable.women);
        tvPositionName.setText(val.getPositionName());
        // An empty string shows "0.0"; any other value, null included, goes through
        // MoneyUtils.formatAmount.
        personalAmount = "".equals(val.getTodayPerformance()) ? "0.0" : MoneyUtils.formatAmount(val.getTodayPerformance());
        shopAmount = "".equals(val.getTodayTurnover()) ? "0.0" : MoneyUtils.formatAmount(val.getTodayTurnover());
        // The shop amount's mask state also decides tvPersonalAmounts, and the person-day field is
        // checked on its own.
        if (!amountMask.equals(tvShopDayAmount.getText().toString())) {
            tvShopDayAmount.setText(shopAmount);
            tvPersonalAmounts.setText(personalAmount);
        }
        if (!amountMask.equals(tvPersonDayAmount.getText().toString())) {
            tvPersonDayAmount.setText(personalAmount);
        }
        tvShopAddress.setText(val.getShopName());
        // With no URL the photo keeps whatever image it already had.
        if (!TextUtils.isEmpty(val.getUrl())) {
            Glide.with(HomeActivity.this).load(val.getUrl()).into(ivPhoto);
        }
        if (bannerViews == null) {
            bannerViews = new ArrayList<>();
        }
        bannerViews.clear();
        List<HomeDataResponse.ValBean.ShopPiorItemBean> shopPiorItems = val.getShopPiorItem();
        // A null item list leaves the carousel and the placeholder exactly as they were. An empty
        // list shows the placeholder and leaves an empty pager.
        if (shopPiorItems != null) {
            if (shopPiorItems.size() <= 0) {
                ivDefault.setVisibility(View.VISIBLE);
            } else {
                ivDefault.setVisibility(View.GONE);
            }
            for (int i = 0; i < shopPiorItems.size(); i++) {
                BannerItemView bannerItemView = new BannerItemView(HomeActivity.this, shopPiorItems.get(i));
                bannerViews.add(bannerItemView.getView());
            }

            // Wrap padding: for items a,b,c, bannerViews.size()-1 is 2 before the inserts, so c is
            // prepended and a appended, giving [c,a,b,c,a]. New BannerItemView instances are
            // needed because a view can have only one parent.
            if (bannerViews.size() > 1) {
                BannerItemView bannerItemView = new BannerItemView(HomeActivity.this, shopPiorItems.get(bannerViews.size() - 1));
                BannerItemView bannerItemView1 = new BannerItemView(HomeActivity.this, shopPiorItems.get(0));
                bannerViews.add(0, bannerItemView.getView());
                bannerViews.add(bannerItemView1.getView());
            }
            // Dots are built after padding, so there is one dot per page, padding copies included:
            // 5 dots for 3 items.
            buildDotIndicator();
            mBannerViewPager.setAdapter(new ViewPagerAdapter(bannerViews));
            // Page 1 is the first real item; with a single page ViewPager clamps this to 0.
            mBannerViewPager.setCurrentItem(1);
            // The old listener is removed first so that each reload leaves exactly one listener
            // attached.
            if (bannerPageListener != null) {
                mBannerViewPager.removeOnPageChangeListener(bannerPageListener);
            }
            bannerPageListener = new ViewPager.OnPageChangeListener() {

                // Pending jump from a padding copy to its matching real page, set by
                // onPageSelected and carried out when scrolling stops.
                boolean isScrolling = false;
                int targetPage = 0;

                // The parameter holds the scroll state, not a page. Only IDLE acts, and the jump
                // has no animation, so the swap from copy to real page is not visible.
                @Override
                public void onPageScrollStateChanged(int position) {
                    if (position == ViewPager.SCROLL_STATE_IDLE ||
                            position == ViewPager.SCROLL_STATE_SETTLING) {
                        if (position == ViewPager.SCROLL_STATE_IDLE && isScrolling) {
                            mBannerViewPager.setCurrentItem(targetPage, false);
                            isScrolling = false;
                        }
                    }
                }

                // Slides the moving dot. With 3 items (5 pages), pages 0..3 map to tempPosition
                // 0,0,1,2. Page 3 slides from dot 2 back to dot 0 as the offset goes from 0 to 1,
                // and page 0 does the same from dot childCount-3 = 2. Pages 1 and 2 move right
                // from dot 0 or 1 by dotSpacing*offset. Page 4 does nothing.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (position <= bannerViews.size() - 2) {
                        int tempPosition;
                        if (position == 0) {
                            tempPosition = 0;
                        } else {
                            tempPosition = position - 1;
                        }

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flScrollDotContent
                                .getLayoutParams();

                        if (tempPosition == bannerViews.size() - 3) {
                            int x = rlDotContent.getChildAt(tempPosition).getLeft();
                            layoutParams.leftMargin = (int) (x - x * positionOffset);
                            flScrollDotContent.setLayoutParams(layoutParams);
                        } else {
                            if (position == 0) {
                                int x = rlDotContent.getChildAt(rlDotContent.getChildCount() - 3).getLeft();
                                layoutParams.leftMargin = (int) (x - x * positionOffset);
                                flScrollDotContent.setLayoutParams(layoutParams);
                            } else {
                                layoutParams.leftMargin = (int) (rlDotContent.getChildAt(tempPosition).getLeft() + dotSpacing
                                        * positionOffset);
                                flScrollDotContent.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }

                // Maps padding pages to real ones. With 5 pages, 0 maps to 3 and 4 maps to 1; any
                // other page maps to itself. A differing target is recorded for the idle jump.
                @Override
                public void onPageSelected(int position) {
                    Log.i(TAG, "onPageSelected111: " + position);
                    int itemPosition;
                    if (position == 0) {
                        itemPosition = bannerViews.size() - 2;
                    } else if (position == bannerViews.size() - 1) {
                        itemPosition = 1;
                    } else {
                        itemPosition = position;
                    }

                    if (position != itemPosition) {
                        isScrolling = true;
                        targetPage = itemPosition;
                    } else {
                        isScrolling = false;
                    }
                }
            };
            mBannerViewPager.addOnPageChangeListener(bannerPageListener);
            // 触摸轮播图时，重置自动轮播时间
            mBannerViewPager.setOnTouchListener(new View.OnTouchListener() {
                // Each touch pushes the next auto-scroll 5 s away. Returning false lets the
                // ViewPager still handle the swipe.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    handler.removeCallbacks(autoScrollRunnable);
                    handler.postDelayed(autoScrollRunnable, 5000);
                    return false;
                }
            });
        }
    }

    /**
     * The first press shows a toast and records the time. A second press within 2000 ms finishes
     * the activity; a later one starts a new 2 s window.
     */
    public void handleBackPress() {
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtils.show("再按一次退出圆桌联盟");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat from a held key, and returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Shows the loading dialog, which complete() dismisses. On success it saves the role data,
     * picks the role-dependent buttons, may show a dialog, and then fills the views.
     */
    private void loadHomeData() {
        dialogAppLoading.show();
        ApiClient.getInstance().getHomeData(new ResponseCallback<HomeDataResponse>() {
            @Override
            protected void onSuccess(Call<HomeDataResponse> call, HomeDataResponse response) {
                homeData = response;
                if (homeData == null || homeData.getVal() == null) {
                    return;
                }
                // Type and position are written to preferences first, because the next line and
                // later click handlers read the position back from there.
                RtbApplication.getInstance().getSharedPreUtils().setUserType(homeData.getVal().getType().toString());
                RtbApplication.getInstance().getSharedPreUtils().setPositionName(homeData.getVal().getPositionName().toString());
                positionName = RtbApplication.getInstance().getSharedPreUtils().getPositionName();
                // For the clerk role ("店员") the button becomes a price list, and otherwise a
                // service desk. onViewClicked makes the same check to choose which activity to
                // open.
                if ("店员".equals(RoleUtils.getRole(homeData.getVal().getPositionName().toString()))) {
                    tvService.setText("价目表");
                    tvService.setBackgroundResource(R.drawable.home_price_list_bg);
                } else {
                    tvService.setText("服务台");
                    tvService.setBackgroundResource(R.drawable.home_service_desk_bg);
                }
                // The owner ("店主") and manager ("店长") roles see the shop amount block and the
                // settings button. Every other role sees only the personal amount.
                if ("店主".equals(RoleUtils.getRole(positionName)) || "店长".equals(RoleUtils.getRole(positionName))) {
                    rlMasterAmount.setVisibility(View.VISIBLE);
                    llPersonalAmount.setVisibility(View.GONE);
                    tvSet.setVisibility(View.VISIBLE);
                } else {
                    rlMasterAmount.setVisibility(View.GONE);
                    llPersonalAmount.setVisibility(View.VISIBLE);
                    tvSet.setVisibility(View.GONE);
                }
                // For owners, a completeStatus of "OK" shows the first-time dialog. Its button
                // then opens the banner flow and clears the status, so later resumes skip the
                // dialog.
                if ("店主".equals(RoleUtils.getRole(positionName))) {
                    if ("OK".equals(completeStatus)) {
                        final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                        dialog.setViewType(1);
                        dialog.setIsFirst(1);
                        dialog.setTvMessageMsg(getResources().getString(R.string.home_initial_dialog_message));
                        dialog.setSureMsg(getResources().getString(R.string.i_knew));
                        dialog.setTvSureOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showBannerDialog();
                                completeStatus = "";
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
                    } else {
                        if (!bannerShown) {
                            showBannerDialog();
                        }
                    }
                } else {
                    // For non-owners, a reset flag of "1" prompts a password change, opened with
                    // resettype "1". In that branch the banner flow is not started.
                    if ("1".equals(RtbApplication.getInstance().getSharedPreUtils().getResetFlag())) {
                        final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                        dialog.setViewType(1);
                        dialog.setTvMessageMsg("为了您的账号安全， 请去修改密码");
                        dialog.setWellCome(true);
                        dialog.setSureMsg("前往修改");
                        dialog.setTvCancelMsg("取消");
                        dialog.setTvSureOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(HomeActivity.this, ResetPasswordsActivity.class);
                                intent.putExtra("resettype", "1");
                                startActivity(intent);
                            }
                        });
                        dialog.setTvCancelOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
                    } else {
                        if (!bannerShown) {
                            showBannerDialog();
                        }
                    }
                }
                // The views are filled after any dialog is queued, using the response just stored
                // in homeData.
                updateHomeViews();
            }

            @Override
            protected void onCodeErr(Call<HomeDataResponse> call, HomeDataResponse response) {

            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    /**
     * Requests the sign-up info and stores ifValid and the URL in preferences. When it is valid,
     * the go icon and the banner dialog are shown. When it is not, the icon is hidden and
     * bannerShown stays false, so the next resume asks again.
     */
    private void showBannerDialog() {
        final DialogFragmentBanner bannerDialog = new DialogFragmentBanner();
        ApiClient.getInstance().getSignUpInfo(new ResponseCallback<BaseRes<SignUpInfoResponse>>() {
            @Override
            protected void onSuccess(Call<BaseRes<SignUpInfoResponse>> call, BaseRes<SignUpInfoResponse> res) {
                RtbApplication.getInstance().getSharedPreUtils().setIfValid(res.getData().ifValid);
                RtbApplication.getInstance().getSharedPreUtils().setBannerUrl(res.getData().url);
                if (res.getData().ifValid) {
                    imBannerGo.setVisibility(View.VISIBLE);
                    bannerDialog.show(getSupportFragmentManager(), "dialogFragmentBanner");
                    bannerShown = true;
                } else {
                    // This dialog is new and never shown here: dismissing it would throw.
                    if (bannerDialog.isAdded()) {
                        bannerDialog.dismiss();
                    }
                    imBannerGo.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onCodeErr(Call<BaseRes<SignUpInfoResponse>> call, BaseRes<SignUpInfoResponse> res) {
            }
        });
    }

    /**
     * Registers refreshReceiver through BroadcastHelper for two actions; the refresh action only
     * logs. testReceiver is registered with this context and the permission name
     * "com.ralvavia.rtb.receiver.RECEIVE". onDestroy unregisters each one through the matching
     * helper.
     */
    private void registerReceivers() {
        //--------监听广播------数据刷新-----
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if ("com.ralvavia.rtb.intent.action.ACTION_HOME_REFRESH_DATA".equals(action)) {
                    LogUtils.log("数据发生改变 刷新首页数据");
                }
                if ("TEST_CJG".equals(action)) {
                    String tip = intent.getStringExtra("tip");
                    Toast.makeText(HomeActivity.this, tip, Toast.LENGTH_SHORT).show();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralvavia.rtb.intent.action.ACTION_HOME_REFRESH_DATA");
        intentFilter.addAction("TEST_CJG");
        BroadcastHelper.getInstance().register(refreshReceiver, intentFilter);


        testReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("TEST_CJG".equals(action)) {
                    String tip = intent.getStringExtra("tip");
                    Toast.makeText(HomeActivity.this, tip, Toast.LENGTH_SHORT).show();
                }
            }
        };
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("TEST_CJG");

        // The permission name is passed along with the filter for the "TEST_CJG" action.
        BroadcastHelper.getInstance().registerWithPermission(HomeActivity.this, testReceiver, intentFilter2, "com.ralvavia.rtb.receiver.RECEIVE");
    }

    @Override
    protected void onDestroy() {
        // Each receiver is released through the counterpart of the helper call that registered it.
        BroadcastHelper.getInstance().unregister(refreshReceiver);
        BroadcastHelper.getInstance().unregisterWithContext(this, testReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops auto-scroll while the screen is not in front; onResume posts it again.
        handler.removeCallbacks(autoScrollRunnable);
        super.onPause();
    }

    /**
     * Routes every bound click. A single Intent is reused, with its target class set per case.
     */
    @OnClick({R.id.im_banner_go, R.id.ll_shop_manage, R.id.iv_default, R.id.tv_service, R.id.rl_personal_msg_content, R.id.tv_report,
            R.id.tv_set, R.id.tv_test, R.id.tv_person_day_amount, R.id.tv_personal_amounts, R.id.rl_guide_content})
    public void onViewClicked(View view) {
        // The Intent is final so the dialog's button listener in the iv_default case can start it
        // later.
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_guide_content:
                LogUtils.log("点击home蒙层");
                break;
            case R.id.iv_default:
                // The placeholder reacts only for owner or manager roles. The "sure" button is
                // labelled cancel and just dismisses; the "cancel" button is labelled go and opens
                // HomeProjectSetActivity.
                if ("店主".equals(RoleUtils.getRole(RtbApplication.getInstance().getSharedPreUtils().getPositionName()))
                        || "店长".equals(RoleUtils.getRole(RtbApplication.getInstance().getSharedPreUtils().getPositionName()))) {
                    final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                    dialog.setViewType(2);
                    dialog.setTvMessageMsg("首页快捷开单还未添加项目，设置完可以进行一键开单，是否立即前往设置？");
                    dialog.setSureMsg(getResources().getString(R.string.cancel));
                    dialog.setTvCancelMsg("前往");
                    dialog.setTvSureOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTvCancelOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent.setClass(HomeActivity.this, HomeProjectSetActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
                }
                break;
            case R.id.tv_person_day_amount:
            case R.id.tv_personal_amounts:
                // The person-day field's text alone decides the state for all three fields. When
                // it is masked, all three show the stored amounts; otherwise all three show the
                // mask, and the icon changes to match.
                if (amountMask.equals(tvPersonDayAmount.getText().toString())) {
                    Drawable topDrawable = getResources().getDrawable(R.drawable.btn_home_show_password);
                    tvPersonDayAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
                    tvPersonDayAmount.setText(personalAmount);
                    tvShopDayAmount.setText(shopAmount);
                    tvPersonalAmounts.setText(personalAmount);
                } else {
                    Drawable topDrawable = getResources().getDrawable(R.drawable.btn_home_not_show_password);
                    tvPersonDayAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
                    tvPersonDayAmount.setText(amountMask);
                    tvShopDayAmount.setText(amountMask);
                    tvPersonalAmounts.setText(amountMask);
                }
                break;
            case R.id.tv_service:
                // The role comes from the position saved to preferences by loadHomeData.
                if ("店员".equals(RoleUtils.getRole(RtbApplication.getInstance().getSharedPreUtils().getPositionName()))) {
                    intent.setClass(this, PriceListActivity.class);
                } else {
                    intent.setClass(this, ServiceDeskActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_shop_manage:
                intent.setClass(this, ShopManageInfoListActitivity.class);
                startActivity(intent);
                break;
            case R.id.im_banner_go:
                startActivity(new Intent(this, WebActivity.class));
                break;
            case R.id.tv_test:
                intent.setClass(this, PKActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_report:
                intent.setClass(this, BusinessStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_set:
                intent.setClass(this, HomeSetActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_personal_msg_content:
                intent.setClass(this, UserMessageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 构造滑动横排小圆点
     */
    private void buildDotIndicator() {
        // Lays out one dot per page in bannerViews. Each dot takes its size from the spacing
        // dimension and a left margin unless it is first, and the moving dot is hidden when there
        // are no more than one page.
        rlDotContent.removeAllViews();

        if (bannerViews.size() <= 1) {
            flScrollDotContent.setVisibility(View.INVISIBLE);
        } else {
            flScrollDotContent.setVisibility(View.VISIBLE);
            for (int i = 0; i < bannerViews.size(); i++) {
                View imageView = new View(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelOffset(R.dimen.bottom_back_spacing_8),
                        getResources().getDimensionPixelOffset(R.dimen.bottom_back_spacing_8));
                if (i != 0) {
                    layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_10dp), 0,
                            0, 0);
                }
                imageView.setBackgroundResource(R.drawable.home_banner_dot_shape);
                imageView.setLayoutParams(layoutParams);
                rlDotContent.addView(imageView);
            }

            // getLeft is valid only after layout, so the spacing is measured in a posted runnable.
            // It equals the dot width plus the left margin.
            if (rlDotContent.getChildCount() > 1) {
                rlDotContent.post(new Runnable() {
                    @Override
                    public void run() {
                        dotSpacing = rlDotContent.getChildAt(1).getLeft()
                                - rlDotContent.getChildAt(0).getLeft();
                    }
                });
            }
        }
    }

    /**
     * Copies the token, shop name, user id, employee id and work time from preferences into static
     * RtbApplication fields. DateUtils splits the work time into hour and minute parts.
     */
    private void initUserSession() {
        RtbApplication.sToken = RtbApplication.getInstance().getSharedPreUtils().getToken();
        RtbApplication.sShopName = RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
        RtbApplication.sUserId = RtbApplication.getInstance().getSharedPreUtils().getUserId().toString();
        RtbApplication.sWorkTimeHH = DateUtils.getKeyPart(RtbApplication.getInstance().getSharedPreUtils().getWorkTime().toString());
        RtbApplication.sWorkTimeMM = DateUtils.getValuePart(RtbApplication.getInstance().getSharedPreUtils().getWorkTime().toString());
        RtbApplication.sEmployeeId = RtbApplication.getInstance().getSharedPreUtils().getEmployeeId().toString();
    }

    /**
     * On ACTION_DOWN, a touch outside the visible banner, or any touch while the banner is hidden,
     * is swallowed when ClickHelper reports a fast click. Touches inside the banner always pass
     * through, so swipes are never dropped. Raw screen coordinates are used because
     * getGlobalVisibleRect is in screen space.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBannerViewPager.getVisibility() == View.VISIBLE) {
                Rect bannerRect = new Rect();
                mBannerViewPager.getGlobalVisibleRect(bannerRect);
                if (bannerRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {//点击轮播图手势不放行
                } else {//没有点到轮播图，并且指定的控件处于显示的状态
                    if (ClickHelper.isFastClick()) {
                        return true;
                    }
                }
            } else {
                if (ClickHelper.isFastClick()) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
