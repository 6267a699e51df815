/*
 * Feeds a list view with rows built from a list of ItemGroupList.ItemBean, reusing row views
 * through a ViewHolder stored in each row's tag. getView fills in the name, code and price, and
 * loads the photo with Glide. The photo comes from the item's icon URL, or from a built-in
 * drawable chosen by the current shop's industry type when the URL is empty. It then rebuilds up
 * to three tag chips. The list is kept as passed, and getCount and getView read it on every call.
 */
package com.ralvavia.rtb.initialproject.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.billing.model.ItemGroupList;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.util.List;

public class ItemAdapter extends BaseAdapter {

    private Context context;
    private List<? extends ItemGroupList.ItemBean> items;

    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public ItemAdapter(Context context, List<? extends ItemGroupList.ItemBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Positions are not range-checked; an index outside the list throws from List.get.
     */
    public ItemGroupList.ItemBean getItemAt(int index) {
        return items.get(index);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the layout parameters of the XML root are not
            // applied to the row.
            view = LayoutInflater.from(context).inflate(R.layout.edit_project_child_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.codeView = (TextView) view.findViewById(R.id.tv_code);
            holder.priceView = (TextView) view.findViewById(R.id.tv_price);
            holder.photoView = (ZQImageViewRoundOval) view.findViewById(R.id.iv_photo);
            holder.tagsLayout = (LinearLayout) view.findViewById(R.id.ll_tags);
            // The image shape settings are applied only when a row is created; recycled rows keep
            // them.
            holder.photoView.setType(1);
            holder.photoView.setRoundRadius(SizeUtils.dp2px(5));
            // The layout's own scale type is saved so a recycled row that last showed a
            // placeholder with FIT_XY can be restored before a real photo loads.
            holder.photoScaleType = holder.photoView.getScaleType();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(items.get(i).name);
        holder.priceView.setText("¥"+ DecimalUtils.toTwoDecimalString(items.get(i).currentPrice));
        holder.codeView.setText(items.get(i).companyUniqueCode);
        if (!StringUtils.isEmptyObject((Object) items.get(i).iconUrl)) {
            holder.photoView.setScaleType(holder.photoScaleType);
            Glide
                    .with(context).load(items.get(i).iconUrl)
                    .into(holder.photoView);
        } else {
            holder.photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The placeholder depends on the shop's industry type: one drawable for the one value
            // compared here, and the other drawable for any other value, including null.
            if ("美发".equals(RtbApplication.getInstance().getShopInfo().getIndustryType())) {
                Glide.with(context).load(R.drawable.im_default).into(holder.photoView);
            } else {
                Glide.with(context).load(R.drawable.im_facialplace).into(holder.photoView);
            }

        }
        //标签
        if (items.get(i).ItemTaglist.size() > 0) {
            // Clearing first is needed because a recycled row still holds the chips of its
            // previous item.
            holder.tagsLayout.removeAllViews();
            for (ItemGroupList.ItemTaglistBean tag : items.get(i).ItemTaglist) {
                TextView tv = new TextView(context);
                tv.setText(tag.name);
                tv.setBackgroundResource(R.drawable.project_set_type_shape);
                tv.setTextColor(context.getResources().getColor(R.color.btn_message));
                tv.setTextSize(11);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                // Each chip is a fixed 44 x 18 dp with a 5 dp right margin, converted to pixels
                // for the current screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(44), SizeUtils.dp2px(18));
                params.rightMargin = SizeUtils.dp2px(5);
                tv.setLayoutParams(params);
                // A TextView is built for every tag, but only the first three are added. For
                // example, five tags show three chips, and the other two views are discarded.
                if (holder.tagsLayout.getChildCount() < 3) {
                    holder.tagsLayout.addView(tv);
                }

            }
        } else {
            holder.tagsLayout.removeAllViews();
        }
        return view;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    class ViewHolder {
        TextView nameView;
        TextView codeView;
        TextView priceView;
        ZQImageViewRoundOval photoView;
        LinearLayout tagsLayout;
        ImageView.ScaleType photoScaleType;
    }
}
