/*
 * Generic row binding for check lists. Subclasses supply bindTexts for the two texts and onTapped
 * for the reaction, and pass two functions that read and write an item's check flag, so the base
 * class keeps no selection of its own. The check state lives in the items themselves.
 * onBindViewHolder copies it to the check box, and a row click changes it, redraws, then calls
 * onTapped with the position.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * Shared part of the lists on item_card_manage_select: a name, a detail text and a check box per
 * row. A tap either checks that row alone (single choice) or toggles it, then calls onTapped.
 */
public abstract class CheckListAdapter<T> extends RecyclerView.Adapter<CheckListAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    /**
     * Protected so subclasses can read it in onTapped and replace it. It may be null, which shows
     * no rows.
     */
    protected ArrayList<T> items;
    /**
     * Fixed at construction: true makes a tap a radio choice, false a toggle.
     */
    private final boolean singleChoice;
    private final Predicate<T> isCheck;
    private final BiConsumer<T, Boolean> setCheck;

    CheckListAdapter(Context context, ArrayList<T> items, boolean singleChoice, Predicate<T> isCheck,
                     BiConsumer<T, Boolean> setCheck) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.singleChoice = singleChoice;
        this.isCheck = isCheck;
        this.setCheck = setCheck;
    }

    /**
     * Fills the row's name and detail text.
     */
    protected abstract void bindTexts(ItemViewHolder holder, T item);

    /**
     * Reports a tap on the row at position, after the checks have changed.
     */
    protected abstract void onTapped(int position);

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_card_manage_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        T item = items.get(position);
        bindTexts(holder, item);
        // The check box only mirrors the item's flag and is rewritten on every bind, so its own
        // checked state is never read back.
        holder.checkBox.setChecked(isCheck.test(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position is read at click time because a holder bound earlier may now sit at
                // another position.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    if (singleChoice) {
                        // Every item is written, so exactly the tapped one ends up checked. For
                        // example, with three items and a tap on index 1 the flags become false,
                        // true, false, even if index 1 was already checked.
                        for (int i = 0; i < items.size(); i++) {
                            setCheck.accept(items.get(i), i == current);
                        }
                        // Any row may have changed, hence a full redraw.
                        notifyDataSetChanged();
                    } else {
                        // Toggle mode touches only the tapped item, so redrawing that one row is
                        // enough.
                        setCheck.accept(items.get(current), !isCheck.test(items.get(current)));
                        notifyItemChanged(current);
                    }
                    // Runs after the flags change, so listeners see the new state.
                    onTapped(current);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView detailText;
        CheckBox checkBox;

        ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_card_name);
            detailText = itemView.findViewById(R.id.tv_project_price);
            checkBox = itemView.findViewById(R.id.ck_select);
        }
    }
}
