/*
 * Builds the report pages each time loadData runs. initViews binds the views and creates the
 * fragment list; loadData clears and refills that list from the IS_SINGLE extra, installs a fresh
 * adapter and wires the pager and radio group so each follows the other. Scrolling also moves the
 * underline through a translate animation whose start point is carried between callbacks.
 * refreshNet repeats loadData, and the two caches last as long as the activity.
 */
package com.ralvavia.rtb.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.reports.adapter.FragmentTabAdapter;
import com.ralvavia.rtb.reports.fragment.CardReportFragment;
import com.ralvavia.rtb.reports.fragment.CustomerTypeNewFragment;
import com.ralvavia.rtb.reports.fragment.EmployeeNewFragment;
import com.ralvavia.rtb.reports.fragment.PersonalReportFragment;
import com.ralvavia.rtb.reports.fragment.ProjectProductNewFragment;
import com.ralvavia.rtb.reports.model.PersonalRes;
import com.ralvavia.rtb.widget.memcache.MemCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Four report pages in a ViewPager, kept in step with a RadioGroup and an underline that slides
 * beneath the active tab; opened with IS_SINGLE, the one page of the person's own report.
 */
public class BusinessStateActivity extends BaseWithTitleBarActivity implements PersonalReportFragment.PersonalCacheProvider {

  /**
   * Tab buttons; onPageSelected finds them by child index in rgContent, so the group's children
   * must be these buttons in page order.
   */
  @BindView(R.id.rb_1)
  RadioButton rb1;
  @BindView(R.id.rb_2)
  RadioButton rb2;
  @BindView(R.id.rb_3)
  RadioButton rb3;
  @BindView(R.id.rb_4)
  RadioButton rb4;
  @BindView(R.id.rg_content)
  RadioGroup rgContent;
  @BindView(R.id.vp_content)
  ViewPager vpContent;
  /**
   * Pages of the pager, created in initViews and refilled by loadData; the adapter is given this
   * same list.
   */
  private List<Fragment> fragments;
  @BindView(R.id.ll_line)
  LinearLayout llLine;
  @BindView(R.id.line_dis)
  LinearLayout line_dis;
  @BindView(R.id.base_line)
  View base_line;
  /**
   * Report responses (JSON text) of the tab fragments, keyed by request and date range, so
   * switching tabs or ranges back does not reload them.
   */
  public MemCache<String, String> memCache = new MemCache<>(20);
  /** The person's report (PersonalReportFragment) of each date range. */
  private final MemCache<String, PersonalRes> personalCache = new MemCache<>(20);

  /**
   * Returns the one cache held by the activity, so every call from PersonalReportFragment sees the
   * entries stored earlier.
   */
  @Override
  public MemCache<String, PersonalRes> getCache() {
    return personalCache;
  }

  @Override
  protected String getSubTitleName() {
    return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
  }

  @Override
  protected String getTitleName() {
    // No title name here; initViews sets the title text on the title bar directly.
    return null;
  }

  @Override
  protected void handleIntent(Intent intent) {

  }

  @Override
  protected int initLayout() {

    return R.layout.activity_business_state;
  }

  @Override
  protected void initViews() {
    super.initViews();
    ButterKnife.bind(this);
    mTitleBar.setTitleName(getResources().getString(R.string.business_state_title));
    fragments = new ArrayList<>();
  }

  @Override
  protected void lastActivity() {

  }

  @Override
  protected void loadData() {
    // Cleared first because refreshNet calls loadData again; without this the pager would get a
    // second set of pages.
    fragments.clear();
    // The openers set IS_SINGLE for everyone but the owner: their own report only, without the tabs.
    boolean single = getIntent().getBooleanExtra("IS_SINGLE", false);
    if (single) {
      rgContent.setVisibility(View.GONE);
      line_dis.setVisibility(View.GONE);
      base_line.setVisibility(View.GONE);
      fragments.add(new PersonalReportFragment());
    } else {
      fragments.add(new ProjectProductNewFragment());
      fragments.add(new CustomerTypeNewFragment());
      fragments.add(new EmployeeNewFragment());
      fragments.add(new CardReportFragment());
    }
    vpContent.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
    vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      /**
       * 移动的位置偏移
       */
      private float mOffset;
      /**
       * 线条的宽度
       */
      private float mScreentW;

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Read on every scroll rather than once, so a width that changes after layout is picked
        // up.
        mScreentW = llLine.getWidth();

        // Target x of the underline: one line width per page plus the swiped fraction; with width
        // 200, position 1 and offset 0.5 it is 200 + 100 = 300.
        float curTranslationX = position * mScreentW + positionOffset * mScreentW;

        //创建移动动画
        TranslateAnimation animation = new TranslateAnimation(mOffset, curTranslationX, 0, 0);

        // mOffset starts at 0, and keeping each target makes the next 50 ms animation start where
        // this one ended, so the line moves without jumps.
        mOffset = curTranslationX;//更新当前位置,作为下次的起始位置

        animation.setDuration(50);
        //视图的状态,根据第二个参数动画已经执行完毕：true
        //表示视图状态已经更新"到了"(to)动画执行后的状态
        animation.setFillAfter(true);
        llLine.startAnimation(animation);
      }

      @Override
      public void onPageSelected(int position) {
        ((RadioButton) rgContent.getChildAt(position)).setChecked(true);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to its page; setCurrentItem then fires onPageSelected, which checks
        // the button that is already checked, so the two listeners do not loop.
        switch (checkedId) {
          case R.id.rb_1:
            vpContent.setCurrentItem(0);
            break;
          case R.id.rb_2:
            vpContent.setCurrentItem(1);
            break;
          case R.id.rb_3:
            vpContent.setCurrentItem(2);
            break;
          case R.id.rb_4:
            vpContent.setCurrentItem(3);
            break;
        }
      }
    });
    // CURRENT_ITEM: the tab the opener asks for.
    if (!single) {
      // Only the four-tab layout honours the requested start page; with no extra it opens on page
      // 0.
      vpContent.setCurrentItem(getIntent().getIntExtra("CURRENT_ITEM", 0));
    }
  }

  @Override
  protected void nextActivity() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void onLeftBtnClickedListener() {

  }

  @Override
  protected void onRightBtnClickedListener() {

  }

  @Override
  protected void refreshNet() {
    super.refreshNet();
    // Rebuilds all pages and listeners after the base class's refresh.
    loadData();
  }
}
