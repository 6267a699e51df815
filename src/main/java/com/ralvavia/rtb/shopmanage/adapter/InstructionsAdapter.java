/*
 * Shows an array of instruction strings as a numbered list, one text row per entry.
 */
package com.ralvavia.rtb.shopmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;

public class InstructionsAdapter extends RecyclerView.Adapter<InstructionsAdapter.InstructionViewHolder> {
    private String[] instructions;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The array is kept by reference, so later changes to it appear once the adapter is refreshed.
     */
    public InstructionsAdapter(Context context, String[] instructions) {
        this.context = context;
        this.instructions = instructions;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public InstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_instructions_listview, parent, false);
        return new InstructionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InstructionViewHolder holder, int position) {
        // Numbering starts at 1: position 0 holding "A" shows as "1.A".
        holder.text.setText((position + 1) + "." + instructions[position]);
    }

    @Override
    public int getItemCount() {
        // A null array shows no rows instead of failing.
        return instructions == null ? 0 : instructions.length;
    }

    static class InstructionViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public InstructionViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_context);
        }
    }
}
