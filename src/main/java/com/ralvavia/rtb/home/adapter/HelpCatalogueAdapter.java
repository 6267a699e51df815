/*
 * Supplies a plain list widget with one text row per label string. Three exact labels get the
 * primary text colour and every other label gets the secondary text colour.
 */
package com.ralvavia.rtb.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavia.rtb.R;

public class HelpCatalogueAdapter extends BaseAdapter {
    private String[] labels;
    private Context context;
    private LayoutInflater inflater;

    public HelpCatalogueAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null array gives an empty list, so getView is never asked for a row.
        return labels == null ? 0 : labels.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so nothing from a
        // previous row carries into this one.
        convertView = inflater.inflate(R.layout.item_help_catalogue_menu_listview, parent,
                false);
        TextView label = convertView.findViewById(R.id.tv_item_catalogue_menu);
        label.setText(labels[position]);
        // Matching is exact string equality, so a label with any extra character falls to the else
        // branch and gets the secondary colour.
        if ("关于服务台收银".equals(labels[position])) {
            label.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        }else if ("关于店铺管理".equals(labels[position])){
            label.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        }else if ("关于个人账号信息".equals(labels[position])){
            label.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
        }else {
            label.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
        }
        return convertView;
    }
}
