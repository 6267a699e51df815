/*
 * Adapts a list of PositionData.Position for a list widget, showing each position's name in a
 * recycled row. The isSetting flag is fixed at construction and decides in getView whether the
 * row's icon is shown with the btn_memo_view drawable or hidden. getItem, getCount and
 * getPositionAt all read the same list that is handed to the constructor and to ArrayAdapter.
 */
package com.ralvavia.rtb.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.PositionData;

import java.util.List;

/**
 * Position rows showing the position name. In setting mode each row also shows the icon that
 * leads to the position's permissions; as a picker the rows show the name only.
 */
public class PositionAdapter extends ArrayAdapter {

    private Context context;
    /**
     * Kept so that getCount and getPositionAt read the list directly, instead of going through
     * ArrayAdapter.
     */
    private List<PositionData.Position> positions;
    private boolean isSetting;

    @Nullable
    @Override
    public Object getItem(int i) {
        return getPositionAt(i);
    }

    public PositionAdapter(@NonNull Context context, int resource, @NonNull List positions, boolean isSetting) {
        super(context, resource, positions);
        this.context = context;
        this.positions = positions;
        this.isSetting = isSetting;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return positions == null ? 0 : positions.size();
    }

    public PositionData.Position getPositionAt(int position) {
        return positions.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        PositionViewHolder holder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only once for each
        // inflated row.
        if (convertView == null) {
            holder = new PositionViewHolder();
            // Inflated with a null parent, so layout attributes on the row's root element in the
            // XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_position_item, null);
            holder.name = convertView.findViewById(R.id.tv_position_name);
            holder.arrow = convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (PositionViewHolder) convertView.getTag();
        }
        holder.name.setText(getPositionAt(position).getName());
        // Both branches set visibility because a recycled row may still carry the other state; in
        // setting mode the image is also set again each time.
        if (isSetting) {
            holder.arrow.setImageResource(R.drawable.btn_memo_view);
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class PositionViewHolder {
        TextView name;
        ImageView arrow;
    }
}
