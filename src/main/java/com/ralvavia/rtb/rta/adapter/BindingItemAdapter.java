/*
 * Displays a list of ShopItemViewModel objects in a RecyclerView through data binding.
 * onCreateViewHolder inflates the row layout with DataBindingUtil, the holder's constructor
 * attaches a binding to that root view, and onBindViewHolder looks the binding up again and sets
 * the row's item. Rows read the list passed to the constructor by position, and no change callback
 * is registered on it here.
 */
package com.ralvavia.rtb.rta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.databinding.ItemRtaBindingShopDetailsItemListBinding;
import com.ralvavia.rtb.rta.shopedit.ShopEditViewModel.ShopItemViewModel;

public class BindingItemAdapter extends RecyclerView.Adapter<BindingItemAdapter.BindingViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ObservableArrayList<ShopItemViewModel> items;

    public BindingItemAdapter(Context context, ObservableArrayList<ShopItemViewModel> items) {
        this.context                = context;
        this.inflater               = LayoutInflater.from(this.context);
        this.items                  = items;
    }


    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ItemRtaBindingShopDetailsItemListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_rta_binding_shop_details_item_list, parent, false);
        return new BindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, final int position) {


        // The cast holds because every holder's root view was inflated from this layout in
        // onCreateViewHolder, so its associated binding has this generated type.
        ItemRtaBindingShopDetailsItemListBinding binding = (ItemRtaBindingShopDetailsItemListBinding) DataBindingUtil.getBinding(holder.itemView);

        binding.setItem(items.get(position));
        // Applies the new item at once instead of on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    static class BindingViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public BindingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }



}
