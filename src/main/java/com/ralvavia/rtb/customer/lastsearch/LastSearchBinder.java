/*
 * Shows previously used search keywords as rows, each a single TextView. The listener is supplied
 * once at construction and shared by all rows. A tap on a row's text passes that TextView to it.
 */
package com.ralvavia.rtb.customer.lastsearch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.customviews.adapter.ItemBinder;
import com.ralvavia.customviews.adapter.ItemHolder;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.LastSearchKeyWordBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class LastSearchBinder implements ItemBinder<LastSearchViewHolder, LastSearchKeyWordBean> {
    private OnKeywordClickListener listener;

    public LastSearchBinder(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder createHolder(LastSearchViewHolder oldHolder, View view) {
        final LastSearchViewHolder holder = new LastSearchViewHolder();
        holder.nameView = (TextView) view.findViewById(R.id.last_search_list_item_name);
        // The click handler is attached once when the holder is created. It reports
        // holder.nameView, so the listener sees whatever keyword the latest bindHolder wrote
        // there.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener call is bracketed by the instrumentation enter and exit calls, so
                // the exit runs only if onKeywordClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                listener.onKeywordClick(holder.nameView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return holder;
    }

    @Override
    public void bindHolder(Context context, List<LastSearchKeyWordBean> list, LastSearchViewHolder holder, int position) {
        // Rebinding replaces only the text. The click handler set in createHolder stays as it is.
        holder.nameView.setText(list.get(position).getKeyWord());
    }

    /**
     * Receives the tapped TextView itself rather than the keyword bean, so implementers read the
     * keyword from its text.
     */
    public interface OnKeywordClickListener {
        public void onKeywordClick(TextView tv);
    }

}
