/*
 * Feeds an AdapterView with performance rows, each a map of display strings copied field by field
 * into the six TextViews of one row layout. Rows are recycled: a row is inflated only when
 * convertView is null. Every field is rewritten on each call, so no text from an earlier row
 * remains.
 */
package com.ralvavia.rtb.usermanager.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavia.rtb.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of one order's performance detail. Each row is a map with the keys name, code, price,
 * count, performance and percentage (the commission), as built by PerformanceDetailActivity.
 */
public class PerformanceDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Map<String, String>> items;

    public PerformanceDetailAdapter(Activity activity, List<Map<String, String>> items) {
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_performance_detail, parent, false);
        }
        // A key missing from the map gives null, and setText with null leaves that TextView empty
        // rather than keeping older text.
        Map<String, String> item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(item.get("name"));
        ((TextView) convertView.findViewById(R.id.tv_code)).setText(item.get("code"));
        ((TextView) convertView.findViewById(R.id.tv_item_price)).setText(item.get("price"));
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(item.get("count"));
        ((TextView) convertView.findViewById(R.id.tv_performance)).setText(item.get("performance"));
        ((TextView) convertView.findViewById(R.id.tv_commission)).setText(item.get("percentage"));
        return convertView;
    }
}
