/*
 * Lists the cards of an order, where each outer row holds its own nested RecyclerView driven by a
 * SaleOrderCardAdapter for that one card. Only the card at position 0 is built with focusable
 * true, so only its name requests focus. A null card list gives no rows.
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

public class SaleOrderCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<OrderDetailResponse.ValBean.SaleOrderCardListBean> cardList;

    private LayoutInflater inflater;

    public SaleOrderCardListAdapter(Context context, List<OrderDetailResponse.ValBean.SaleOrderCardListBean> cardList) {
        this.context = context;
        this.cardList = cardList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return null == cardList ? 0 : cardList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it takes its layout
        // params from the RecyclerView.
        return new CardListViewHolder(inflater.inflate(R.layout.rc_list_bg,parent,false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CardListViewHolder)holder).bindCard(cardList.get(position),position);
    }

    class CardListViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        private RecyclerView recyclerView;
        public CardListViewHolder(View itemView, Context context) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rc_list_bg);
            this.context = context;
        }

        /**
         * Builds a new layout manager and a new card adapter on every bind; pos is the outer
         * adapter position and only decides focus.
         */
        public void bindCard(OrderDetailResponse.ValBean.SaleOrderCardListBean card,int pos) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            SaleOrderCardAdapter cardAdapter;
            if(pos == 0){
                cardAdapter = new SaleOrderCardAdapter(context, card,true);
            }
            else{
                cardAdapter = new SaleOrderCardAdapter(context, card,false);
            }
            recyclerView.setAdapter(cardAdapter);
        }
    }
}
