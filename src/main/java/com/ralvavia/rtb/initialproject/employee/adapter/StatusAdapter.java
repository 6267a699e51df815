/*
 * Same single-choice pattern as the gender list, applied to status labels. selectedPosition is
 * shared by all holders, and a tap stores the tapped row's adapter position and refreshes every
 * row. Bind marks the matching row with a check icon and darker text, while the other rows get a
 * hidden icon and lighter text.
 */
package com.ralvavia.rtb.initialproject.employee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 初始化-员工信息-性别/状态
 */

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> statuses;
    /**
     * -1 means nothing is chosen. The setter does not notify, so set it before the list is shown
     * or refresh afterwards.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public StatusAdapter(Context context, ArrayList<String> statuses) {
        this.context = context;
        this.statuses = statuses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return statuses == null ? 0 : statuses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        return new StatusViewHolder(inflater.inflate(R.layout.item_initial_employee_status,
                null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StatusViewHolder) holder).bind(statuses.get(position), position);
    }

    /**
     * 状态列表ViewHolder
     */
    class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;
        ImageView checkIcon;
        RelativeLayout container;

        public StatusViewHolder(View itemView) {
            super(itemView);
            // The status row layout reuses the tv_gender, ck_select and rl_login_shop_type ids.
            statusText = (TextView) itemView.findViewById(R.id.tv_gender);
            checkIcon = (ImageView) itemView.findViewById(R.id.ck_select);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_login_shop_type);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Returns -1 when the row has no adapter position, for example during removal,
                    // which leaves no row selected.
                    selectedPosition = getAdapterPosition();
                    // Rebinding every row clears the old mark and text color while applying the
                    // new ones.
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        public void bind(String status, int position) {
            statusText.setText(status);
            // Both branches set visibility and color because recycled holders keep state from
            // their previous row. For example, selectedPosition 1 gives row 1 #4A4A4A text and
            // every other row #9E9E9E.
            if (selectedPosition == position) {
                checkIcon.setVisibility(View.VISIBLE);
                statusText.setTextColor(Color.parseColor("#4A4A4A"));
            } else {
                checkIcon.setVisibility(View.GONE);
                statusText.setTextColor(Color.parseColor("#9E9E9E"));
            }
        }
    }
}
