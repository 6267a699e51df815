/*
 * Lists the seven weekdays, Sunday first, as check rows for choosing days off, and passes the
 * whole list to a listener after every toggle. Each DayOffBean holds a label, a val code and a
 * checked flag: codes 1 to 6 mark Monday to Saturday, and 7 marks Sunday, which sits at index 0.
 * The constructor checks the rows whose codes appear in the selected list, and taps then flip rows
 * in place.
 */
package com.ralvavia.rtb.shopmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.shopmanage.model.DayOffBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class DayOffAdapter extends RecyclerView.Adapter<DayOffAdapter.DayOffViewHolder> {
    private ArrayList<DayOffBean> dayOffs;
    private Context context;
    private LayoutInflater inflater;
    private DayOffCheckListener listener;

    /**
     * Marks each selected entry by its val: a code of 3 checks index 3, Wednesday, and 7 checks
     * index 0, Sunday. Accepted codes are 0 to 7, and repeated codes just check the same row
     * again; a non-numeric val is skipped and its stack trace printed.
     */
    public DayOffAdapter(Context context, ArrayList<DayOffBean> selected) {
        this.context = context;
        dayOffs = createDayOffList();
        if (selected != null && selected.size() > 0) {
            int selectedDay;
            for (int i = 0; i < selected.size(); i++) {
                try {
                    selectedDay = Integer.valueOf(selected.get(i).getVal());
                    // Sunday is stored as "7" but sits at index 0
                    if (selectedDay == 7) {
                        selectedDay = 0;
                    }
                    dayOffs.get(selectedDay).setCheck(true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DayOffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_day_off_list, parent, false);
        return new DayOffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DayOffViewHolder holder, int position) {
        final DayOffBean dayOff = dayOffs.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The new state comes from the checkbox as last bound rather than from the bean;
                // the two match because every row is rebound after each change.
                if (holder.checkBox.isChecked()) {
                    dayOff.setCheck(false);
                } else {
                    dayOff.setCheck(true);
                }
                // Rebinds every row so each checkbox shows its bean's new flag.
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener receives the adapter's own list, not a copy, so any change the
                    // listener makes shows up here too.
                    listener.onDayOffChanged(dayOffs);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.dayText.setText(dayOff.getDay());
        holder.checkBox.setChecked(dayOff.isCheck());
    }

    @Override
    public int getItemCount() {
        return dayOffs.size();
    }

    public void setListener(DayOffCheckListener listener) {
        this.listener = listener;
    }

    public interface DayOffCheckListener {
        void onDayOffChanged(ArrayList<DayOffBean> data);
    }

    /**
     * Builds index 0 as Sunday with val 7 and every other index i with val i; for example, index 3
     * gets the Wednesday label and val "3". Every row starts unchecked.
     */
    private ArrayList<DayOffBean> createDayOffList() {
        final String[] mDayOff = {"每周日", "每周一", "每周二", "每周三", "每周四", "每周五", "每周六"};
        ArrayList<DayOffBean> dayOffs = new ArrayList<>();
        DayOffBean dayOff = null;
        for (int i = 0; i < 7; i++) {
            dayOff = new DayOffBean();
            dayOff.setDay(mDayOff[i]);
            if (i == 0) {
                dayOff.setVal("7");
            } else {
                dayOff.setVal(i + "");
            }
            dayOff.setCheck(false);
            dayOffs.add(dayOff);
        }
        return dayOffs;
    }


    static
    class DayOffViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private TextView dayText;
        private CheckBox checkBox;

        public DayOffViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.rl_day_off_info);
            dayText = (TextView) itemView.findViewById(R.id.tv_day_off);
            checkBox = (CheckBox) itemView.findViewById(R.id.ck_day_off);
        }
    }
}
