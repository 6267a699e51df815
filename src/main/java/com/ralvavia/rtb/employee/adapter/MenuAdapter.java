/*
 * Lists CardFragment.TabItem names in layout_menu_item rows. The selected row is highlighted with
 * a white background and first-level text colour; the others get the content background and
 * second-level text colour. selectedPosition starts at -1, so no row is highlighted until one is
 * chosen.
 */
package com.ralvavia.rtb.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.fragment.CardFragment;

import java.util.List;

public class MenuAdapter extends ArrayAdapter {

    private int selectedPosition = -1;
    private List<CardFragment.TabItem> items;
    private Context context;

    @Nullable
    @Override
    public Object getItem(int i) {
        return getMenuItem(i);
    }

    public MenuAdapter(@NonNull Context context, int resource, @NonNull List items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Redraws at once. setSelectedPositionSilently is the choice when the caller refreshes the
     * list itself.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Nullable
    public CardFragment.TabItem getMenuItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MenuViewHolder holder = null;
        if (convertView == null) {
            holder = new MenuViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_menu_item, null);
            holder.label = convertView.findViewById(R.id.tv_menu_item);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }
        holder.label.setText(getMenuItem(position).name);

        // Both branches set the background and the text colour, so a recycled row that was
        // highlighted is reset.
        if (selectedPosition == position) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.label.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.content_background));
            holder.label.setTextColor(context.getResources().getColor(R.color.colorsecondleveltext));
        }
        return convertView;
    }

    /**
     * Changes only the field. Rows already on screen keep their old highlight until
     * notifyDataSetChanged or another redraw.
     */
    public void setSelectedPositionSilently(int position) {
        this.selectedPosition = position;
    }

    private class MenuViewHolder {
        TextView label;
    }
}
