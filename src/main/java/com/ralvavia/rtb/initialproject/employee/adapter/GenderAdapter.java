/*
 * Single-choice list of text rows where the chosen row shows a check icon. The chosen index lives
 * in selectedPosition, which every view holder shares. A row tap writes its adapter position there
 * and refreshes the whole list, and bind shows the icon only where the position matches, so at
 * most one row is marked.
 */
package com.ralvavia.rtb.initialproject.employee.adapter;

import android.content.Context;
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

public class GenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> genders;
    /**
     * -1 means no row is chosen. The setter does not refresh the list, so a new value shows only
     * at the next bind.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public GenderAdapter(Context context, ArrayList<String> genders) {
        this.context = context;
        this.genders = genders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return genders == null ? 0 : genders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        return new GenderViewHolder(inflater.inflate(R.layout.item_initial_employee_gender,
                null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GenderViewHolder) holder).bind(genders.get(position), position);
    }

    /**
     * 性别列表ViewHolder
     */
    class GenderViewHolder extends RecyclerView.ViewHolder {
        TextView genderText;
        ImageView checkIcon;
        RelativeLayout container;

        public GenderViewHolder(View itemView) {
            super(itemView);
            genderText = (TextView) itemView.findViewById(R.id.tv_gender);
            checkIcon = (ImageView) itemView.findViewById(R.id.ck_select);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_login_shop_type);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // getAdapterPosition gives the row's current place in the adapter; for a row
                    // being removed it returns -1, which clears the choice.
                    selectedPosition = getAdapterPosition();
                    // A full refresh is needed because the previously checked row must also hide
                    // its icon. For example, tapping row 2 while row 0 is checked rebinds both
                    // rows.
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        public void bind(String gender, int position) {
            genderText.setText(gender);
            // Both branches set visibility because recycled holders keep the icon state of the row
            // they showed before.
            if (selectedPosition == position) {
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                checkIcon.setVisibility(View.GONE);
            }
        }
    }
}
