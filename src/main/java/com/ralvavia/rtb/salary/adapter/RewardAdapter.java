/*
 * Shows a list of reward and punishment records followed by one footer row with fixed text. Each
 * record row shows a two-decimal amount, a date formatted from milliseconds, an optional remark,
 * and an image and amount color picked by the record type. The last position is always the footer,
 * so the item count is the record count plus one once a list is set. setRewards swaps the list and
 * refreshes all rows.
 */
package com.ralvavia.rtb.salary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.salary.model.RewardInfoResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setRewards is called, which keeps the footer from showing before data arrives.
     */
    private List<RewardInfoResponse.ValBean> rewards;

    public RewardAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a record row and 1 is the footer, the only two values getItemViewType
        // returns.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_salary_punishment_reward, parent, false);
            return new RewardViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.recycle_item_foot, parent, false);
            return new FooterViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, set by the view type, decides which branch binds it.
        if (holder instanceof RewardViewHolder) {
            RewardViewHolder rewardHolder = (RewardViewHolder) holder;
            rewardHolder.amountView.setText("¥ " + DecimalUtils.toTwoDecimalString(rewards.get(position).getAmount()));

            // rewardTime is taken as milliseconds and shown as year, month and day separated by
            // dots.
            String dateStr = DateUtils.formatMillis(rewards.get(position).getRewardTime(), "yyyy.MM.dd");

            rewardHolder.dateView.setText(dateStr);

            // An empty or null remark hides the remark view; the text is still set so a recycled
            // view drops the old remark.
            if (TextUtils.isEmpty(rewards.get(position).getRemark())) {
                rewardHolder.remarkView.setText(rewards.get(position).getRemark());
                rewardHolder.remarkView.setVisibility(View.GONE);
            } else {
                rewardHolder.remarkView.setText(rewards.get(position).getRemark());
                rewardHolder.remarkView.setVisibility(View.VISIBLE);
            }

            // Type 1 selects the punishment image and the plain text color; every other type value
            // gets the reward image and red amount.
            if (rewards.get(position).getRewardType() == 1) {
                rewardHolder.imageView.setImageResource(R.drawable.punishment_image);
                rewardHolder.amountView.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
            } else {
                rewardHolder.imageView.setImageResource(R.drawable.reward_image);
                rewardHolder.amountView.setTextColor(context.getResources().getColor(R.color.orderTextRed));
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).noMoreView.setText("没有更多了");
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer; an empty list gives 1, so only the footer shows, and a
        // null list gives 0.
        return rewards == null ? 0 : rewards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is the footer: with 3 records the count is 4, so position 3 returns type 1
        // and positions 0 to 2 return type 0.
        if ((position + 1) == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The adapter keeps the caller's list reference and redraws every row.
     */
    public void setRewards(List<RewardInfoResponse.ValBean> rewards) {
        this.rewards = rewards;
        notifyDataSetChanged();
    }

    class RewardViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        ImageView imageView;
        TextView amountView;
        TextView remarkView;

        public RewardViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.tv_punishment_reward_date);
            imageView = (ImageView) view.findViewById(R.id.im_punishment_reward_image);
            amountView = (TextView) view.findViewById(R.id.tv_punishment_reward_amount);
            remarkView = (TextView) view.findViewById(R.id.tv_punishment_reward_remark);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView noMoreView;

        public FooterViewHolder(View view) {
            super(view);
            noMoreView = (TextView) view.findViewById(R.id.no_more);
        }
    }
}
