/*
 * Shows a list of shop type names and reports a tapped row's view and adapter position to a
 * listener. The caller maps that position back to a type through its own data. Each holder gets
 * its click handler once, when it is created, and the position is read at tap time.
 */
package com.ralvavia.rtb.registerlogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 店铺类型列表ada: one row per type name; a touched row is reported with its position.
 */
public class ShopTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The list is kept by reference, and null is allowed: getItemCount then returns 0.
     */
    private ArrayList<String> names;
    private ShopItemTouchListener itemTouchListener;

    /**
     * dataMap (type name to type id) stays with the caller, which looks the id up from the
     * reported position; the rows only show the names.
     */
    public ShopTypeAdapter(Context context, HashMap<String, String> dataMap, ArrayList<String> names) {
        this.names = names;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemTouchListener(ShopItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopTypeViewHolder(inflater.inflate(R.layout.item_supported_shop_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopTypeViewHolder) holder).nameView.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return names == null ? 0 : names.size();
    }

    public interface ShopItemTouchListener {
        void onItemTouch(View view, int position);
    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's current
     * itemTouchListener.
     */
    class ShopTypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ShopTypeViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_login_shop_type);
            // One handler per holder is enough, because the position is looked up when the row is
            // tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemTouchListener != null) {
                        // getAdapterPosition gives the row's current place, or
                        // RecyclerView.NO_POSITION (-1) while the row is being removed or rebound.
                        itemTouchListener.onItemTouch(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
