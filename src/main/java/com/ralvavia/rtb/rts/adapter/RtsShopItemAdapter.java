/*
 * Shows a shop's item list in a RecyclerView, one row per ItemListBean with its photo, name and
 * price. The list is handed in at construction and read by position on each bind. Rows are
 * inflated once per view holder and rebound as they scroll. An optional click listener, set
 * through setOnItemClickListener, is attached to each row's outer layout during binding.
 */
package com.ralvavia.rtb.rts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.shopmanage.model.ShopDetailsResponse;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class RtsShopItemAdapter extends RecyclerView.Adapter<RtsShopItemAdapter.ShopItemViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ShopDetailsResponse.ValBean.ItemListBean> itemList = new ArrayList<>();
    private View.OnClickListener itemClickListener;


    public RtsShopItemAdapter(Context context, List<ShopDetailsResponse.ValBean.ItemListBean> shopItemList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Replaces the initial empty list with the caller's reference. A null list is allowed and
        // gives zero rows.
        itemList = shopItemList;
    }

    @NonNull
    @Override
    public ShopItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_rts_shop_details_item_list, parent, false);
        return new ShopItemViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopItemViewHolder holder, int position) {
        holder.itemName.setText(itemList.get(position).itemName);
        // The price text is the money string resource, filled with a space followed by the
        // two-decimal current price.
        holder.itemPrice.setText(String.format(context.getResources().getString(R.string.money),
                " " + DecimalUtils.toTwoDecimalString(itemList.get(position).currentPrice)));

        if (TextUtils.isEmpty(itemList.get(position).iconurl)) {
            // Clearing cancels any Glide load still pending for this recycled view, so an earlier
            // row's image cannot replace the placeholder set below.
            Glide.with(context).clear(holder.itemPhoto);
            //若为空
            //若美发模式则使用美发的占位图
            if ("美发".equals(RtbApplication.getInstance().getPreferences().getShopType())) {
                holder.itemPhoto.setImageResource(R.drawable.im_default);
            } else {
                holder.itemPhoto.setImageResource(R.drawable.im_facialplace);
            }
        }else {
            Glide.with(context).load(itemList.get(position).iconurl).into(holder.itemPhoto);
        }
        // The same listener goes to every row and receives only the clicked view, not the
        // position. Rows bound before setOnItemClickListener keep no listener until they are
        // rebound.
        if (itemClickListener != null){
            holder.shopDetailsLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener ){
        this.itemClickListener = itemClickListener;
    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    static class ShopItemViewHolder extends RecyclerView.ViewHolder{
        LinearLayout shopDetailsLayout;
        RelativeLayout itemInfoLayout;
        ImageView itemPhoto;
        TextView itemName;
        TextView itemPrice;
        View grayLine;
        TextView rightMenu;


        /**
         * Looks up every row view once when the holder is created, so binding only sets content.
         */
        public ShopItemViewHolder(View itemView) {
            super(itemView);
            shopDetailsLayout = itemView.findViewById(R.id.ll_rts_shop_details);
            itemInfoLayout = itemView.findViewById(R.id.rl_item_info);
            itemPhoto = itemView.findViewById(R.id.iv_item_photo);
            itemName = itemView.findViewById(R.id.tv_item_name);
            itemPrice = itemView.findViewById(R.id.tv_item_price);
            grayLine = itemView.findViewById(R.id.vw_gary_line);
            rightMenu = itemView.findViewById(R.id.tv_right_menu);
        }

    }
}
