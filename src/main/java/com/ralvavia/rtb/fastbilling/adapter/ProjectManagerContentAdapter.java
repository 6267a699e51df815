/*
 * Shows the items of one group as checkable rows with icon, code, price and tags. A tap on a row
 * is reported to an OnItemCheckListener together with that row's CheckBox. On each bind the check
 * state is read from the ItemBean's checked field. This adapter never writes that field, so the
 * listener and whatever updates the beans decide the state.
 */
package com.ralvavia.rtb.fastbilling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.billing.model.ItemGroupList;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.util.List;

public class ProjectManagerContentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ItemGroupList.ItemBean> data;
    private OnItemCheckListener listener;

    public ProjectManagerContentAdapter(Context context, ItemGroupList itemGroupList) {
        this.context = context;
        // Takes the items of the first bean of the first val, so the wrapper must have that shape
        // and a non-null item list, as the presenter's grouping code builds it. The list object
        // itself is held, so later changes to it appear after a notify call.
        data = itemGroupList.val.get(0).itemGroupList.get(0).item;

        Log.i("ProjectManagerContentAd", "ProjectManagerContentAdapter: " + data.size());
    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItemViewHolder((ProjectManagerContentViewHolder) holder, position);
    }

    public ProjectManagerContentViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_fragment_project_manager,
                parent, false);
        return new ProjectManagerContentViewHolder(itemView);
    }

    public void bindItemViewHolder(final ProjectManagerContentViewHolder holder, final int position) {
        final ItemGroupList.ItemBean bean = data.get(position);
        holder.nameText.setText(bean.name);
        // The checkbox is set from the bean on every bind, which also resets a recycled row.
        holder.checkBox.setChecked(bean.checked);
        holder.text1.setText(bean.companyUniqueCode);//显示单号
        // Same image rule as the selected-items adapter: a Glide load for a non-empty URL;
        // otherwise a pending load is cleared and one of two defaults is chosen by whether the
        // corporation value is empty.
        if (!TextUtils.isEmpty(bean.iconUrl)) {
            Glide.with(context)
                    .load(bean.iconUrl)
                    .into(holder.photo);
        } else {
            Glide.with(context).clear(holder.photo);
            String corporation = RtbApplication.getInstance().getPreferences().getCorporation();
            if ("".equals(corporation)) {
                holder.photo.setImageResource(R.drawable.im_default);
            } else {
                holder.photo.setImageResource(R.drawable.im_facialplace);
            }
        }

        holder.photo.setType(1);
        holder.photo.setRoundRadius(com.blankj.utilcode.util.SizeUtils.dp2px(5.0F));
        // The price is formatted through DecimalUtils like the selected-items rows.
        holder.sumText.setText(DecimalUtils.toTwoDecimalString(bean.currentPrice) + "");//显示金额

        // 加载标签
        holder.tagLayout.removeAllViews();
        // Tags are cleared on every bind before they are inflated again, so a recycled row never
        // keeps another item's tags.
        List<ItemGroupList.ItemTaglistBean> listTag = bean.ItemTaglist;
        if (listTag != null) {
            for (ItemGroupList.ItemTaglistBean tagBean : listTag) {
                View tagView = LayoutInflater.from(context).inflate(R.layout.view_billing_item_tag, null);
                TextView tagNameText = (TextView) tagView.findViewById(R.id.tv_item_tag);
                tagNameText.setText(tagBean.name);
                holder.tagLayout.addView(tagView);
            }
        }

        // The listener must be set before any tap, since it is called without a null check. The
        // reported position is the one captured at bind time.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemCheck(holder.itemView, position, holder.checkBox);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero rows.
        int itemCount = data == null ? 0 : data.size();
        return itemCount;
    }

    class ProjectManagerContentViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        CheckBox checkBox;
        TextView nameText, text1, sumText;
        LinearLayout tagLayout;
        ZQImageViewRoundOval photo;

        public ProjectManagerContentViewHolder(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_select);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            text1 = (TextView) itemView.findViewById(R.id.tv_text1);
            sumText = (TextView) itemView.findViewById(R.id.tv_sum);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_tag);
            photo = (ZQImageViewRoundOval) itemView.findViewById(R.id.iv_photo);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(View v, int pos, CheckBox checkBox);
    }
}
