/*
 * Builds a two-row list for picking a shop category. Row 0 holds a nested list of the supported
 * shop types, and row 1 holds a fixed label that cannot be selected. The nested list is driven by
 * a ShopTypeListAdapter created on each bind of row 0. That adapter is seeded with selectedType
 * and writes every pick back into it, so the choice survives rebinding and getSelectedType returns
 * it, with -1 meaning nothing picked.
 */
package com.ralvavia.rtb.registerlogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;

import java.util.ArrayList;

/**
 * 店铺类型列表ada
 */
public class ShopCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Public, and rewritten by getItemViewType, so it holds the type of the last position asked
     * for.
     */
    public int viewType = 0;
    private ArrayList<String> shopTypes;
    private int selectedType = -1;

    public ShopCategoryAdapter(Context context,ArrayList<String> shopTypes){
        this.context = context;
        this.shopTypes = shopTypes;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public int getSelectedType() {
        return selectedType;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 0 and position 1 to type 1. Any other position would return
        // whatever the field last held, but getItemCount keeps positions at 0 and 1.
        switch (position){
            case 0:
                viewType = 0;
                break;

            case 1:
                viewType = 1;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if(i ==0){
            return new SupportedShopViewHolder(inflater.inflate(R.layout.item_supported_shop_list,null),context);
        }else if(i==1){
            return new UnsupportedShopViewHolder(inflater.inflate(R.layout.item_unsupport_shop_list,null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only row 0 needs binding; row 1's label is set once, when its holder is created.
        if(getItemViewType(i) == 0){
            SupportedShopViewHolder vh = (SupportedShopViewHolder) viewHolder;
            vh.bindList(shopTypes);
        }


    }

    @Override
    public int getItemCount() {
        return 2;
    }

    class UnsupportedShopViewHolder extends RecyclerView.ViewHolder{

        TextView typeView;
        public UnsupportedShopViewHolder(View view){
            super(view);
            typeView = view.findViewById(R.id.tv_unsupport_shop_type);
            // The label is fixed text, so this row needs no data and no click handling.
            typeView.setText("美容（暂未开放）");
        }
    }

    class SupportedShopViewHolder extends RecyclerView.ViewHolder{
        public Context context;
        private RecyclerView listView;
        public SupportedShopViewHolder(View view,Context context){
            super(view);
            listView = view.findViewById(R.id.rc_supported_shop_type_list);
            this.context = context;
        }

        public void bindList(ArrayList<String> shopTypes){
            // A new layout manager and adapter are made on every bind, so the nested list always
            // starts from the current shopTypes and selectedType.
            listView.setLayoutManager(new LinearLayoutManager(context));
            ShopTypeListAdapter shopTypeListAdapter = new ShopTypeListAdapter(context,shopTypes);
            shopTypeListAdapter.setSelectedPosition(selectedType);
            listView.setAdapter(shopTypeListAdapter);
            shopTypeListAdapter.setListener(new ShopTypeListAdapter.OnTypeSelectedListener() {
                @Override
                public void onPositionSelected(int position) {
                    // Writes into the outer adapter's field rather than the holder, so the pick is
                    // kept when this row is rebound or its holder recycled.
                    selectedType = position;
                }
            });
        }
    }
}
