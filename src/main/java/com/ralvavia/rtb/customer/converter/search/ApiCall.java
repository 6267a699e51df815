package com.ralvavia.rtb.customer.converter.search;

import android.view.View;
import android.widget.TextView;

import com.base.adapter.ItemViewBinder;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.LastSearchKeyWordBean;

/**
 * Fills one search-history row (layout_last_search_item) with its keyword and reports a tap on it
 * to the listener, usually the search screen itself.
 */
public class ApiCall implements ItemViewBinder<LastSearchKeyWordBean> {

    private final ItemClickListener listener;

    public ApiCall(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(View itemView, LastSearchKeyWordBean item, int position) {
        final TextView nameView = itemView.findViewById(R.id.last_search_list_item_name);
        nameView.setText(item.getKeyWord());
        // Set on every bind, so a reused row reports the keyword it shows now.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(nameView);
            }
        });
    }

    /**
     * Receives the tapped keyword view; its text is the keyword.
     */
    public interface ItemClickListener {
        void onItemClick(TextView tv);
    }
}
