/*
 * Compound view for a blue membership card that inflates its own layout into itself. It then
 * exposes setters that write text into the card's fields, plus one click hook for a button area.
 * Every constructor runs initView, so all field references are set before any setter can be
 * called. The expiry setter is the only one that transforms its input: it formats a date string
 * and adds a suffix.
 */
package com.ralvavia.rtb.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.DateUtils;

import java.text.ParseException;

public class BlueCard extends RelativeLayout {

    /**
     * Clickable area of the inflated layout, wired only through setXuFeiClickListener.
     */
    private RelativeLayout mCardbluerightviewxufei;
    private TextView mCardLevelDiscount;
    private TextView mCardCode;
    private TextView mCardRangeKey;
    private TextView mCardRangeValue;
    private TextView mCardUseDiscountKey;
    private TextView mCardUseDiscountValue;
    private TextView mCardRemainderMoneyKey;
    private TextView mCardRemainderMoneyValue;
    private TextView mCardLiveTimeKey;
    private TextView mCardLiveTimeValue;
    private TextView mCardName;

    public BlueCard(Context context) {
        super(context);
        initView(context);
    }

    public BlueCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BlueCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run after inflation in initView, because before that this layout has no children for
     * findViewById to find.
     */
    private void findViews() {
        mCardName = (TextView) findViewById(R.id.card_name);
        mCardLevelDiscount = (TextView) findViewById(R.id.card_level_discount);
        mCardCode = (TextView) findViewById(R.id.card_code);
        mCardRangeKey = (TextView) findViewById(R.id.card_range_key);
        mCardRangeValue = (TextView) findViewById(R.id.card_range_value);
        mCardUseDiscountKey = (TextView) findViewById(R.id.card_use_discount_key);
        mCardUseDiscountValue = (TextView) findViewById(R.id.card_use_discount_value);
        mCardRemainderMoneyKey = (TextView) findViewById(R.id.card_remainder_money_key);
        mCardRemainderMoneyValue = (TextView) findViewById(R.id.card_remainder_money_value);
        mCardLiveTimeKey = (TextView) findViewById(R.id.card_live_time_key);
        mCardLiveTimeValue = (TextView) findViewById(R.id.card_live_time_value);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated views directly under this RelativeLayout, so
        // the lookups below search the card's own subtree.
        LayoutInflater.from(context).inflate(R.layout.layout_card_blue_with_tag, this);
        mCardbluerightviewxufei= (RelativeLayout) findViewById(R.id.card_blue_right_view_xu_fei);
        findViews();
    }

    public void setBlueCardCode(String strCode) {
        mCardCode.setText(strCode);
    }

    public void setBlueCardLevelDiscount(String strDiscount) {
        mCardLevelDiscount.setText(strDiscount);
    }

    /**
     * DateUtils.formatDate parses the raw string and the suffix 止 is appended. If parsing throws
     * ParseException, the stack trace is printed and the previous text stays.
     */
    public void setBlueCardLiveTimeValue(String strLiveTime) {
        try {
            mCardLiveTimeValue.setText(DateUtils.formatDate(strLiveTime) + "止");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setBlueCardName(String strName) {
        mCardName.setText(strName);
    }

    public void setBlueCardRangeValue(String strRange) {
        mCardRangeValue.setText(strRange);
    }

    public void setBlueCardRemainderMoneyValue(String strRemainderMoney) {
        mCardRemainderMoneyValue.setText(strRemainderMoney);
    }

    public void setBlueCardUseDiscountValue(String strUseDiscount) {
        mCardUseDiscountValue.setText(strUseDiscount);
    }
    //续费按钮
    public void setXuFeiClickListener(View.OnClickListener listener){
        // Replaces any listener set earlier on this area.
        mCardbluerightviewxufei.setOnClickListener(listener);
    }
}
