/*
 * Lists the shops of a shop-list response and reports the tapped shop's id to a listener. setShops
 * takes the response's val.tbl list as the backing list and redraws every row. onBindViewHolder
 * fills a row's name and id and attaches a click handler that captures that row's shop.
 */
package com.ralvavia.rtb.registerlogin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.registerlogin.model.LoginShopName;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺名称列表ada: one row per shop (name and id); tapping a row reports the shop id.
 */
public class ShopNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The list starts empty so that getItemCount returns 0 before any response arrives.
     */
    private List<LoginShopName.ValBean.TblBean> shops = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public ShopNameAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    /** Shows the shops of a shop-list response; null leaves the list empty. */
    public void setShops(LoginShopName shopName) {
        if (shopName != null) {
            // Here val must be non-null, and its tbl list must be non-null too, because
            // getItemCount reads that list's size.
            shops = shopName.getVal().getTbl();
        }
        // The redraw also runs when the response is null, which leaves the previous list on
        // screen.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopNameViewHolder(inflater.inflate(R.layout.dialog_content_listview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LoginShopName.ValBean.TblBean shop = shops.get(position);
        ShopNameViewHolder viewHolder = (ShopNameViewHolder) holder;
        viewHolder.shopNameView.setText(shop.getShopName());
        viewHolder.shopIdView.setText(shop.getShopId());
        // A new handler is attached on every bind, so a recycled row reports the shop it now
        // shows, not the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(shop.getShopId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    public interface ItemClickListener {
        void onItemClick(String shopId);
    }

    /**
     * The holder only caches the two text views, and all behaviour is attached in
     * onBindViewHolder.
     */
    static class ShopNameViewHolder extends RecyclerView.ViewHolder {
        TextView shopNameView;
        TextView shopIdView;

        ShopNameViewHolder(View view) {
            super(view);
            shopNameView = view.findViewById(R.id.tv_dialog_listview_item_shop_name);
            shopIdView = view.findViewById(R.id.tv_dialog_listview_item_shop_id);
        }
    }
}
