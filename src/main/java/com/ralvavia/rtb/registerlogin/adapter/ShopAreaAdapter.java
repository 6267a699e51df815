/*
 * Lists the shop areas given at construction and marks the chosen one. The selection comes from
 * setSelected or from a row click. Each bound row shows the area name, with a check mark only when
 * its id equals the selected area's id; otherwise the mark is hidden but keeps its space. A click
 * stores the row's area as the selection, reports it to the OnItemClickListener2 if one is set,
 * and redraws every row so only one mark stays visible.
 */
package com.ralvavia.rtb.registerlogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.registerlogin.model.LoginShopAreaResponse;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 区域city面板ada
 */
public class ShopAreaAdapter extends RecyclerView.Adapter{

    private List<LoginShopAreaResponse.ValBean> items;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener2 itemClickListener;
    private LoginShopAreaResponse.ValBean selectedValue;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShopAreaViewHolder itemViewHolder = (ShopAreaViewHolder) holder;
        bindItem(itemViewHolder,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopAreaViewHolder view = inflateViewHolder(parent, viewType);
        return view;
    }

    /**
     * A null list gives an empty view, because getItemCount then returns 0.
     */
    public ShopAreaAdapter(Context context, List<LoginShopAreaResponse.ValBean> city){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = city;
    }

    public void setSelected(LoginShopAreaResponse.ValBean selectedValue) {
        this.selectedValue = selectedValue;
    }

    public ShopAreaViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_citys_districts,parent,false);
        ShopAreaViewHolder itemViewHolder = new ShopAreaViewHolder(view);
        return itemViewHolder;
    }

    public void bindItem(final ShopAreaViewHolder itemViewHolder, final int position){
        itemViewHolder.nameView.setText(items.get(position).getName());
        // Any exception while comparing, such as a null id on the selected area, falls back to
        // hiding the mark rather than failing the bind.
        try {
            if (selectedValue!=null){
                if (selectedValue.getId().equals(items.get(position).getId())){
                    itemViewHolder.checkView.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE keeps the mark's space in the layout, unlike DistrictAdapter,
                    // which uses GONE with the same row layout.
                    itemViewHolder.checkView.setVisibility(View.INVISIBLE);
                }
            }else {
                itemViewHolder.checkView.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            itemViewHolder.checkView.setVisibility(View.INVISIBLE);
        }
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Stored before the callback so that both the listener and the next bind see the
                // new selection.
                selectedValue = items.get(position);
                if(itemClickListener != null) {
                    itemClickListener.itemClick(items.get(position));
                }
                // Rebinding all rows clears the mark from the earlier selection.
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    public void setItemClickListener(OnItemClickListener2 listener){
        itemClickListener = listener;
    }

    public interface OnItemClickListener2 {
        void itemClick(LoginShopAreaResponse.ValBean city);
    }

    static class ShopAreaViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ImageView checkView;

        public ShopAreaViewHolder(View view){
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            checkView = view.findViewById(R.id.ck_select);

        }

    }
}
