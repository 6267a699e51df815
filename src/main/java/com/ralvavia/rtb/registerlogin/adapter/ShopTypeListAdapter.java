/*
 * Lists shop type names and keeps a single chosen position, with -1 for none. Each bound row shows
 * its name and a check mark only when its position matches selectedPosition. Tapping a row stores
 * its adapter position, passes it to the OnTypeSelectedListener and redraws all rows so the mark
 * moves. ShopCategoryAdapter uses that callback to keep the choice across rebinds.
 */
package com.ralvavia.rtb.registerlogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 店铺类型选择列表ada
 */
public class ShopTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> items;
    /**
     * Seeded through setSelectedPosition before the adapter is attached. ShopCategoryAdapter
     * passes -1 here until a type has been picked.
     */
    private int selectedPosition = -1;
    private OnTypeSelectedListener listener;

    public ShopTypeListAdapter(Context context, ArrayList<String> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ShopTypeViewHolder(inflater.inflate(R.layout.item_supported_shop_type,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ShopTypeViewHolder vh = (ShopTypeViewHolder) viewHolder;
        vh.bind(items.get(i),i);

    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener{
        void onPositionSelected(int position);
    }

    class ShopTypeViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ImageView checkView;
        RelativeLayout itemLayout;


        public ShopTypeViewHolder(View view){
            super(view);
            nameView = view.findViewById(R.id.tv_login_shop_type);
            checkView  = view.findViewById(R.id.ck_select);
            itemLayout = view.findViewById(R.id.rl_login_shop_type);
            // The click handler is attached once per holder in the constructor and reads the
            // position at click time, so it stays correct when the holder is reused for another
            // row.
            itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    selectedPosition = getAdapterPosition();
                    // Called without a null check, so setListener must be called before any row
                    // can be tapped.
                    listener.onPositionSelected(selectedPosition);
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }

            });
        }

        public void bind(String text,int position){
            nameView.setText(text);
            if (selectedPosition == position) {
                checkView.setVisibility(View.VISIBLE);
            }else{
                // GONE hides the mark and collapses its space; both branches run because holders
                // are reused.
                checkView.setVisibility(View.GONE);
            }
        }

    }
}
