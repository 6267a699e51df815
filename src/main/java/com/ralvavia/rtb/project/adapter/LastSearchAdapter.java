/*
 * Lists recent search keywords, each row showing the keyword and its price formatted to two
 * decimals after "¥ ". Count and items come from the list the adapter keeps itself. Rows reuse
 * inflated views through a holder stored in the view tag.
 */
package com.ralvavia.rtb.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.LastSearchKeyWordBean;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

public class LastSearchAdapter extends ArrayAdapter {

    private Context context;

    private List<LastSearchKeyWordBean> keyWords;

    public LastSearchAdapter(@NonNull Context context, int resource,@NonNull List<LastSearchKeyWordBean> objects) {
        super(context, resource, objects);
        this.context = context;
        this.keyWords = objects;

    }


    @Override
    public int getCount() {
        // Reads the stored list rather than the superclass, so the list passed in must stay
        // non-null.
        return keyWords.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return getKeyword(position);
    }

    @Nullable
    public LastSearchKeyWordBean getKeyword(int position) {
        return keyWords.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        KeyWordViewHolder keyWordViewHolder;
        // A new row is inflated with a null parent, and its two text views are cached in a holder;
        // recycled rows take the holder back from the tag.
        if (convertView == null) {
            keyWordViewHolder = new KeyWordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_recent_project_item,null);
            keyWordViewHolder.keyWordText =convertView.findViewById(R.id.last_search_list_item_name);
            keyWordViewHolder.priceText = convertView.findViewById(R.id.tv_price);
            convertView.setTag(keyWordViewHolder);
        }else {
            keyWordViewHolder = (KeyWordViewHolder) convertView.getTag();
        }
        keyWordViewHolder.keyWordText.setText(getKeyword(position).getKeyWord());
        keyWordViewHolder.priceText.setText("¥ " + DecimalUtils.toTwoDecimalString(getKeyword(position).getPrice()));
        return convertView;
    }
    private class KeyWordViewHolder{
        TextView keyWordText;

        TextView priceText;
    }
}
