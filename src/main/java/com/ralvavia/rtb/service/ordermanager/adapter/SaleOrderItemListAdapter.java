/*
 * Lists the service items of an order, one outer row per item, each holding a nested RecyclerView
 * driven by a SaleOrderItemAdapter for that item. The flag and cardCount given to the constructor
 * are passed unchanged to every nested adapter, so every item uses the same summary layout. Only
 * the item at position 0 is built focusable.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;

import java.util.List;

public class SaleOrderItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrderDetailResponse.ValBean.SaleOrderItemListBean> items;

    private LayoutInflater inflater;

    /**
     * Shared by every item; SaleOrderItemAdapter uses it to choose between the card-use layout and
     * the price-only layout.
     */
    private int cardCount;
    private String flag;
    public SaleOrderItemListAdapter(Context context, List<OrderDetailResponse.ValBean.SaleOrderItemListBean> items,String flag,int cardCount) {
        this.context = context;
        this.items = items;

        this.cardCount = cardCount;
        this.flag = flag;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return null == items ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaleOrderItemListViewHolder(inflater.inflate(R.layout.rc_list_bg, parent, false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SaleOrderItemListViewHolder)holder).bindItem(items.get(position),position);
    }

    class SaleOrderItemListViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        private RecyclerView recyclerView;
        public SaleOrderItemListViewHolder(View itemView, Context context) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rc_list_bg);
            this.context = context;
        }

        /**
         * A new layout manager and a new item adapter are created on each bind; pos only decides
         * whether the item's name requests focus.
         */
        public void bindItem(OrderDetailResponse.ValBean.SaleOrderItemListBean item,int pos) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            SaleOrderItemAdapter itemAdapter;
            if(pos == 0){
                itemAdapter = new SaleOrderItemAdapter(context, item,true,flag, cardCount);
            }
            else{
                itemAdapter = new SaleOrderItemAdapter(context, item,false,flag, cardCount);
            }
            recyclerView.setAdapter(itemAdapter);
        }
    }
}
