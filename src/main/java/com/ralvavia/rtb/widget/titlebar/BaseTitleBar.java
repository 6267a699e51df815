/*
 * Title bar laid out in XML whose children, found by id in onFinishInflate, are a back area, a
 * left icon and text, a title, a subtitle and a shop-level badge area. The setters and listener
 * methods call straight into those fields, so they need inflation to have completed. The back area
 * takes the left-click listener and the badge area takes the right-click listener.
 * reverseBackgroundColor and hideSubtitleName adjust colours and the title's top padding for
 * alternative looks.
 */
package com.ralvavia.rtb.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ralvavia.rtb.R;

/**
 * Field lookups happen after inflation, so instances only work when built from XML that supplies
 * the expected child ids.
 */
public class BaseTitleBar extends RelativeLayout {

  //标题栏
  private BaseTitleBar mBaseTitleBar;
  // 店长级别归属地
  private RelativeLayout mRlShopLevel;
  // 标题左侧按钮图标
  private ImageView mTitleLeftBtn;
  // 标题的返回文字
  private TextView mTitleLeftBtnText;
  // 标题名称
  private TextView mTitleName;
  // 副标题名称
  private TextView mSubtitleName;
  // 左上角返回
  private RelativeLayout mBack;

  public BaseTitleBar(Context context) {

    super(context);

  }

  public BaseTitleBar(Context context, AttributeSet attrs) {

    super(context, attrs);

  }

  public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {

    super(context, attrs, defStyleAttr);

  }

  @Override
  protected void onFinishInflate() {

    super.onFinishInflate();

    // findViewById also checks this view itself, so if the bar carries the title_bar id this field
    // refers to the bar.
    this.mBaseTitleBar = this.findViewById(R.id.title_bar);

    // 标题左侧按钮图标
    this.mTitleLeftBtn = this.findViewById(R.id.title_left_btn);

    // 标题左侧按钮文字
    this.mTitleLeftBtnText = this.findViewById(R.id.title_left_btn_text);

    // 标题
    this.mTitleName = this.findViewById(R.id.title_text);

    // 副标题
    this.mSubtitleName = this.findViewById(R.id.sub_title_text);

    // 店长级别归属
    this.mRlShopLevel = this.findViewById(R.id.rl_shop_level);

    // 返回按钮
    this.mBack = this.findViewById(R.id.title_bar_back);

  }

  /**
   * desc: 设置背景资源
   */
  public void setBaseTitleBarBg(int resId) {

    // Takes a drawable or colour resource id, applied through setBackgroundResource.
    this.mBaseTitleBar.setBackgroundResource(resId);

  }

  /**
   * desc: 设置背景颜色
   */
  public void setBaseTitleBarColorBg(int resId) {

    // The argument is passed directly to setBackgroundColor, so it is used as a colour value, not
    // resolved as a resource id.
    this.mBaseTitleBar.setBackgroundColor(resId);

  }

  /**
   * desc: 设置标题名称
   */
  public void setTitleName(String str) {

    this.mTitleName.setText(str);

  }

  /**
   * desc: 设置副标题名称
   */
  public void setSubtitleName(String str) {

    this.mSubtitleName.setText(str);

  }

  /**
   * desc: 隐藏副标题
   */
  public void hideSubtitleName() {

      // GONE frees the subtitle's space, and the title gets 10dp of top padding converted to
      // pixels.
      mSubtitleName.setVisibility(View.GONE);
      mTitleName.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
  }

  /**
   * desc: 颜色反转
   */
  public void reverseBackgroundColor() {

    // This sets the background of the bar view itself, not of mBaseTitleBar.
    setBackgroundColor(getResources().getColor(R.color.white));
    mTitleName.setTextColor(getResources().getColor(R.color.black));
    mTitleLeftBtn.setImageDrawable(getResources().getDrawable(R.drawable.icon_before));
    mTitleLeftBtnText.setTextColor(getResources().getColor(R.color.black));
    // Replaces all four paddings, so left, right and bottom become 0 and the top becomes 20dp,
    // overriding any padding set by hideSubtitleName.
    mTitleName.setPadding(0, SizeUtils.dp2px(20.0F),0,0);
  }

  /**
   * desc: 设置店长级按钮
   */
  public void setShopLevel(String shopManagerLevel) {

    // A switch on a String throws NullPointerException for null, so a level must be supplied.
    switch (shopManagerLevel) {

        case "店长":

          this.mRlShopLevel.setBackgroundResource(R.drawable.manager);

          break;

        case "店主":

          this.mRlShopLevel.setBackgroundResource(R.drawable.master);

          break;

        case "总监":

          this.mRlShopLevel.setBackgroundResource(R.drawable.director);

          break;

        case "店员":

          this.mRlShopLevel.setBackgroundResource(R.drawable.staff);

          break;

        // Any other label leaves the current badge background unchanged.
        default:

    }

  }

  /**
   * desc: 标题栏左边按钮背景
   *
   * @param resId 图片资源Id
   */
  public void setTitleLeftBtnImg(int resId) {

    this.mTitleLeftBtn.setImageResource(resId);

  }

  /**
   * desc: 设置左边按钮文字
   *
   * @param str 文字
   */
  public void setTitleLeftBtnText(String str) {

    this.mTitleLeftBtnText.setText(str);

  }

  /**
   * desc: 设置左右按钮
   *
   * @param leftBtnListener  左边按钮
   * @param rightBtnListener 右边按钮
   */
  public void setOnTitleBarBtnListener(OnClickListener leftBtnListener,
                                       OnClickListener rightBtnListener) {

    // 设置返回按钮事件监听
    this.mBack.setOnClickListener(leftBtnListener);

    // 设置右边按钮事件监听
    this.mRlShopLevel.setOnClickListener(rightBtnListener);

  }

  /**
   * desc: 设置左按钮
   */
  public void setOnTitleBarLeftBtnListener(OnClickListener leftBtnListener) {

    // A view holds one click listener, so this replaces any left listener set by
    // setOnTitleBarBtnListener.
    this.mBack.setOnClickListener(leftBtnListener);

  }

  /**
   * desc: 设置右按钮
   */
  public void setOnTitleBarRightBtnListener(OnClickListener rightBtnListener) {

    // 设置右边按钮事件监听
    this.mRlShopLevel.setOnClickListener(rightBtnListener);

  }

  /**
   * desc: 设置右按钮
   */
  public void setOnShopLeveLListener(OnClickListener rightBtnListener) {

    // Same target as setOnTitleBarRightBtnListener; whichever call comes last keeps the badge
    // area's click listener.
    this.mRlShopLevel.setOnClickListener(rightBtnListener);

  }
  /**
   * Null before onFinishInflate or when no title_bar id was found.
   */
  public BaseTitleBar getBaseTitleBar() {

    if (mBaseTitleBar != null) {

      return mBaseTitleBar;

    } else {

      return null;

    }

  }

  public RelativeLayout getRlShopLevel() {

    if (mRlShopLevel != null) {

      return mRlShopLevel;

    } else {

      return null;

    }

  }

  public void hindBackIcon() {

      // INVISIBLE hides the back area but keeps its space in the layout, unlike GONE.
      mBack.setVisibility(INVISIBLE);

  }

  public void showBackIcon() {

      mBack.setVisibility(VISIBLE);

  }

  /**
   * 隐藏店长级别图标
   */
  public void hideShopLevelIcon() {

    // INVISIBLE keeps the badge area's space, and showBackIcon has no counterpart here to show it
    // again.
    mRlShopLevel.setVisibility(INVISIBLE);

  }

}
