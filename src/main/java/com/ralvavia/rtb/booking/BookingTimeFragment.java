/*
 * Shows the time slots of one date in a grid and lets the user pick one, passing the pick to the
 * host Activity. onCreateView runs initData, which reads the slot list and date from the
 * arguments, and then initView, which binds them through BookingTimeAdapter. A slot can be chosen
 * by a tap, through a confirmation dialog for slots that already hold bookings, or on first load
 * by matching the time stored in AddBookingBean. selectTime keeps the one current choice in
 * selectedPosition and selectedView and repaints both the old and the new cell. The host can drop
 * the choice with clearSelection.
 */
package com.ralvavia.rtb.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.booking.adapter.BookingTimeAdapter;
import com.ralvavia.rtb.booking.model.AddBookingBean;
import com.ralvavia.rtb.booking.model.BookingTimeResponse;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookingTimeFragment extends Fragment {

    private GridView gridView;
    /**
     * Slot list from the "extra_list_data" argument. The adapter is given this same list, so a
     * position here is the same position in the grid.
     */
    private List<BookingTimeResponse.ValBean> timeList;
    private BookingTimeAdapter adapter;

    private View selectedView;      // 被选择的View
    /**
     * A value of -1 means no cell has been chosen yet. selectTime restores the old cell's look
     * only when this is not -1 and selectedView is set.
     */
    private int selectedPosition = -1;          // 被选择的View的位置

    private View rootView;

    /**
     * 向Activity传值
     */
    private OnTimeSelectedListener listener;

    /**
     * Date string from the "extra_time" argument. initView puts it before a slot time to build a
     * full timestamp, so it must fit the yyyy-MM-dd part of the parse pattern.
     */
    private String date;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_booking_time, null);
        // initData must run first, because it sets gridView, timeList and date, which initView
        // reads.
        initData();
        initView();
        return rootView;
    }

    private void initData() {
        /**
         * 向Activity传值
         */
        listener = (OnTimeSelectedListener) this.getActivity();

        // Arguments must be present: with no bundle this throws, and with no list under the key
        // timeList is null when initView uses it.
        Bundle bundle = this.getArguments();
        timeList = (List<BookingTimeResponse.ValBean>)bundle.getSerializable("extra_list_data");
        date=bundle.getString("extra_time");

        gridView = (GridView) rootView.findViewById(R.id.gv_business_hours);
    }

    private void initView() {
        adapter = new BookingTimeAdapter(this.getActivity());
        adapter.setItems(timeList);
        gridView.setAdapter(adapter);

        AddBookingBean addBookingBean = AddBookingBean.getInstance();
        // Pre-selection happens only while the host reports initialLoad. The host must be a
        // BookingTimeHairdresserActivity, or this cast throws.
        if(((BookingTimeHairdresserActivity)getActivity()).initialLoad){
            if(!TextUtils.isEmpty(addBookingBean.getCustomerTime())){
                for (int i = 0; i <timeList.size() ; i++) {
                    BookingTimeResponse.ValBean valBean = timeList.get(i);
                    // Only the first slot whose time equals the stored customer time is checked.
                    // The loop breaks after that slot whether it gets selected or not.
                    if(addBookingBean.getCustomerTime().equals(valBean.getTime())) {
                        String timeStrStart = valBean.getTime();// 图标上显示的时间 以这个去做时间判断
                        StringBuffer sbStart = new StringBuffer();
                        sbStart.append(date + " ");
                        // For a slot "10:30" the string becomes "<date> 10:30:59", so the slot
                        // counts as still open until the last second of its minute.
                        sbStart.append(timeStrStart + ":59");

                        Date now = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        Date dateStart = null;
                        try {
                            // If parsing fails, dateStart stays null, and pre-selection is skipped
                            // instead of the screen failing.
                            dateStart = sdf.parse(sbStart.toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (dateStart != null && dateStart.getTime() > now.getTime()) {//判断该时间点是否已过期
                            final int position = i;
                            // The delay lets the GridView lay out its children first. Selecting
                            // straight away would find no child view for the position.
                            RtbApplication.getInstance().postOnMainDelayed(() -> selectTimeAt(position), 100);
                        }
                        break;
                    }
                }
            }
        }


        gridView.setOnItemClickListener((parent, view, position, id) -> onTimeItemClick(parent, view, position, id));
    }

    private void selectTimeAt(int position) {
        // The GridView only has child views for visible cells, and they are indexed from the first
        // visible position. For example, position 7 with first visible position 4 is child 3. If
        // the cell is off screen or not laid out yet, the child is null and nothing is selected.
        View child = gridView.getChildAt(position - gridView.getFirstVisiblePosition());
        if (child != null) {
            selectTime(position, child);
        }
    }

    private void onTimeItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A slot with isClick "1" is drawn gray by the adapter, and taps on it are ignored.
        if ("1".equals(timeList.get(position).getIsClick())) {
            return;
            }
        BookingTimeResponse.ValBean valBean = timeList.get(position);

        // A number that is neither "0" nor empty means the slot already holds bookings, so the
        // user must confirm before it is selected. A null number also takes this path, since
        // neither equals call matches null.
        if (!"0".equals(valBean.getNumber())&&!"".equals(valBean.getNumber())) {
            final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
            dialog.setViewType(2);
            dialog.setTvMessageMsg(getResources().getString(R.string.dialog_warning_text));
            dialog.setSureMsg(getResources().getString(R.string.timepicker_finish));
            dialog.setTvCancelMsg(getResources().getString(R.string.cancel));
            dialog.setTvSureOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Uses the position and view captured from the tap, so confirming selects the
                    // cell that was tapped.
                    selectTime(position, view);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.setTvCancelOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.show(getFragmentManager(), "dialogFragmentGeneralShow");
            return;
        }
        selectTime(position, view);
    }

    private void selectTime(int position, View view) {
        // Gives the previously chosen cell back the unselected look that BookingTimeAdapter uses,
        // with the same booked-or-free test. This keeps only one cell highlighted.
        if (selectedPosition != -1 && selectedView != null) {
            BookingTimeResponse.ValBean valBean = timeList.get(selectedPosition);
            TextView tv_time_unchoose = selectedView.findViewById(R.id.tv_time);
            TextView tv_type_unchoose = selectedView.findViewById(R.id.tv_type);

            if (!"0".equals(valBean.getNumber()) && !"".equals(valBean.getNumber())) {
                tv_time_unchoose.setBackgroundResource(R.drawable.shape_item_business_hours_red_corner_white_bg);
                tv_time_unchoose.setTextColor(getResources().getColor(R.color.colorRed));
                tv_type_unchoose.setVisibility(View.VISIBLE);
                tv_type_unchoose.setBackgroundResource(R.drawable.shape_item_business_hours_project_red_corner_bg);
                tv_type_unchoose.setTextColor(getResources().getColor(R.color.white));
            } else {

                tv_time_unchoose.setBackgroundResource(R.drawable.shape_item_business_hours_orange_corner);
                tv_time_unchoose.setTextColor(getResources().getColor(R.color.colorDarkOrange));
            }
        }

        selectedPosition = position;
        selectedView = view;

        // The selected look is filled red for a booked slot and filled orange for a free one.
        BookingTimeResponse.ValBean valBean = timeList.get(position);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_type = view.findViewById(R.id.tv_type);

        if (!"0".equals(valBean.getNumber()) && !"".equals(valBean.getNumber())) {
            tv_time.setBackgroundResource(R.drawable.shape_item_booking_business_hours_red_corner_red_bg);
            tv_time.setTextColor(getResources().getColor(R.color.white));
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setBackgroundResource(R.drawable.shape_item_business_hours_project_white_bg);
            tv_type.setTextColor(getResources().getColor(R.color.colorRed));

        } else {
            tv_time.setBackgroundResource(R.drawable.shape_item_business_hours_project_orange_bg);
            tv_time.setTextColor(getResources().getColor(R.color.white));

        }
        /**
         * listener回调
         */
        if (listener != null) {
            if (timeList != null) {
                // More than 10 slots asks the host for 1 column, otherwise 2. For example, 12
                // slots gives 1 and 10 slots gives 2. The host is told on every selection, not
                // only when the answer changes.
                listener.onColumnsChanged(timeList.size() > 10 ? 1 : 2);
                listener.onTimeChosen(timeList.get(position));
            }
        }
    }

    /**
     * 清理选择
     */
    public void clearSelection() {
        // notifyDataSetChanged makes the adapter rebind every cell in its unselected look.
        // selectedPosition keeps its value, but with selectedView null the next selectTime skips
        // the restore step.
        if (selectedView != null) {
            adapter.notifyDataSetChanged();
            selectedView = null;
        }
    }



    /**
     * 回调接口
     */
    public interface OnTimeSelectedListener {
        /**
         *  时间改变回调
         * @param value 时间
         */
        void onTimeChosen(BookingTimeResponse.ValBean value);

        /**
         * 每行的列数改变回调
         * @param columns 列数
         */
        void onColumnsChanged(int columns);
    }

}
