/*
 * setData keeps the caller's list reference and refreshes all rows; each bound row takes its
 * keyword when it is bound but its position only when it is tapped.
 */
package com.ralvavia.rtb.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.LastSearchKeyWordBean;

import java.util.List;

/**
 * 搜索历史关键字列表
 * Shows the list handed to setData as it is, so the owner changes that list and calls
 * notifyDataSetChanged. A tap reports the keyword and its position.
 */
public class KeywordHistoryAdapter extends RecyclerView.Adapter<KeywordHistoryAdapter.KeywordViewHolder> {

    private final Activity activity;
    private List<LastSearchKeyWordBean> keywords;
    private OnKeywordClickListener listener;

    public KeywordHistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<LastSearchKeyWordBean> keywords) {
        // No copy is made: later changes to the caller's list show only after the owner notifies
        // the adapter.
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_last_search_item, parent, false);
        return new KeywordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final KeywordViewHolder holder, int position) {
        final String keyword = keywords.get(position).getKeyWord();
        holder.nameView.setText(keyword);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that has moved since binding
                // reports where it is now; NO_POSITION, as for a row being removed, drops the
                // click.
                int current = holder.getAdapterPosition();
                // The listener field is also read at click time, so a listener set after binding
                // still receives taps on rows already shown.
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onKeywordClick(keyword, current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null and nothing is shown.
        return keywords == null ? 0 : keywords.size();
    }

    static class KeywordViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        KeywordViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused for every bind.
            nameView = itemView.findViewById(R.id.last_search_list_item_name);
        }
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword, int position);
    }
}
