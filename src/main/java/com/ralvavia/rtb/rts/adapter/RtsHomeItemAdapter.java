/*
 * Shows shop cards in a RecyclerView. The caller supplies the shop list through setShops and
 * addShops. onCreateViewHolder makes holders whose fields ButterKnife binds, and each holder's
 * bind reads the shop at its position from the outer list. It fills the image, district, name,
 * discount, address, followers and up to three hot items, and wires the card tap to the listener
 * with that position. Neither setShops nor addShops notifies the RecyclerView, so the caller must
 * call a notify method after changing the data.
 */
package com.ralvavia.rtb.rts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rts.model.RtsShopData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.RoundedBitmapTransform;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

/**
 * 良店荐首页的Adapter条目
 */
public class RtsHomeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener2 itemClickListener;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by reference: getShops returns this same list, and holders read from it at bind time.
     */
    private List<RtsShopData.ValBean> shops;

    public RtsHomeItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Stores the list without notifying; the RecyclerView only sees the change after a notify
     * call.
     */
    public void setShops(List<RtsShopData.ValBean> shops) {
        this.shops = shops;
    }

    public List<RtsShopData.ValBean> getShops() {
        return shops;
    }

    /**
     * Appends into the held list one by one, so setShops must first have supplied a list that
     * allows add; if shops is still null this throws NullPointerException.
     */
    public void addShops(List<RtsShopData.ValBean> shops) {
        for (RtsShopData.ValBean shop : shops) {
            this.shops.add(shop);
        }
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the root layout_ attributes from the XML; the layout
        // manager supplies default layout params when the view is added.
        View view = inflater.inflate(R.layout.rts_home_item, null);
        RtsHomeItemAdapter.ViewHolder viewHolder = new RtsHomeItemAdapter.ViewHolder(view, context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this holder type, so the cast matches every holder this
        // adapter receives.
        RtsHomeItemAdapter.ViewHolder viewHolder = (RtsHomeItemAdapter.ViewHolder) holder;
        viewHolder.bind(position);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    /**
     * Item的点击事件监听器
     */
    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    /**
     * A non-static inner class so that bind can read the adapter's shops and itemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop_img) ImageView iv_shop_img;
        @BindView(R.id.tv_shop_district) TextView tv_shop_district;
        @BindView(R.id.tv_shop_name) TextView tv_shop_name;
        @BindView(R.id.tv_shop_discount) TextView tv_shop_discount;
        @BindView(R.id.tv_shop_address) TextView tv_shop_address;
        @BindView(R.id.tv_shop_followers) TextView tv_shop_followers;

        @BindView(R.id.ll_shop_hot_project_1) LinearLayout ll_shop_hot_project_1;
        @BindView(R.id.tv_shop_hot_project_1_name) TextView tv_shop_hot_project_1_name;
        @BindView(R.id.tv_shop_hot_project_1_price) TextView tv_shop_hot_project_1_price;

        @BindView(R.id.ll_shop_hot_project_2) LinearLayout ll_shop_hot_project_2;
        @BindView(R.id.tv_shop_hot_project_2_name) TextView tv_shop_hot_project_2_name;
        @BindView(R.id.tv_shop_hot_project_2_price) TextView tv_shop_hot_project_2_price;

        @BindView(R.id.ll_shop_hot_project_3) LinearLayout ll_shop_hot_project_3;
        @BindView(R.id.tv_shop_hot_project_3_name) TextView tv_shop_hot_project_3_name;
        @BindView(R.id.tv_shop_hot_project_3_price) TextView tv_shop_hot_project_3_price;

        @BindView(R.id.rl_rts_home_item_container) RelativeLayout rl_rts_home_item_container;

        private Context context;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            // Fills every @BindView field through the generated binding class; bind depends on
            // these fields, so this must run first.
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        public void bind(final int position) {
            // position is captured as final by the click listener, so a tap reports the position
            // this holder was last bound at.
            RtsShopData.ValBean item = shops.get(position);

            rl_rts_home_item_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            // The same default drawable is shown while loading and when the load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.rts_shop_manage_default)
                    .error(R.drawable.rts_shop_manage_default);

            // The rounded-corner transform and the placeholder/error options are applied in turn
            // to the request, which loads into iv_shop_img using the holder's context.
            Glide
                    .with(context)
                    .load(item.getShopImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedBitmapTransform()))
                    .apply(requestOptions)
                    .into(iv_shop_img);
            tv_shop_district.setText(item.getDistrict());
            tv_shop_name.setText(item.getShopName());
            // The rate is formatted to one decimal and every ".0" is removed. If the formatter
            // gives "8.5", the text is 8.5折. "8.0" becomes "8" and shows 8折. "100.0" becomes "100"
            // and takes the 原价 branch.
            String discount = StringUtils.formatFloatOneDecimal(item.getDiscountRate()).replaceAll("\\.0", "");
            if ("100".equalsIgnoreCase(discount)) {
                tv_shop_discount.setText("原价");
                // INVISIBLE rather than GONE keeps the discount's space in the card when the price
                // is the full price.
                tv_shop_discount.setVisibility(View.INVISIBLE);
            } else {
                tv_shop_discount.setText(discount + "折");
                tv_shop_discount.setVisibility(View.VISIBLE);
            }
            // City, district and address are joined with no separator.
            tv_shop_address.setText(item.getCity() + item.getDistrict() + item.getAddress());
            tv_shop_followers.setText(item.getFollowers() + "人已关注");

            // Up to three hot-item slots. Slot n is shown only when the list has more than n
            // entries. INVISIBLE keeps the row height fixed. Any exception, such as a null list,
            // is swallowed and hides all three slots.
            try {
                List<RtsShopData.HotItems> hotItems = item.getHotItems();

                if (hotItems.size() > 0) {
                    ll_shop_hot_project_1.setVisibility(View.VISIBLE);

                    // Reads the list again through getHotItems; the size checks above use the
                    // local copy.
                    tv_shop_hot_project_1_name.setText(item.getHotItems().get(0).getName());
                    tv_shop_hot_project_1_price.setText("¥ " + DecimalUtils.toTwoDecimalString(item.getHotItems().get(0).getCurrentPrice()));
                } else {
                    ll_shop_hot_project_1.setVisibility(View.INVISIBLE);
                }

                if (hotItems.size() > 1) {
                    ll_shop_hot_project_2.setVisibility(View.VISIBLE);

                    tv_shop_hot_project_2_name.setText(item.getHotItems().get(1).getName());
                    tv_shop_hot_project_2_price.setText("¥ " + DecimalUtils.toTwoDecimalString(item.getHotItems().get(1).getCurrentPrice()));
                } else {
                    ll_shop_hot_project_2.setVisibility(View.INVISIBLE);
                }

                if (hotItems.size() > 2) {
                    ll_shop_hot_project_3.setVisibility(View.VISIBLE);

                    tv_shop_hot_project_3_name.setText(item.getHotItems().get(2).getName());
                    tv_shop_hot_project_3_price.setText("¥ " + DecimalUtils.toTwoDecimalString(item.getHotItems().get(2).getCurrentPrice()));
                } else {
                    ll_shop_hot_project_3.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                ll_shop_hot_project_1.setVisibility(View.INVISIBLE);
                ll_shop_hot_project_2.setVisibility(View.INVISIBLE);
                ll_shop_hot_project_3.setVisibility(View.INVISIBLE);
            }
        }
    }
}
