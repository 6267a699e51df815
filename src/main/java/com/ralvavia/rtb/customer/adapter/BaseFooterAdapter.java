/*
 * Adds one footer row after a subclass's data rows in a RecyclerView. getItemCount is the
 * subclass's getDataCount plus one, or zero when there is no data, and getItemViewType marks the
 * last position as type 2 (footer) and every other position as type 1 (content). Content holders
 * come from createContentViewHolder and are filled by bindContentViewHolder. Each content holder
 * gets a click handler that reports its adapter position to the listener. Footer holders are
 * inflated from getFootLayoutId and are never bound.
 */
package com.ralvavia.rtb.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;

public abstract class BaseFooterAdapter extends RecyclerView.Adapter {
    protected LayoutInflater inflater;
    protected OnItemClickListener2 listener;

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public BaseFooterAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            RecyclerView.ViewHolder holder = createContentViewHolder(parent);
            // The handler is attached once, when the holder is created, so it reads the holder's
            // current position at click time rather than a position captured here.
            holder.itemView.setOnClickListener((v -> this.onItemClicked(holder, v)));
            return holder;
        } else {
            return new FooterViewHolder(inflater.inflate(getFootLayoutId(), parent, false));
        }
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, View v) {
        if (listener != null) {
            // A holder that is being removed, or whose data changed before the next layout, has no
            // position; such a click is dropped instead of reporting a bad index.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.click(holder.getAdapterPosition());
        }
    }

    public abstract RecyclerView.ViewHolder createContentViewHolder(@NonNull ViewGroup parent);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) { // content
            bindContentViewHolder(holder, position);
        }
    }

    public abstract void bindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        // With 3 data rows getItemCount is 4, so positions 0 to 2 are content and position 3 is
        // the footer.
        if (position + 1 == getItemCount()) {
            return 2;
        } else {
            return 1;
        }
    }


    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @LayoutRes
    public int getFootLayoutId() {
        return R.layout.recycle_item_single_foot;
    }

    @Override
    public int getItemCount() {
        // With no data the count is 0, not 1, so an empty list never shows a footer on its own.
        return getDataCount() == 0 ? 0 : getDataCount() + 1;
    }

    public abstract int getDataCount();

    protected interface OnItemClickListener2 {
        void click(int position);
    }
}
