/*
 * Feeds a three-row customer report list. Row 0 is a bar chart of the customer, member and
 * new-member counts from each statistics entry, row 1 a pie of getAllMember against
 * getAllBulkGuest, and row 2 a pie of getAllWoman against getAllMan. setDateAndReport stores the
 * date parts and the report that every holder's bind reads from the enclosing adapter, so it must
 * run before the list binds. getItemViewType maps a position to a type, onCreateViewHolder picks
 * the holder for that type, and onBindViewHolder casts back and calls bind.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.CustomerReport;
import com.ralvavia.rtb.widget.lcharts.PieChartView;
import com.ralvavia.rtb.widget.lcharts.barchart.DragInerfaces;
import com.ralvavia.rtb.widget.lcharts.barchart.LBarChartView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class CustomerAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Date parts copied from the LocalDate in setDateAndReport and passed to the bar chart;
     * monthOfYear runs 1 to 12 and dayOfWeek 1 (Monday) to 7 (Sunday), as Joda defines them.
     */
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int dayOfWeek;
    /**
     * Number of days in the stored date's month, e.g. 30 for a 30-day month.
     */
    private int maxDayOfMonth;
    private CustomerReport.ValBean report;

    /**
     * Shared, public record of the most recent view type; getItemViewType both writes and returns
     * it.
     */
    public int itemType = 0;

    private DecimalFormat ratioFormat;

    /**
     * Optional receiver of bar chart drags; it is read when a drag happens, so it may be set
     * before or after binding.
     */
    private OnDragMoveListener moveListener;

    public CustomerAllAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Ratios are rounded to three decimals before display, e.g. 0.33333 becomes "0.333".
        // DecimalFormat rounds half-even and always uses '.' as the separator so parseFloat accepts it.
        ratioFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
    }

    /**
     * 设置时间和数据
     *
     * @param date
     * @param report
     */
    public void setDateAndReport(LocalDate date, CustomerReport.ValBean report) {
        // No notify call is made here, so rows already bound keep their old charts until the
        // adapter is refreshed.
        this.year = date.getYear();
        this.monthOfYear = date.getMonthOfYear();
        this.dayOfMonth = date.getDayOfMonth();
        this.dayOfWeek = date.getDayOfWeek();
        this.report = report;
        // Calendar only supplies the month's length: the LocalDate becomes a Date at the start of
        // its day in the default time zone, and getActualMaximum returns the last day of that
        // month.
        Calendar cl = Calendar.getInstance();
        cl.setTime(date.toDate());
        maxDayOfMonth = cl.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 give types 0, 1 and 2; any other position falls to default and
        // returns whatever itemType was last set.
        switch (position) {
            case 0:
                itemType = 0;
                break;
            case 1:
                itemType = 1;
                break;
            case 2:
                itemType = 2;
                break;
            default:
                break;
        }
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both pie types inflate the same layout and differ only in holder class, which decides
        // the title and the report fields read in bind.
        if (viewType == 0) {
            return new BarChartHolder(inflater.inflate(R.layout.report_customer_barchart_item, null), context);
        } else if (viewType == 1) {
            return new PieChartAHolder(inflater.inflate(R.layout.report_customer_piechart_item, null), context);
        } else if (viewType == 2) {
            return new PieChartBHolder(inflater.inflate(R.layout.report_customer_piechart_item, null), context);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType runs again here and rewrites itemType; the cast holds because this
        // position produced the holder's type in onCreateViewHolder.
        if (getItemViewType(position) == 0) {
            ((BarChartHolder)holder).bind();
        } else if (getItemViewType(position) == 1) {
            ((PieChartAHolder)holder).bind();
        } else if (getItemViewType(position) == 2) {
            ((PieChartBHolder)holder).bind();
        }
    }

    /**
     * 总体数据
     */
    class SummaryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_all) TextView tv_customer_all;
        @BindView(R.id.tv_customer_new) TextView tv_customer_new;

        protected SummaryHolder() {
            super(null);
        }
    }

    /**
     * 顾客统计图形
     */
    class BarChartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.barView) LBarChartView barView;
        public Context context ;

        public BarChartHolder(View inflate, Context context) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            this.context = context ;
        }

        // START_TAG ---------------------------------- 图形展示 ----------------------------------
        public void bind() {
            // Five fixed labels, copied into a mutable list that setDatas receives after the three
            // count lists.
            String xData[] = new String[]{"顾客统计（人）", "人数", "总客数", "会员", "新增会员"};
            List<String> yData = new ArrayList<>(Arrays.asList(xData));
            List<Double> number = new ArrayList<>(), vip = new ArrayList<>(), nvip = new ArrayList<>();
            // Index i of number, vip and nvip all come from the same entry, so the three lists
            // stay equal in length. No try surrounds these parses, so a null or non-numeric count
            // throws out of onBindViewHolder, unlike in the pie holders.
            for (CustomerReport.CustomerStatistics customerReport : report.getCustomerStatisticsList()) {
                number.add(Double.parseDouble(customerReport.getTotalCustomer()));
                vip.add(Double.parseDouble(customerReport.getTotalMember()));
                nvip.add(Double.parseDouble(customerReport.getNewMember()));
            }
            barView.setDatas(year, monthOfYear, dayOfMonth, dayOfWeek, maxDayOfMonth,
                    number, vip, nvip, yData, true);
            barView.setCanClickAnimation(false);
            // Each bind passes a new callback. Only onMove does work: it forwards the direction to
            // moveListener when one is set.
            barView.setDragInerfaces(new DragInerfaces() {
                @Override
                public void onStart() {
                }

                @Override
                public void onMove(boolean isMoveRight) {
                    if(moveListener != null){
                        moveListener.onDragMove(isMoveRight);
                    }
                }

                @Override
                public void onEnd() {
                }
            });
        }
    }

    /**
     * 顾客统计饼图 A
     */
    class PieChartAHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_label_normal) LinearLayout ll_label_normal;
        @BindView(R.id.ll_label_none) LinearLayout ll_label_none;
        @BindView(R.id.tv_label_a) TextView tv_label_a;
        @BindView(R.id.tv_label_b) TextView tv_label_b;
        @BindView(R.id.tv_pie_title) TextView tv_pie_title;
        @BindView(R.id.pieView) PieChartView pieView;
        public Context context ;

        public PieChartAHolder(View inflate, Context context) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            this.context = context ;
        }

        // START_TAG ---------------------------------- 图形展示 ----------------------------------
        public void bind() {
            // The title is set before the try, so it shows even when parsing fails.
            tv_pie_title.setText("散客/会员比例");

            try {
                // A null or unparsable total throws into the catch below, which leaves the labels
                // and pie as they were, possibly from an earlier bind of this recycled holder.
                Float normanCustomer = Float.parseFloat(report.getAllMember());
                Float bigCustomer = Float.parseFloat(report.getAllBulkGuest());

                List<Float> datas = new ArrayList<>();
                List<String> mDesc = new ArrayList<>();
                List<Integer> mDescColor = new ArrayList<>();

                // With both totals zero, the normal label row is swapped for the no-data row and
                // the pie gets a single grey slice of weight 1 with an empty label. INVISIBLE
                // keeps the hidden row's space in the layout.
                if (normanCustomer == 0f && bigCustomer == 0f) {
                    ll_label_normal.setVisibility(View.INVISIBLE);
                    ll_label_none.setVisibility(View.VISIBLE);
                    datas.add(1f);
                    mDescColor.add(Color.parseColor("#E9E9E9"));
                    mDesc.add("");
                } else {
                    ll_label_normal.setVisibility(View.VISIBLE);
                    ll_label_none.setVisibility(View.INVISIBLE);
                    // Example: 1 member and 2 bulk guests give 0.33333, which ratioFormat turns
                    // into 0.333. The bulk share is 1 minus that rounded value, so the two slices
                    // add to 1 up to float error.
                    Float member_ratio = normanCustomer / (normanCustomer + bigCustomer);
                    Float norman_ratio = Float.parseFloat(ratioFormat.format(member_ratio));
                    Float bulkGuest_ratio = 1-norman_ratio;

                    // Percentages are rounded half up to one decimal. The bulk percentage is 100
                    // minus the member one, so the two labels sum to 100: 0.333 gives 33.3% and
                    // 66.7%.
                    Float member_percent = new BigDecimal(norman_ratio * 100).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    Float bulkGuest_percent = new BigDecimal(100 - member_percent).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

                    String member_desc = "会员" + "(" + Float.toString(member_percent) + "%)";
                    String bulkGuest_desc = "散客"  + "(" + Float.toString(bulkGuest_percent) + "%)";

                    tv_label_a.setText(member_desc);
                    tv_label_b.setText(bulkGuest_desc);

                    // A share that rounds to zero gets no slice. For example, 1 member against
                    // 10000 bulk guests rounds to 0.000, leaving only the bulk slice. Data, colour
                    // and label are added together to keep the three lists aligned.
                    if (norman_ratio > 0) {
                        datas.add(norman_ratio);
                        mDescColor.add(Color.parseColor("#F48FB1"));
                        mDesc.add("会员");
                    }
                    if (bulkGuest_ratio > 0) {
                        datas.add(bulkGuest_ratio);
                        mDescColor.add(Color.parseColor("#90CAF9"));
                        mDesc.add("散客");
                    }
                }
                pieView.setCanClickAnimation(false);
                pieView.setDatas(datas, mDescColor, mDesc);

            } catch (Exception e) {
            }
        }
    }

    /**
     * 顾客统计饼图 B
     */
    class PieChartBHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_label_normal) LinearLayout ll_label_normal;
        @BindView(R.id.ll_label_none) LinearLayout ll_label_none;
        @BindView(R.id.tv_label_a) TextView tv_label_a;
        @BindView(R.id.tv_label_b) TextView tv_label_b;
        @BindView(R.id.tv_pie_title) TextView tv_pie_title;
        @BindView(R.id.pieView) PieChartView pieView;
        public Context context ;

        public PieChartBHolder(View inflate, Context context) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            this.context = context;
        }

        // START_TAG ---------------------------------- 图形展示 ----------------------------------
        public void bind() {
            tv_pie_title.setText("会员男/女比例");
            try {
                // Same flow as PieChartAHolder.bind, with getAllWoman as the first share and
                // getAllMan as the second: e.g. 3 and 1 give 0.75 and 0.25, shown as 75.0% and
                // 25.0%.
                Float womanCustomer = Float.parseFloat(report.getAllWoman());
                Float manCustomer = Float.parseFloat(report.getAllMan());

                List<Float> datas = new ArrayList<>();
                List<String> mDesc = new ArrayList<>();
                List<Integer> mDescColor = new ArrayList<>();

                if (womanCustomer == 0f && manCustomer == 0f) {
                    ll_label_normal.setVisibility(View.INVISIBLE);
                    ll_label_none.setVisibility(View.VISIBLE);
                    datas.add(1f);
                    mDescColor.add(Color.parseColor("#E9E9E9"));
                    mDesc.add("");
                } else {
                    ll_label_normal.setVisibility(View.VISIBLE);
                    ll_label_none.setVisibility(View.INVISIBLE);

                    Float woman_ratio = womanCustomer / (womanCustomer + manCustomer);
                    Float woman = Float.parseFloat(ratioFormat.format(woman_ratio));
                    Float man = 1 - woman;

                    Float woman_percent = new BigDecimal(woman * 100).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    Float man_percent = new BigDecimal(100 - woman_percent).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

                    String woman_desc = "女" + "(" + Float.toString(woman_percent) + "%)";
                    String man_desc = "男" + "(" + Float.toString(man_percent) + "%)";
                    tv_label_a.setText(woman_desc);
                    tv_label_b.setText(man_desc);

                    if (woman > 0) {
                        datas.add(woman);
                        mDescColor.add(Color.parseColor("#F48FB1"));
                        mDesc.add("女");
                    }
                    if (man > 0) {
                        datas.add(man);
                        mDescColor.add(Color.parseColor("#90CAF9"));
                        mDesc.add("男");
                    }
                }
                pieView.setCanClickAnimation(false);
                pieView.setDatas(datas, mDescColor, mDesc);

            } catch (Exception e) {
            }
        }
    }

    /**
     * May be called at any time; the bar chart's drag callback reads the field when a drag occurs,
     * and null stops forwarding.
     */
    public void setMoveListener(OnDragMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public interface OnDragMoveListener{
        void onDragMove (boolean isMoveRight);
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, matching the three types from getItemViewType, whatever the report
        // holds.
        return 3;
    }
}
