/*
 * Shows shop items as swipeable rows with a name, a formatted price and a right-side menu that
 * asks for confirmation before deleting. Binding sets the text, hides the divider on the last row
 * and wires the menu to a dialog. Its confirm button closes the swipe, removes the entry from the
 * backing list, refreshes every row and then reports the position to the DeleteListener. All
 * holders share openedLayout through their swipe listeners, so opening one row closes whichever
 * row was open before. Removal acts on the list instance the caller passed in, so the caller's
 * list shrinks too.
 */
package com.ralvavia.rtb.rta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.shopmanage.model.ShopDetailsResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.widget.SwipeMenuRecyclerView.SwipeItemLayout;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能 ：shopdetails页面的项目列表适配器
 */
public class DeletableItemAdapter extends RecyclerView.Adapter<DeletableItemAdapter.DeletableItemViewHolder> {

    private Context                                         context        ;
    private LayoutInflater                                  inflater       ;
    /**
     * The empty initial list is replaced by the constructor and by setItems; getItemCount
     * tolerates a null replacement by reporting no rows.
     */
    private List<ShopDetailsResponse.ValBean.ItemListBean>  items   = new ArrayList<>();

    /**
     * Shared by every row of this adapter. At most one row stays swiped open across all of them.
     */
    private SwipeItemLayout openedLayout;

    private DeleteListener deleteListener;


    /**
     * Receives the index the deleted item had; by the time it is called the list is already one
     * shorter.
     */
    public interface DeleteListener {
        void onUpdate(int position);
    }

    public DeletableItemAdapter(Context context, List<ShopDetailsResponse.ValBean.ItemListBean> items) {
        this.context    = context;
        this.inflater   = LayoutInflater.from(this.context);
        this.items      = items;
    }

    @NonNull
    @Override
    public DeletableItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_details_item_list, parent, false);
        return new DeletableItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DeletableItemViewHolder holder,final int position) {

        holder.name.setText(items.get(position).itemName);
        // The money format string gets a leading space plus the amount formatted by DecimalUtils.
        holder.price.setText(String.format(context.getResources().getString(R.string.money), " " + DecimalUtils.formatMoney(items.get(position).currentPrice)));

        if (items != null && items.size() > 0) {
            // Only the last row drops its divider: with 3 items, position 2 hides the line and
            // positions 0 and 1 show it.
            if (items.size()-1 == position) {
                holder.grayLine.setVisibility(View.GONE);
            } else {
                holder.grayLine.setVisibility(View.VISIBLE);
            }
        }

        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // The dialog is built fresh on each menu click, with view type 2, the deletion
                // question, and confirm and cancel labels from resources.
                final DialogFragmentGeneralShow show = new DialogFragmentGeneralShow();
                show.setViewType(2);
                show.setTvMessageMsg("是否删除此热门项目？");
                show.setSureMsg(context.getResources().getString(R.string.timepicker_finish));
                show.setTvCancelMsg(context.getResources().getString(R.string.cancel));
                show.setTvSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);

                        // Dismissing and closing the swipe come before the removal, and the
                        // listener is called last, so it sees the list after removal.
                        show.dismiss();
                        holder.swipeLayout.close();
                        items.remove(position);
                        // A full refresh rebinds every row, so each menu listener is re-created
                        // with that row's current position.
                        notifyDataSetChanged();

                        if (deleteListener != null) {
                            deleteListener.onUpdate(position);
                        }

                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                show.setTvCancelOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        show.dismiss();
                        // Cancel only dismisses and closes the swipe; the list is left as it was.
                        holder.swipeLayout.close();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // The context must be a FragmentActivity, or this cast throws ClassCastException.
                show.show(((FragmentActivity)context).getSupportFragmentManager(), "dialogFragmentGeneralShow");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setItems(List<ShopDetailsResponse.ValBean.ItemListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class DeletableItemViewHolder extends RecyclerView.ViewHolder {
        SwipeItemLayout swipeLayout ;
        RelativeLayout infoLayout ;
        TextView       name       ;
        TextView       price      ;
        View           grayLine   ;
        TextView       menu       ;


        public DeletableItemViewHolder(View itemView) {
            super(itemView);

            infoLayout      = itemView.findViewById(R.id.rl_item_info);
            name            = itemView.findViewById(R.id.tv_item_name);
            price           = itemView.findViewById(R.id.tv_item_price);
            grayLine        = itemView.findViewById(R.id.vw_gary_line);
            menu            = itemView.findViewById(R.id.tv_right_menu);
            swipeLayout     = (SwipeItemLayout) itemView.findViewById(R.id.swipe_layout);

            // The listener is added once per holder, when it is created, so recycled rows do not
            // stack listeners.
            swipeLayout.addSwipeListener(new SwipeItemLayout.SwipeListener() {

                @Override
                public void onSwipeOpen(SwipeItemLayout layout) {
                    // Example: row A is open and row B is swiped open, so A is closed and
                    // openedLayout becomes B; reopening the same row closes nothing.
                    if (openedLayout != null && openedLayout != layout) {
                        openedLayout.close();

                    }
                    openedLayout = layout;

                }

                @Override
                public void onSwipeClose(SwipeItemLayout layout) {
                }
            });
        }

    }

}
