/*
 * Shows the line items of one order for one employee on a date, fetched from the
 * performance-detail endpoint and collapsed into one list row per item or card code. handleIntent
 * copies the employee id, date, order id and sequence code from the launching intent into fields.
 * initViews binds the header text and list, then calls loadDetail, which sends those fields as
 * request parameters. On a successful response it rebuilds the shared row list, summing bonus and
 * commission amounts and counting entries for repeated codes, and hands the rows to a fresh
 * adapter.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.usermanager.adapter.PerformanceDetailAdapter;
import com.ralvavia.rtb.usermanager.model.PerformanceDetailResponse;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PerformanceDetailActivity extends BaseWithTitleBarActivity {

    private TextView orderCodeText;
    private ListView itemList;
    /**
     * Rows for the list adapter, each a map of strings under the keys name, code, price,
     * percentage, performance and count; cleared and rebuilt from scratch on every successful
     * response.
     */
    private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
    /**
     * Filled from intent extras in handleIntent; empId, date and orderId go out as request
     * parameters, while seqCode is only displayed.
     */
    private String empId;
    private String date;
    private String seqCode;
    private String orderId;

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        orderCodeText = (TextView) findViewById(R.id.tvOrderCodeValue);
        itemList = (ListView) findViewById(R.id.lv_item_list);
        // 请求数据并且绑定适配器
        loadDetail();
    }

    private void loadDetail() {
        // The sequence code goes into the header before the request starts, so it shows even when
        // the request fails.
        orderCodeText.setText(seqCode);
        // The URL is the application's host plus the detail path; the callback below does all list
        // building once the response string arrives.
        HttpHelper.getPerformanceDetail(RtbApplication.getInstance().getHostUrl() + ApiUrls.PERFORMANCE_DETAIL, this, empId, date, orderId, new ResponseCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.log(s);
                PerformanceDetailResponse response = JsonUtils.fromJson(s, PerformanceDetailResponse.class);
                // Only a ret of "0" rebuilds the list; any other ret leaves the rows and adapter
                // as they were.
                if("0".equals(response.getRet())){
                    // Clearing first keeps a repeated load from appending a second copy of every
                    // row.
                    items.clear();
                    List<PerformanceDetailResponse.ValBean> vals = response.getVal();
                    for (PerformanceDetailResponse.ValBean bean : vals) {
                        // entries with the same item or card code are merged into one row
                        boolean has = false;
                        // Each response entry is compared with every row built so far; a non-null
                        // item code is matched against the row code, and the card code is
                        // consulted only when the item code is null.
                        for (Map<String, String> item : items) {
                            String itemCode = bean.getItemCode();
                            String cardCode = bean.getCardCode();
                            if (itemCode != null) {
                                if(itemCode.equals(item.get("code"))){
                                    has = true;
                                    String ticheng = item.get("percentage");
                                    // A stored or incoming value that passes neither check is
                                    // replaced with an empty string before it is parsed.
                                    if(!isValidAmount(ticheng)  && !isValidRate(ticheng)){
                                        ticheng = "";
                                    }
                                    String ticheng2 = bean.getBonusAmount();
                                    if( !isValidAmount(ticheng2) && !isValidRate(ticheng2)){
                                        ticheng2 = "";
                                    }
                                    // The merged value is the float sum turned back into a string,
                                    // so a row holding 2.5 and an entry with bonus 1.5 end up
                                    // storing "4.0".
                                    item.put("percentage", (Float.parseFloat(ticheng) + (Float.parseFloat(ticheng2))) + "");

                                    String yeji = item.get("performance");
                                    if(!isValidAmount(yeji) && !isValidRate(yeji)){
                                        yeji = "";
                                    }
                                    String yeji2 = bean.getCommisionAmount();
                                    if(!isValidAmount(yeji2) && !isValidRate(yeji2)){
                                        yeji2 = "";
                                    }
                                    item.put("performance", (Float.parseFloat(yeji) + (Float.parseFloat(yeji2))) + "");
                                    // The count tracks how many response entries were folded into
                                    // this row, so a fresh row's "1" becomes "2" on its first
                                    // merge.
                                    item.put("count", (Integer.parseInt(item.get("count")) + 1) + "");
                                }
                            } else if (cardCode != null) {
                                if (cardCode.equals(item.get("code"))) {
                                    has = true;
                                    String ticheng = item.get("percentage");
                                    if(!isValidAmount(ticheng)  && !isValidRate(ticheng)){
                                        ticheng = "";
                                    }
                                    String ticheng2 = bean.getBonusAmount();
                                    if(!isValidAmount(ticheng2) && !isValidRate(ticheng2)){
                                        ticheng2 = "";
                                    }
                                    item.put("percentage", (Float.parseFloat(ticheng) + (Float.parseFloat(ticheng2))) + "");

                                    String yeji = item.get("performance");
                                    if(!isValidAmount(yeji)  && !isValidRate(yeji)){
                                        yeji = "";
                                    }
                                    String yeji2 = bean.getCommisionAmount();
                                    if(!isValidAmount(yeji2) && !isValidRate(yeji2)){
                                        yeji2 = "";
                                    }
                                    item.put("performance", (Float.parseFloat(yeji) + (Float.parseFloat(yeji2))) + "");
                                    item.put("count", (Integer.parseInt(item.get("count")) + 1) + "");
                                }
                            }
                        }
                        // No existing row matched, so a new one is built; a non-empty item code
                        // wins over the card code.
                        if(!has){
                            Map<String, String> item = new HashMap<String, String>();
                            String itemCode = bean.getItemCode();
                            String itemName = "";
                            String itemPrice = "";
                            String bonusAmount = "";
                            String commisionAmount = "";



                            String cardCode = bean.getCardCode();
                            String cardName = "";
                            String cardPrice = "";
                            // An entry whose item code and card code are both null or empty
                            // matches neither branch and produces no row.
                            if (itemCode != null && !itemCode.isEmpty()) {
                                 itemName = bean.getItemName();
                                // Null name, price and amount fields are stored as empty strings,
                                // so the map never holds null under these keys.
                                if (itemName == null) {
                                    itemName = "";
                                }
                                item.put("name", itemName);
                                item.put("code", itemCode == null ? "" : itemCode);

                                 itemPrice = bean.getItemPrice();

                                if (itemPrice == null || itemPrice.isEmpty()) {
                                    itemPrice = "";
                                }
                                item.put("price", itemPrice);

                                 bonusAmount = bean.getBonusAmount();
                                if (bonusAmount == null || bonusAmount.isEmpty()) {
                                    bonusAmount = "";
                                }
                                // A new row keeps the raw bonus and commission strings; they are
                                // only parsed as floats when a later entry merges into this row.
                                item.put("percentage", bonusAmount);

                                 commisionAmount = bean.getCommisionAmount();
                                if (commisionAmount == null || commisionAmount.isEmpty()) {
                                    commisionAmount = "";
                                }
                                item.put("performance", commisionAmount);
                                item.put("count", "1");
                                items.add(item);

                            } else if (cardCode != null && !cardCode.isEmpty()) {
                                cardName = bean.getCardName();
                                if (cardName == null) {
                                    cardName = "";
                                }
                                item.put("name", cardName);
                                item.put("code", cardCode == null ? "" : cardCode);

                                 cardPrice = bean.getCardPrice();
                                if (cardPrice == null || cardPrice.isEmpty()) {
                                    cardPrice = "";
                                }
                                item.put("price", cardPrice);


                                bonusAmount = bean.getBonusAmount();

                                if (bonusAmount == null || bonusAmount.isEmpty()) {
                                    bonusAmount = "";
                                }
                                item.put("percentage",bonusAmount );

                                 commisionAmount = bean.getCommisionAmount();
                                if (commisionAmount == null || commisionAmount.isEmpty()) {
                                    commisionAmount = "";
                                }
                                item.put("performance", commisionAmount);
                                item.put("count", "1");
                                items.add(item);
                            }



                        }
                    }

                    // A new adapter is created on every successful load, wrapping the same rebuilt
                    // row list.
                    itemList.setAdapter(new PerformanceDetailAdapter(PerformanceDetailActivity.this, items));

                }
            }

            // A failed request changes nothing: the header keeps the sequence code and the list
            // keeps whatever rows it had.
            @Override
            public void onError(String s) {

            }
        });
    }
    /**
     * Null or empty input returns false without touching the pattern; otherwise Matcher.matches
     * requires the whole string to match, and the pattern is compiled again on each call.
     */
    private  boolean  isValidRate(String number){
        if(number == null || "".equals(number)){
            return  false;
        }else{
            Pattern p = Pattern.compile("");
            Matcher m = p.matcher(number);
            return  m.matches();
        }

    }
    /**
     * Same structure as isValidRate: null or empty gives false, otherwise the result is a
     * full-string match against a pattern compiled per call.
     */
    private  boolean  isValidAmount(String number){
        if(number == null  || "".equals(number)){
            return  false;
        }else{
            Pattern p =Pattern.compile("");
            Matcher m = p.matcher(number);
            return  m.matches();
        }
    }




    @Override
    protected int initLayout() {
        return R.layout.activity_performance_detail;
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    /**
     * Values are read from getIntent() under the same keys that PerformanceListActivity puts;
     * loadDetail, triggered from initViews, sends these fields, so they must be set before
     * initViews runs.
     */
    @Override
    protected void handleIntent(Intent intent) {
        empId = getIntent().getStringExtra("empid");
        date = getIntent().getStringExtra("date");
        orderId = getIntent().getStringExtra("orderid");
        seqCode = getIntent().getStringExtra("seqCode");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitleName() {
        return getString(R.string.employee_performance_detaild_title);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }
}
