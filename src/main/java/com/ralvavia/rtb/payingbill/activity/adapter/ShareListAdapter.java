/*
 * Binds staff entries to rows showing name, position name and share. The entries come from the
 * constructor or from setData. Each row's tap sends its bind-time position to the
 * OnItemClickListener. Editing the share and refreshing are left to the listener, which must call
 * setData or notify the adapter for a new share to show.
 */
package com.ralvavia.rtb.payingbill.activity.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;

import java.util.ArrayList;

/**
 * The staff sharing a result (ResultsToShareActivity): name, position and share in percent. A tap
 * on a row is reported with its position so the share can be edited.
 */
public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ShareViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<ResponseWaiterListModel.ValBean> shares;
    private OnItemClickListener onItemClickListener;

    public ShareListAdapter(Activity activity, ArrayList<ResponseWaiterListModel.ValBean> shares) {
        this.inflater = LayoutInflater.from(activity);
        this.shares = shares;
    }

    /**
     * Shows the given staff in place of the current ones.
     */
    public void setData(ArrayList<ResponseWaiterListModel.ValBean> shares) {
        this.shares = shares;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return shares == null ? 0 : shares.size();
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(inflater.inflate(R.layout.item_share_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, final int position) {
        // A share that has been entered is shown with "%" appended, e.g. "30" shows "30%".
        ResponseWaiterListModel.ValBean share = shares.get(position);
        holder.name.setText(share.getEmpName());
        holder.position.setText(share.getPositionName());
        // A share not yet entered shows empty.
        holder.results.setText(TextUtils.isEmpty(share.getResults()) ? "" : share.getResults() + "%");
        // Set on each bind so the reported position matches the entry the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Static holder that caches the three text views of one row.
     */
    static class ShareViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView position;
        TextView results;

        ShareViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            position = itemView.findViewById(R.id.tv_position);
            results = itemView.findViewById(R.id.tv_share_results);
        }
    }
}
