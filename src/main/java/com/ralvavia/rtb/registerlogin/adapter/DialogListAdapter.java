/*
 * Supplies a dialog's shop list with a fixed count of ten rows, each inflated from the dialog item
 * layout and held in the inner holder. Binding only attaches a click handler to the row's shop
 * name area. That handler reports through the OnDialogItemClickListener given to setListener and
 * does nothing when none is set.
 */
package com.ralvavia.rtb.registerlogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * dialog的店铺内容列表
 */
public class DialogListAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DialogItemViewHolder itemViewHolder = (DialogItemViewHolder) holder;
        bindItem(itemViewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogItemViewHolder viewHolder = inflateViewHolder(parent, viewType);
        return viewHolder;
    }
    public DialogListAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public DialogItemViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = inflater.inflate(R.layout.dialog_content_listview_item,parent,false);
        DialogItemViewHolder itemViewHolder = new DialogItemViewHolder(view);
        return itemViewHolder;
    }

    public void bindItem(final DialogItemViewHolder itemViewHolder, final int position){

        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding still receives the click.
        itemViewHolder.shopNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for the instrumentation agent, and
                // the exit runs only after the listener has returned.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(listener != null) {
                    listener.onShopSelected("");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private OnDialogItemClickListener listener;
    public void setListener(OnDialogItemClickListener listener){
        this.listener = listener;
    }

    public interface OnDialogItemClickListener{
        void onShopSelected(String shopId);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten and does not depend on any data held by the adapter.
        return 10;
    }

    /**
     * Looks up the three row views once per inflated view, so rebinding a recycled row does not
     * repeat the findViewById calls.
     */
    class DialogItemViewHolder extends RecyclerView.ViewHolder{
        private TextView shopNameView;
        private TextView shopIdView;
        private LinearLayout shopNameLayout;

        public DialogItemViewHolder(View view){
            super(view);
            shopNameView = view.findViewById(R.id.tv_dialog_listview_item_shop_name);
            shopIdView = view.findViewById(R.id.tv_dialog_listview_item_shop_id);
            shopNameLayout = view.findViewById(R.id.ll_dialog_listview_item_shop_name);
        }
    }
}
