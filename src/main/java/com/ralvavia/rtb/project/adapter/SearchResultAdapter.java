/*
 * Shows search results in a list, each row with the project name, its code and the price formatted
 * to two decimals after "¥ ". The raw list given to the constructor goes to ArrayAdapter and is
 * also kept as a list of SearchResultModel, so it must hold only that type. getCount is not
 * overridden, so the row count comes from ArrayAdapter.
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
import com.ralvavia.rtb.project.model.SearchResultModel;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

public class SearchResultAdapter extends ArrayAdapter {

    private Context context;
    private List<SearchResultModel> results;
    public SearchResultAdapter(@NonNull Context context, int resource, @NonNull List objects) {
        super(context, resource, objects);
        this.results = objects;
        this.context = context;

    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return getResult(position);
    }

    @Nullable
    public SearchResultModel getResult(int position) {
        return results.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        SearchResultViewHolder searchResultViewHolder;
        // A new row is inflated with a null parent, and its three text views are cached in a
        // holder; recycled rows take the holder back from the tag.
        if (convertView == null) {
            searchResultViewHolder = new SearchResultViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_search_project_item, null);
            searchResultViewHolder.nameText = convertView.findViewById(R.id.tv_projectname);
            searchResultViewHolder.codeText = convertView.findViewById(R.id.tv_projectcode);
            searchResultViewHolder.priceText = convertView.findViewById(R.id.tv_price);
            convertView.setTag(searchResultViewHolder);
        } else {
            searchResultViewHolder = (SearchResultViewHolder) convertView.getTag();
        }
        // getResult is called once per field, each time reading the same list entry.
        searchResultViewHolder.nameText.setText(getResult(position).getName());
        searchResultViewHolder.codeText.setText(getResult(position).getCompanyUniqueCode());
        searchResultViewHolder.priceText.setText("¥ " + DecimalUtils.toTwoDecimalString(getResult(position).getCurrentPrice()));
        return convertView;
    }

    private class SearchResultViewHolder {
        TextView nameText;
        TextView codeText;
        TextView priceText;
    }
}
