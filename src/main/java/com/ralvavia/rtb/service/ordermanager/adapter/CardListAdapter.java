/*
 * Shows an order's card lines as a vertical list in which each row holds its own nested list,
 * driven by a new OrderCardAdapter. The outer adapter passes the order status, the editable flag,
 * the order id and one data-change listener down to every card adapter. It marks only the first
 * row so that its card name takes focus. The nested adapter is rebuilt each time a row binds.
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

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;

    private List<OrderDetailResponse.ValBean.SaleOrderCardListBean> data;
    private String orderStatus;
    private boolean flag;
    private String orderId;

    public CardListAdapter(Context context,List<OrderDetailResponse.ValBean.SaleOrderCardListBean> data,String orderStatus,boolean flag,String orderId){
        this.context=context;
        this.data=data;
        this.orderStatus = orderStatus;
        this.flag=flag;
        this.orderId=orderId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows until data is supplied.
        return data==null? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rc_list_bg,parent,false);
        return new CardListHolder(view,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CardListHolder)holder).bind(data.get(position),position);
    }

    /**
     * Read when a row binds, not when it is set: rows bound before setListener keep the listener,
     * possibly null, that they were given.
     */
    private OrderEmployeeAdapter2.OnDataChangeListener listener;
    public void setListener(OrderEmployeeAdapter2.OnDataChangeListener listener) {
        this.listener = listener;
    }

    class CardListHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        public Context context;

        public CardListHolder(View view, Context context) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.rc_list_bg);
            this.context=context;
        }

        public void bind(OrderDetailResponse.ValBean.SaleOrderCardListBean data, int position) {
            // Each bind gives the nested list a fresh layout manager and adapter, so a recycled
            // row never keeps the previous card.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            OrderCardAdapter adapter;
            // Only position 0 passes true as focusOnName, so just the first card's name asks for
            // focus.
            if(position==0){
                adapter=new OrderCardAdapter(context,data,orderStatus,true,flag,orderId);
                }
            else{
                adapter=new OrderCardAdapter(context,data,orderStatus,false,flag,orderId);
                }
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        }
    }

}
