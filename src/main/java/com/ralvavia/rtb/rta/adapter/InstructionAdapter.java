/*
 * Splits an offer's rules text into lines once, in the constructor, and shows each line as a plain
 * TextView with its 1-based number. The list does not change after construction.
 */
package com.ralvavia.rtb.rta.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of an alliance offer, one numbered line per rule.
 */
public class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder> {

    private final List<String> rules = new ArrayList<>();

    /**
     * The rules text holds one rule a line; blank lines are dropped.
     */
    public InstructionAdapter(String rulesText) {
        if (!TextUtils.isEmpty(rulesText)) {
            // Example: "a\n\n  b " gives ["a", "b"]; with "\r\n" endings the trim also removes the
            // "\r".
            for (String line : rulesText.split("\n")) {
                if (!TextUtils.isEmpty(line.trim())) {
                    rules.add(line.trim());
                }
            }
        }
    }

    @NonNull
    @Override
    public InstructionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built in code with no layout file; full width lets long rules wrap across the list.
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new InstructionViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull InstructionViewHolder holder, int position) {
        // Position 0 shows as "1. " followed by the first rule.
        holder.text.setText((position + 1) + ". " + rules.get(position));
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    static class InstructionViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        InstructionViewHolder(@NonNull TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
