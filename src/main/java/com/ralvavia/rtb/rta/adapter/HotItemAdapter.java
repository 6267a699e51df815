/*
 * Shows hot items with a name, a formatted price and an image. The image is loaded by Glide from
 * the item's icon URL, or else is a bundled drawable picked by the stored shop category. One click
 * listener supplied from outside is shared by all rows, and each row tags its layout with its item
 * id so the listener can tell which item was tapped. The listener must be set before rows bind,
 * since binding is the only place it is attached.
 */
package com.ralvavia.rtb.rta.adapter;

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
import com.ralvavia.rtb.rta.model.RtaShopSchemeResponse;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能 ：shopdetails页面的热门项目适配器
 */
public class HotItemAdapter extends RecyclerView.Adapter<HotItemAdapter.HotItemViewHolder> {

    private Context                                        context;
    private LayoutInflater                                 inflater;
    private List<RtaShopSchemeResponse.ValBean.HotItemsBean> items = new ArrayList<>();
    private View.OnClickListener onItemClickListener;


    public HotItemAdapter(Context context, List<RtaShopSchemeResponse.ValBean.HotItemsBean> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    @NonNull
    @Override
    public HotItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rts_shop_details_item_list, parent, false);
        return new HotItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotItemViewHolder holder, final int position) {
        holder.name.setText(items.get(position).getName());
        // The money format string gets a leading space plus the amount formatted by DecimalUtils.
        holder.price.setText(String.format(context.getResources().getString(R.string.money), " " + DecimalUtils.formatMoney(items.get(position).getCurrentPrice())));

        // A null or empty icon URL falls back to a bundled drawable chosen by shop category, after
        // any pending load is cleared. Every branch sets an image, so a recycled row never keeps
        // the previous row's picture.
        if (TextUtils.isEmpty(items.get(position).getLconUrl())) {
            Glide.with(context).clear(holder.image);
            // equals is called on the literal, so a null stored category falls through to the
            // default drawable.
            if ("美发".equals(RtbApplication.getInstance().getPreferences().getShopCategory())) {
                holder.image.setImageResource(R.drawable.im_facialplace);
            } else {
                holder.image.setImageResource(R.drawable.im_default);
            }
        } else {
            Glide
                    .with(context)
                    .load(items.get(position).getLconUrl())
                    .into(holder.image);
        }

        // Rows bound while no listener is set get neither the tag nor a click handler until they
        // are bound again.
        if (onItemClickListener != null) {
            //将值绑定到item
            holder.layout.setTag(items.get(position).getItemId());
            holder.layout.setOnClickListener(onItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * This does not refresh the list, so rows already on screen change only when they are rebound.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    static class HotItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        RelativeLayout infoLayout;
        ImageView     image;
        TextView      name;
        TextView      price;
        View          grayLine;
        TextView      menu;

        public HotItemViewHolder(View itemView) {
            super(itemView);
            layout      = itemView.findViewById(R.id.ll_rts_shop_details);
            infoLayout  = itemView.findViewById(R.id.rl_item_info);
            image       = itemView.findViewById(R.id.iv_item_photo);
            name        = itemView.findViewById(R.id.tv_item_name);
            price       = itemView.findViewById(R.id.tv_item_price);
            grayLine    = itemView.findViewById(R.id.vw_gary_line);
            menu        = itemView.findViewById(R.id.tv_right_menu);

            //设置图片的属性
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }


    }



}
