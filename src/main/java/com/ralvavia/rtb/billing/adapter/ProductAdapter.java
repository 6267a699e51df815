/*
 * Shows project children in a RecyclerView followed by one footer row and reports add and remove
 * taps to a listener. getItemCount reserves one slot past the items, and getItemViewType marks
 * that last slot as type 1. onCreateViewHolder inflates a product row or the footer layout by
 * type, and onBindViewHolder fills whichever holder it gets. setItems only swaps the list
 * reference and does not notify the adapter.
 */
package com.ralvavia.rtb.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stays null until setItems is called; getItemCount then reports zero rows, so no bind reaches
     * it.
     */
    private List<ProjectChildData.ProjectParent.ProjectChild> items;
    private ItemOperateListener listener;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ProjectChildData.ProjectParent.ProjectChild> items) {
        this.items = items;
    }

    public void setListener(ItemOperateListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a product row and type 1 the footer, the only two values getItemViewType
        // returns.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
            return new ProductViewHolder(inflate);
        } else if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.recycle_item_foot, parent, false);
            return new FootViewHolder(inflate);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.nameView.setText(items.get(position).getName());
            // The current price is shown with a ¥ prefix after two-decimal formatting.
            productViewHolder.priceView.setText("¥" + DecimalUtils.toTwoDecimalString(items.get(position).getCurrentPrice()));
            productViewHolder.countView.setText(String.valueOf(items.get(position).getItemNumber()));
            productViewHolder.codeView.setText(items.get(position).getCompanyUniqueCode());
            // The listener field is read at tap time, so a listener set after binding is still
            // used; it receives the item at the position captured when the row was bound.
            productViewHolder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (listener!=null){
                        listener.clickAdd(items.get(position));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            productViewHolder.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (listener!=null){
                        listener.clickRemove(items.get(position));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            footHolder.noMoreView.setText("没有更多项目了");
            LogUtils.logWarn("ProjectSelectedRecycler","FootViewHolder");
            // Only the inner footer view is toggled: with 5 items it is visible and with 6 it is
            // gone, while the footer row still takes the last slot.
            if (items.size()>5){
                footHolder.footView.setVisibility(View.GONE);
            }else {
                footHolder.footView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: 3 items give 4 rows, positions 0 to 2 as products and 3 as the footer; an empty
        // list gives 1 row, the footer alone; a null list gives 0 rows and no footer.
        return items == null ? 0:items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position, count minus one; with 4 rows, only position 3 returns
        // 1.
        if ((position + 1) == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder{
        TextView nameView,priceView,countView,codeView;
        ImageView addView, removeView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            addView = (ImageView) itemView.findViewById(R.id.iv_add);
            removeView = (ImageView) itemView.findViewById(R.id.iv_remove);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            codeView = (TextView) itemView.findViewById(R.id.tv_code);
        }

    }

    /**
     * footView is a child of the footer layout, so hiding it leaves the row's own space in the
     * list.
     */
    class FootViewHolder extends RecyclerView.ViewHolder{
        TextView noMoreView;
        View footView;
        public FootViewHolder(View itemView) {
            super(itemView);
            footView = itemView.findViewById(R.id.fl_foot_view);
            noMoreView = (TextView) itemView.findViewById(R.id.no_more);
        }
    }

    /**
     * Both callbacks receive the tapped item itself, not its position.
     */
    public interface ItemOperateListener {
        void clickAdd(ProjectChildData.ProjectParent.ProjectChild bean);
        void clickRemove(ProjectChildData.ProjectParent.ProjectChild bean);
    }
}
