/*
 * Compound view for a red card that inflates its layout into itself and offers text setters for
 * code, name, expiry, present remainder and remaining times. Each constructor calls initView
 * first, so every setter can rely on its view having been looked up.
 */
package com.ralvavia.rtb.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.LogUtils;

import java.text.ParseException;

public class RedCard extends RelativeLayout {
    private RelativeLayout mCardRedRl;
    private TextView mCardRedLivetimeValue;
    private TextView mCardRedPresentRemainderValue;
    private TextView mCardRedRemainderTimesValue;
    private TextView mCardRedCode;
    private TextView mCardRedName;


    public RedCard(Context context) {
        super(context);
        initView(context);
    }

    public RedCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Only the two-argument constructor, the one Android uses when the card is inflated from
        // XML, writes this log entry.
        LogUtils.log("2");
    }

    public RedCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // attachToRoot set to true makes this card the parent of the layout's root, which is what
        // lets the findViewById calls below reach the children.
        LayoutInflater.from(context).inflate(R.layout.layout_card_red,this,true);
        mCardRedRl = (RelativeLayout) findViewById(R.id.card_red_rl);
        mCardRedLivetimeValue = (TextView) findViewById(R.id.card_red_live_time_value);
        mCardRedPresentRemainderValue = (TextView) findViewById(R.id.card_red_present_remainder_value);
        mCardRedRemainderTimesValue = (TextView) findViewById(R.id.card_red_remainder_times_value);
        mCardRedCode = (TextView) findViewById(R.id.card_red_code);
        mCardRedName = (TextView) findViewById(R.id.card_red_name);
    }

    public void setCardRedCode(String strCode){
        mCardRedCode.setText(strCode);
    }
    /**
     * The date is formatted and 止 is appended. A ParseException leaves the old text in place and
     * only prints a stack trace.
     */
    public void setCardRedLivetimeValue(String strLiveTime)  {
        try {
            mCardRedLivetimeValue.setText(DateUtils.formatDate(strLiveTime)+"止");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    public void setCardRedName(String strName){
        mCardRedName.setText(strName);
    }
    public void setCardRedPresentRemainderValue(String strPresentRemainder){
        mCardRedPresentRemainderValue.setText(strPresentRemainder);
    }
    public void setCardRedRemainderTimesValue(String strRemainderTimes){
        mCardRedRemainderTimesValue.setText(strRemainderTimes);
    }
}
