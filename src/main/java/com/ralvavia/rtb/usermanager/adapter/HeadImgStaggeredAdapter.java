/*
 * Binds a list of portrait entries to a RecyclerView. Each cell loads its image URL through Glide
 * and shows a check mark only when its position equals selectedPosition. A tap on any cell stores
 * that cell's adapter position and rebinds every cell, so the old mark goes and the new one
 * appears; the adapter never changes the list itself.
 */
package com.ralvavia.rtb.usermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.usermanager.model.UserHeadListResponse;

import java.util.List;

/**
 * Head portrait grid of DialogFragmentChooseHeadImg. A tap selects one portrait (single choice);
 * the dialog reads the choice back through getSelectedPosition.
 */
public class HeadImgStaggeredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as given, not copied; a null list shows no cells because getItemCount reports 0.
     */
    private List<UserHeadListResponse.ValBean> heads;
    /** -1 while nothing is selected. */
    private int selectedPosition = -1;

    public HeadImgStaggeredAdapter(Context context, List<UserHeadListResponse.ValBean> heads) {
        this.context = context;
        this.heads = heads;
        inflater = LayoutInflater.from(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadViewHolder(inflater.inflate(R.layout.item_user_head, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeadViewHolder viewHolder = (HeadViewHolder) holder;
        Glide.with(context).load(heads.get(position).getUrl()).into(viewHolder.headImage);
        // INVISIBLE rather than GONE keeps the mark's space, so a cell's size does not change with
        // selection.
        viewHolder.checkImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return heads == null ? 0 : heads.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        ImageView checkImage;

        HeadViewHolder(View view) {
            super(view);
            headImage = view.findViewById(R.id.headimg);
            checkImage = view.findViewById(R.id.ck_select);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = getAdapterPosition();
                    // A full refresh is needed because both the previously marked cell and the
                    // newly tapped one must be rebound; starting from -1, only the new cell gets a
                    // mark.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
