/*
 * Lists the projects already chosen for the home screen. Each row shows name, code, price, icon
 * and tags, and swipe controls report deleting one row or all rows to an OnItemActionListener.
 * Rows are bound directly from the data list, which updateData replaces as a whole. The touch
 * handlers on both delete controls also keep a swiping flag that callers can read through
 * isSwiping while a finger is on either control.
 */
package com.ralvavia.rtb.fastbilling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.fastbilling.model.HomeProjectSetResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.widget.SwipeMenuRecyclerView.SwipeItemLayout;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.util.List;

/**
 * 首页项目设置Adapter
 */

public class HomeProjectSetAdapter extends RecyclerView.Adapter {
    /**
     * Set true by a down or move on a delete control and false by up, cancel or any other action;
     * one flag is shared by all rows.
     */
    private boolean swiping;
    private Context context;
    List<HomeProjectSetResponse.ValBean> data; // 显示在右侧的已选中的项目信息

    public HomeProjectSetAdapter(Context context, HomeProjectSetResponse setResponses) {
        this.context = context;
        // setResponses must be non-null; the adapter keeps the list that getVal returns.
        this.data = setResponses.getVal();
    }

    /**
     * 更新已经选中项目
     */
    public void updateData(List<HomeProjectSetResponse.ValBean> valBeans) {
        // Only the reference is swapped. valBeans must be non-null because its size is logged, and
        // the RecyclerView redraws only after a notify call on this adapter.
        data = valBeans;

        Log.i("HomeProjectSetAdapter", "getSize: " + valBeans.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createItemViewHolder builds this holder type for every view type.
        bindItemViewHolder((HomeProjectSetViewHolder) holder, position);
    }

    /**
     * 初始化ViewHolder
     */
    public HomeProjectSetViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_project_set_right_menu, parent, false);
        return new HomeProjectSetViewHolder(itemView);
    }

    /**
     * 给ViewHolder设置数据
     */
    public void bindItemViewHolder(final HomeProjectSetViewHolder holder, final int position) {
        HomeProjectSetResponse.ValBean val = data.get(position);

        holder.nameText.setText(val.getItemName());
        holder.text1.setText(val.getCompanyUniqueCode());
        // The price is formatted through DecimalUtils, and the name and code are shown as given.
        holder.sumText.setText(DecimalUtils.toTwoDecimalString(val.getCurrentPrice()) + "");

        String sort = "";
        if (position == 0) {
            sort = "";
        }

        if (position == 1) {
            sort = "";
        }

        if (position == 2) {
            sort = "";
        }

        if (position == 3) {
            sort = "";
        }

        if (position == 4) {
            sort = "";
        }

        if (!TextUtils.isEmpty(sort)) {
            holder.sortingText.setText(sort + "");
        }

        // 加载图片
        if (!TextUtils.isEmpty(val.getIconUrl())) {
            Glide.with(context)
                    .load(val.getIconUrl())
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
        // The corner radius is 5 dp converted to pixels for the screen's density.
        holder.photo.setRoundRadius(com.blankj.utilcode.util.SizeUtils.dp2px(5.0F));

        // 加载标签
        if (holder.tagLayout.getChildCount() <= 0) {
            holder.tagLayout.removeAllViews();
            List<HomeProjectSetResponse.ValBean.ListTagBean> listTag = val.getListTag();
            if (listTag != null) {
                for (HomeProjectSetResponse.ValBean.ListTagBean tagBean : listTag) {
                    View tagView = LayoutInflater.from(context).inflate(R.layout.view_billing_item_tag, null);
                    TextView tagNameText = (TextView) tagView.findViewById(R.id.tv_item_tag);
                    tagNameText.setText(tagBean.getName());
                    holder.tagLayout.addView(tagView);
                }
            }
        }

        // 设置第一个条目的分割线隐藏
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The handler consumes every event by returning true, so the button gets no click events
        // and the delete runs on ACTION_UP.
        holder.deleteButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        swiping = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        holder.swipeLayout.close();
                        Log.i("HomeProjectSetAdapter", "onTouch: ACTION_UP");
                        swiping = false;
                        if (listener != null) {
                            // holder.getPosition() is read at release time, so the index matches
                            // the row's current place rather than the position captured when it
                            // was bound.
                            listener.onDelete(holder.getPosition());
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        swiping = false;
                        break;

                    default:
                        swiping = false;
                        break;

                }
                return true;
            }
        });

        // 删除所有
        holder.allDeleteText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        swiping = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        swiping = false;
                        if (listener != null) {
                            listener.onDeleteAll();
                            holder.swipeLayout.close();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        swiping = true;
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        swiping = false;
                        break;

                    default:
                        swiping = false;
                        break;

                }
                return true;
            }
        });
    }

    public boolean isSwiping() {
        return swiping;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        int itemCount = data == null ? 0 : data.size();
        return itemCount;
    }

    /**
     * Caches each row's views once so binding skips findViewById.
     */
    class HomeProjectSetViewHolder extends RecyclerView.ViewHolder {
        TextView deleteButton, nameText, text1, sumText, sortingText, allDeleteText;
        View divider;
        LinearLayout tagLayout;
        SwipeItemLayout swipeLayout;
        ZQImageViewRoundOval photo;

        public HomeProjectSetViewHolder(View itemView) {
            super(itemView);

            deleteButton = (TextView) itemView.findViewById(R.id.tv_delete);
            swipeLayout = (SwipeItemLayout) itemView.findViewById(R.id.swipe_layout);

            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            text1 = (TextView) itemView.findViewById(R.id.tv_text1);
            sumText = (TextView) itemView.findViewById(R.id.tv_sum);

            tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_tag);

            allDeleteText = (TextView) itemView.findViewById(R.id.tv_all_delete);
            photo = (ZQImageViewRoundOval) itemView.findViewById(R.id.iv_photo);
            sortingText = (TextView) itemView.findViewById(R.id.tv_sorting);
            divider = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * The listener may stay null; both touch handlers check it before use.
     */
    public void setOnItemActionListener(OnItemActionListener actionListener) {
        this.listener = actionListener;
    }

    private OnItemActionListener listener;

    public interface OnItemActionListener {
        /**
         * 删除单个项目
         */
        void onDelete(int position);

        /**
         * 删除所有项目
         */
        void onDeleteAll();
    }
}
