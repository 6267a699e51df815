package com.ralvavia.rtb.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shared part of the report list adapters: the rows, their count and, for adapters with clickable
 * rows, a click that hands the row's position to the listener.
 */
public abstract class ReportListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected LayoutInflater inflater;
    protected List<T> data;
    OnItemClickListener onItemClickListener;

    ReportListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * No notify call is made here; the caller refreshes the list afterwards.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Makes the row clickable; a tap reaches the listener, if one is set, with the row's position.
     */
    void bindItemClick(final VH holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
