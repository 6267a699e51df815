/*
 * Builds help-text rows for a list widget, turning each bracketed keyword in a text into an inline
 * icon. The constructor fills iconMap from two parallel arrays, and getView inflates a fresh row
 * per position. buildSpannable then styles a leading run of the text and scans the text once per
 * keyword, placing an image span over each match. iconMap is shared by all rows, and two of its
 * entries are rewritten during binding from the stored shop type.
 */
package com.ralvavia.rtb.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.widget.CenterAlignImageSpan;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelpCenterAdapter extends BaseAdapter {
    private String[] texts;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Opaque black, set in the constructor and used as the colour of the styled leading run.
     */
    private int textColor = 0;

    public HelpCenterAdapter(Context context, String[] texts) {
        this.context = context;
        this.texts = texts;
        inflater = LayoutInflater.from(this.context);
        textColor = Color.parseColor("#FF000000");
        // Field initializers run before the constructor body, so both arrays are already filled
        // here. iconResIds must be at least as long as spanKeywords, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < spanKeywords.length; i++) {
            iconMap.put(spanKeywords[i], iconResIds[i]);
        }
    }

    /**
     * @Field @spanKeywords 配置 Span（文字），使用【】包裹，必须与变量 @iconResIds 一一对应
     */
    private String[] spanKeywords = new String[]{"【服务台】", "【开单】", "【添加顾客】", "【加】",
            "【购物车】", "【开单开单】", "【计次卡耗卡】", "【服务台预约】","【预约开单】", "【添加预约】", "【确认预约】",
            "【顾客】", "【创建顾客】", "【星】", "【修改按钮】", "【加办卡】", "【顾客开单】",
            "【订单管理】", "【日月标签页】", "【日期选择】", "【修改金额】", "【修改确定】",
            "【订单作废】", "【店铺管理】", "【二维码】", "【编辑店铺信息】", "【价目表管理】",
            "【点击添加项目】", "【项目保存】", "【员工管理】", "【新建员工】", "【？】",
            "【员工提成设置】", "【卡管理】", "【加创建卡】", "【顾客消费短信】","【分享】",
            "【我的】", "【发布】", "【费用支付】", "【工资】", "【个人信息】", "【账号退出】"};

    /**
     * @Field @iconResIds 与数组 @spanKeywords 中的 Span（文字）一一对应的图标
     */
    private int [] iconResIds = new int[]{R.drawable.icon_homepage_project_norma,
            R.drawable.icon_desk_billin_normal,R.drawable.icon_add_customer,
            R.drawable.icon_add_project_item,R.drawable.icon_buy_car,
            R.drawable.icon_billing,R.drawable.icon_time_card,
            R.drawable.icon_booking, R.drawable.icon_go_billing,R.drawable.icon_create_booking,
            R.drawable.icon_confirm_booking,R.drawable.icon_desk_cutomers,
            R.drawable.icon_create_customer,R.drawable.icon_star,
            R.drawable.icon_customer_edit,R.drawable.icon_buy_customer_card,
            R.drawable.icon_now_billing,R.drawable.icon_bill_manage,
            R.drawable.icon_day_month_bar,R.drawable.icon_change_date,
            R.drawable.icon_modify_price,R.drawable.icon_order_detatl_sure,
            R.drawable.icon_order_cancel,R.drawable.icon_store_yellow,
            R.drawable.icon_zxing,R.drawable.icon_edit_shop_info,
            R.drawable.icon_price_project,R.drawable.icon_create_new_project,
            R.drawable.icon_save,R.drawable.icon_staff_personal,
            R.drawable.icon_create_emp,R.drawable.icon_question_mark,
            R.drawable.icon_emp_extract,R.drawable.icon_card_manage,
            R.drawable.icon_create_card,R.drawable.icon_message_consume,
            R.drawable.icon_share_ticket,R.drawable.icon_profile_yellow,
            R.drawable.icon_publish,R.drawable.icon_pay_account,
            R.drawable.icon_wages_acconut,R.drawable.icon_personl_info,
            R.drawable.icon_logout};

    /**
     * Keyword-to-drawable lookup keyed by spanKeywords; the shop-management and profile keywords
     * are overwritten each time they are matched.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();

    @Override
    public int getCount() {
        return texts == null ? 0 : texts.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a null parent the row root is inflated without parent layout params, and
        // convertView is ignored, so each call builds a new view.
        convertView = inflater.inflate(R.layout.item_help_center_listview, null, false);
        TextView contents = convertView.findViewById(R.id.tv_item_center);
        contents.setText(
                buildSpannable(position)
        );
        return convertView;
    }

    /**
     * 创建一个SpannableStringBuilder
     *
     * @param position 创建Span的ItemView的Position
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder buildSpannable(int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder(texts[position]);
        int count = 0;
        // count is the length of the leading run that gets black 17sp styling: 2 characters at
        // position 0, the whole text at positions 1, 6 and 13, and 0 elsewhere, which leaves both
        // spans empty. For a 20-character text at position 6, the run covers indexes 0 to 20.
        if (position == 0) {
            count = 2; //前两个
        } else if (position == 1) {
            count = texts[position].length(); //全部
        } else if (position == 6) {
            count = texts[position].length(); //全部
        } else if (position == 13) {
            count = texts[position].length(); //全部
        }
        builder.setSpan(new ForegroundColorSpan(textColor), 0, count, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // sp2px converts 17sp to pixels for the current display, so the run keeps its scaled size
        // across densities.
        builder.setSpan(new AbsoluteSizeSpan(com.blankj.utilcode.util.ConvertUtils.sp2px(17.0F)), 0, count, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //添加关键字校验
        for (String keyword : spanKeywords) {
            Matcher matcher = createKeywordMatcher(texts[position], keyword); //创建关键词匹配
            //循环加载icon
            while (matcher.find()) {
                if (iconMap.get(keyword) != null) {
                    //按店铺类型设置图标
                    if ("【店铺管理】".equals(keyword)) {
                        // The shop type is read from the application preferences on every match,
                        // so rows bound after a shop-type change pick up the other icon. The new
                        // choice also stays in iconMap for later rows.
                        if ("美发".equals(RtbApplication.getInstance().getPreferences().getShopType())) {
                            iconMap.put(keyword, R.drawable.icon_store_yellow);
                        } else {
                            iconMap.put(keyword, R.drawable.icon_store_pink);
                        }
                    }
                    if ("【我的】".equals(keyword)) {
                        if ("美发".equals(RtbApplication.getInstance().getPreferences().getShopType())) {
                            iconMap.put(keyword, R.drawable.icon_profile_yellow);
                        } else {
                            iconMap.put(keyword, R.drawable.icon_profile_pink);
                        }
                    }
                    //替换 指定关键字 的文字为Icon
                    builder.setSpan(new CenterAlignImageSpan(context, iconMap.get(keyword)), matcher.start(), matcher.end(), 1);
                }
            }
        }
        return builder;
    }

    /**
     * 通过关键字创建 @contentText 的匹配器
     *
     * @param contentText 内容
     * @param keyword     关键词
     * @return Matcher
     */
    private Matcher createKeywordMatcher(String contentText, String keyword) {
        // The keyword is compiled as a regular expression, so a keyword containing regex
        // metacharacters would match as a pattern rather than as literal text. The full-width
        // brackets and question mark in the current keywords are not metacharacters.
        Pattern pattern = Pattern.compile(keyword);//创建匹配规则
        return pattern.matcher(contentText); //返回匹配器
    }
}
